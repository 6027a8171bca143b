/*
 * Draws a Material3 SearchBar. Its query text comes from viewModel.getSearchQuery(), and its
 * expanded state and results come from uiStateFlow. Typing goes through SearchCallback kind 3 to
 * setSearchQuery. Expanding or collapsing the bar goes through kind 2, which sets loading and
 * overwrites the query on collapse. Two effects resend the query when the raw flag changes, and
 * move focus and the keyboard to the field when the bar expands.
 */
package search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import app.navigation.AppNavigator

@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
fun SearchContent(
    viewModel: SearchViewModel,
    padding: PaddingValues,
    navController: AppNavigator,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope
) {
    // Recomposes on each uiState emission. The query text is read from the view model, not from
    // this state.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is the key for the resend effect below. It flips whenever the search type moves to or
    // from LoadBlock.RAW.
    val isRaw = viewModel.getSearchQuery().searchType == LoadBlock.RAW

    // Remembered so the same requester stays bound to the input field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Tracks only the input field's expansion. The bar's expansion comes from
    // uiState.isSearchExpanded.
    val isInputExpanded = remember { mutableStateOf(false) }

    // Skipped only when the query is empty and the type is RAW. Because the effect sits inside the
    // if, it starts each time this branch is entered and restarts whenever isRaw changes,
    // resending the current text. Leaving the branch cancels it.
    if (viewModel.getSearchQuery().searchQuery != "" || viewModel.getSearchQuery().searchType != LoadBlock.RAW) {
        LaunchedEffect(isRaw) {
            viewModel.setSearchQuery(viewModel.getSearchQuery().searchQuery)
        }
    }

    // Runs on each change of the flag but acts only on expand. Collapsing leaves focus and the
    // keyboard as they are.
    LaunchedEffect(uiState.isSearchExpanded) {
        if (uiState.isSearchExpanded) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { isTraversalGroup = true }
        ) {
            // onExpandedChange is remembered per viewModel, while onQueryChange builds a new
            // SearchCallback on every composition.
            SearchBar(
                inputField = {
                    SearchBarDefaults.InputField(
                        query = viewModel.getSearchQuery().searchQuery,
                        onQueryChange = SearchCallback(3, viewModel),
                        onSearch = { keyboardController?.hide() },
                        expanded = isInputExpanded.value,
                        onExpandedChange = { isInputExpanded.value = it },
                        modifier = Modifier.focusRequester(focusRequester)
                    )
                },
                expanded = uiState.isSearchExpanded,
                onExpandedChange = remember(viewModel) { SearchCallback(2, viewModel) },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .semantics { traversalIndex = 0f },
                colors = SearchBarDefaults.colors(containerColor = MaterialTheme.colorScheme.background)
            ) {
                // Results appear only in the bar's expanded content, with both transition scopes
                // passed through.
                SearchResults(
                    uiState = uiState,
                    padding = padding,
                    viewModel = viewModel,
                    navController = navController,
                    sharedTransitionScope = sharedTransitionScope,
                    animatedContentScope = animatedContentScope
                )
            }
        }
    }
}
