package search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator

/**
 * The search bar's content (SearchContent): the books that the query finds, each with its title and
 * author, opening the book's details.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SearchResults(
    uiState: SearchUiState,
    padding: PaddingValues,
    viewModel: SearchViewModel,
    navController: AppNavigator,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope
) {
    LazyColumn(contentPadding = padding) {
        items(uiState.bookResults) { result ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable { navController.navigateToBookCover(result.bookId, "search") }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(result.title, style = MaterialTheme.typography.titleMedium)
                Text(result.author, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
