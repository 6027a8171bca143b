/*
 * A callback that does nothing and returns Unit, for every kind it is built with.
 */
package unnamed

/**
 * Dismiss callbacks (ScreenStyles gives kind 0 to the write-review sheet as its dismiss request):
 * kind 0 does nothing, as the sheet's own hide check (CallbackDispatcher kind 0) asks first.
 */
class DismissCallbacks(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
