// Lambdas of the player's speed chips (app/components/PlayerSettingsKt) under R8's names.
@file:Suppress("ClassName")

package k1

/** Held by PlayerSettingsKt's sleepTimerLambda (1) and chipButtonLambda (2), which nothing composes. */
class u_2(private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are ignored and Unit is returned, so every call has no effect.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}

/** Kind 13: a toggle chip's change runs its click. */
class j1_2(private val kind: Int, private val onClick: () -> Unit) : (Boolean) -> Unit {
    /**
     * The checked value is dropped, so the click runs on every change, both checking and
     * unchecking.
     */
    override fun invoke(checked: Boolean) = onClick()
}
