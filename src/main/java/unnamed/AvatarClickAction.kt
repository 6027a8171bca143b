/*
 * A click handler that does nothing, whatever kind it is given.
 */
package unnamed

/** The account status section's avatar click (kind 0); it captures nothing and its callers show no action, so it does nothing. */
class AvatarClickAction(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {}
}
