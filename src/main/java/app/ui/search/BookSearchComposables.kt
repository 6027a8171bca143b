/*
 * Compose UI for book search. BookResultRow shows a suggestion's text next to a disabled chip that
 * marks it as an author or a title match. noBooksMessage fills the empty-results state.
 * bookSearchResultItem lays out one result as a cover, title, author, an optional rating and
 * details. It collects the view model's uiState, so it recomposes whenever that state changes, and
 * it looks up cached book data by the result's book id to give the cover its metadata.
 */
package app.ui.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import format.formatDetails
import kotlin.math.roundToInt
import app.navigation.AppNavigator
import search.BookSearchResult
import search.SearchSuggestion
import search.SearchSuggestionType
import search.SearchViewModel
import search.book
import search.bookData
import search.details
import search.entry
import search.id
import search.metadata
import search.rating
import search.text
import search.type

object BookSearchComposables {
    @Composable
    fun BookResultRow(
        suggestion: SearchSuggestion,
        onClick: () -> Unit,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weighted spacers at both ends share the leftover width equally, so the chip and the
            // text sit centred in the full-width clickable row.
            Spacer(Modifier.weight(1f))
            // Only AUTHOR gets the "Authors" chip; every other suggestion type falls through to
            // "Titles".
            if (suggestion.type == SearchSuggestionType.AUTHOR) {
                showAuthorHeader()
            } else {
                showTitleHeader()
            }
            Spacer(Modifier.width(10.dp))
            Text(suggestion.text)
            Spacer(Modifier.weight(1f))
        }
    }

    /**
     * Header for author section in search results
     */
    @Composable
    fun showAuthorHeader() {
        // Disabled with an empty onClick, the chip serves only as a label; taps meant for the row
        // go to the Row's clickable.
        AssistChip(
            onClick = {},
            label = { Text("Authors") },
            enabled = false,
        )
    }

    /**
     * Composable shown when no books match the search criteria
     */
    @Composable
    fun noBooksMessage(modifier: Modifier = Modifier) {
        // Fills all the space it is given and centres both lines on both axes.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("No books found", style = MaterialTheme.typography.titleMedium)
            Text("Try adjusting your search", style = MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * Header for title section in search results
     */
    @Composable
    fun showTitleHeader() {
        // Same label-only chip as the author header, with different text.
        AssistChip(
            onClick = {},
            label = { Text("Titles") },
            enabled = false,
        )
    }

    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    fun bookSearchResultItem(
        viewModel: SearchViewModel,
        bookSearchResult: BookSearchResult,
        onClick: () -> Unit,
        source: String,
        sharedTransitionScope: SharedTransitionScope,
        animatedVisibilityScope: AnimatedVisibilityScope,
        navController: AppNavigator,
    ) {
        val rating = bookSearchResult.rating
        // collectAsState subscribes to the flow, so every new uiState triggers a recomposition of
        // this item.
        val state by viewModel.uiState.collectAsState()
        // Null when the state holds no cached entry for this result's book id.
        val staticData = state.bookData[bookSearchResult.book.id]
        // Without cached data the cover receives null metadata rather than being skipped.
        val metadata = if (staticData != null) staticData.entry.metadata else null

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Book cover image
            Surface(
                modifier = Modifier.size(width = 56.dp, height = 80.dp),
                shape = RoundedCornerShape(6.dp),
            ) {
                // The cover gets the whole state, the transition scopes, source and navigator, in
                // addition to the metadata.
                BookSearchCover(
                    bookSearchResult,
                    state,
                    metadata,
                    sharedTransitionScope,
                    animatedVisibilityScope,
                    source,
                    navController,
                )
            }
            Spacer(Modifier.width(16.dp))

            // Book details
            Column(Modifier.weight(1f)) {
                // Title and author are each cut to one line with an ellipsis, so long strings do
                // not push the row taller.
                Text(
                    bookSearchResult.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    bookSearchResult.author,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Rating on a five-point scale, shown only when present
                    if (rating != null && rating > 0) {
                        // The rating is rounded to one decimal, halved, and then truncated to one
                        // decimal. For 8.76: ×10 gives 87.6, which rounds to 88, then 8.8, then
                        // 4.4, then 44, shown as 4.4. For 7.3: 7.3 becomes 3.65, then 36.5, which
                        // truncates to 36, shown as 3.6.
                        Text(
                            text =
                                "\u2605 ${
                                    (
                                        (rating * 10).roundToInt() / 10.0 /
                                            2 * 10
                                    ).toInt() / 10.0
                                }",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The bullet separator appears only together with the star, so the details
                        // text never starts with a stray dot.
                        Text(
                            "\u2022",
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                            fontSize = 13.sp,
                            maxLines = 1,
                        )
                    }
                    // Details are always shown, formatted by formatDetails, whether or not a
                    // rating exists.
                    Text(
                        formatDetails(bookSearchResult.details),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
