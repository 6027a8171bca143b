// Names that ScreenLambda's kinds 15 and 23 (BookScreens' "More" row and the review prompt's text)
// call and that exist nowhere, written from their calls.
package unnamed

import androidx.compose.runtime.Composer

/**
 * applyBindings makes both calls in order, passing composer to the first and target to the second,
 * and keeps neither result.
 */
object AppEventUtils {
    /** A layout node's compound key hash, then its deactivation check (q1.r_2.v and q1.r_2.z, as the box before it writes them). */
    @JvmStatic fun <T> applyBindings(keyHash: Int, composer: Composer, binding: T.(Int) -> Unit, target: Composer, handler: T.() -> Unit) {
        q1.r_2.v(composer, keyHash, binding)
        q1.r_2.z(target, handler)
    }
}

/**
 * concat("a", "b", "c") gives "abc" with no separator. A null passed from Java fails Kotlin's
 * parameter check instead of becoming text.
 */
object TextHelper {
    /** The parts joined in order. */
    @JvmStatic fun concat(first: String, second: String, third: String): String = first + second + third
}
