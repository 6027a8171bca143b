/*
 * A click handler that does nothing, whatever kind it is given.
 */
package unnamed

/** Kind 0: the font size row's click (the row is disabled; its slider takes the choice): nothing. */
class EmptyAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
