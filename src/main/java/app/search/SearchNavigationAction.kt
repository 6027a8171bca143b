/*
 * A tap handler that opens the creator suggested in the current search state.
 */
package app.search

import androidx.compose.runtime.MutableState
import app.navigation.AppNavigator
import search.SearchState

/** The search's author/narrator suggestion row's tap (ReaderOverlayContent kind 1): kind 2 opens the suggested creator's page. */
class SearchNavigationAction(val kind: Int, val navigator: AppNavigator, val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        // The state is read at tap time; a value that is not a SearchState throws
        // ClassCastException.
        navigator.navigateToCreator((state.value as SearchState).authorOrNarratorSuggestion.creatorId)
    }
}
