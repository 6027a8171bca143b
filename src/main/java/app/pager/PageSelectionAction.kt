/*
 * Hides the reader's bars when a word on the page is looked up, by writing to the shared state it
 * is given.
 */
package app.pager

import androidx.compose.runtime.MutableState

/**
 * A reader page's look-up (kind 6; exists nowhere, written from its caller NavGraphContent kind 1,
 * which gives it the reader's bars-visible state): a word looked up on the page hides the bars.
 */
class PageSelectionAction(private val controlsVisible: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    /**
     * Any looked-up text, null included, has the same effect: the state is set to false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?) {
        (controlsVisible as MutableState<Boolean>).value = false
    }
}
