/*
 * Receives the notification permission answer and ignores it; invoke has no effect for either
 * value.
 */
package a1

/**
 * Kind 1: the answer to the notification permission request that app/fetch/NotificationPermissionInit
 * makes at start. The source holds no work for it (nothing reads the answer), so the answer is taken
 * and dropped.
 */
@Suppress("UNUSED_PARAMETER")
class PermissionResultCallback(kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {}
}
