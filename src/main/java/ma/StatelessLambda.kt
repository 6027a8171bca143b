/*
 * Fills a click slot with an action that changes nothing, whatever its kind.
 */
package ma

/** An action that does nothing (kind 4: the no-text page's side taps). */
class StatelessLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
