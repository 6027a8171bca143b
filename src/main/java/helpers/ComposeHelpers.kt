// The layout node's composite-key step that the home screen's sections call as one helper (their
// other layouts spell it out: q1.r_2.v, then q1.r_2.z).
package helpers

import androidx.compose.runtime.Composer

/**
 * The two key-hash functions here differ only in name; callers from either screen reach the same
 * two steps.
 */
object ComposeHelpers {
    /**
     * Two composers are taken because the steps use them separately. The first goes with the hash
     * and its setter, and the second goes with the composite-key block.
     */
    @JvmStatic
    fun <T> updateCompositeHash(
        hash: Int, composer: Composer, setHash: T.(Int) -> Unit, updateComposer: Composer, setCompositeKey: T.() -> Unit,
    ) {
        // This step runs first and gets the hash.
        q1.r_2.v(composer, hash, setHash)
        // This call runs after the hash step and receives only the second composer and the block.
        q1.r_2.z(updateComposer, setCompositeKey)
    }

    /** A new interaction source stored in the composer's current slot (the caller read the slot empty). */
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource =
        androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /** The same step under the name continue listening's card (BookCoverCard) calls it by. */
    @JvmStatic
    fun <T> applyKeyHash(hash: Int, composer: Composer, setHash: T.(Int) -> Unit, updateComposer: Composer, setCompositeKey: T.() -> Unit) =
        updateCompositeHash(hash, composer, setHash, updateComposer, setCompositeKey)
}
