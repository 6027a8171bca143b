/*
 * Lays out the book details body: a padded column with the description, genre chips, trigger
 * warning and chapter names from the details view model's state. After it come the author's and
 * narrator's other-book rows, the rating section and the reviews. Each optional block is skipped
 * when its text or list is empty, so a book without one shows no gap or divider. The sections
 * after the column are emitted into the caller's layout, not into the column, so the column's
 * padding and spacing don't apply to them.
 */
package app.discover

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.AlsoReadBySection
import app.actions.AlsoWrittenBySection
import app.audiobook.ui.ComposeLambda2
import app.book.ui.BookDetailsViewModel
import app.navigation.AppNavigator
import app.reviews.ReviewsViewModel
import app.reviews.ui.ratingSection
import app.reviews.ui.reviewsSection
import cymeria.models.AnnotatedSection

/**
 * The book details page's content below its header (BookDetailContent's one content item): the
 * book's description, its genre chips, its trigger warning and its chapters, from the details view
 * model's state, then the book's rating section and its reviews (ReviewScreensKt's ratingSection and
 * reviewsSection over the reviews view model). The author's and the narrator's other books come between them.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ScreenContent(
    detailsViewModel: BookDetailsViewModel,
    reviewsViewModel: ReviewsViewModel,
    navigator: AppNavigator,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // Delegated state: each read of state below takes the latest value, and a new state recomposes
    // this whole body.
    val state by detailsViewModel.stateHolder.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (state.summary.isNotEmpty()) Text(state.summary, style = MaterialTheme.typography.bodyMedium)
        // The book's genres as chips (ComposeLambda2 kind 15); a chip opens its category.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The chips lambda is cast to its three-argument form and called with the FlowRow
            // scope as receiver, so the chips wrap onto new lines as the row fills.
            @Suppress("UNCHECKED_CAST")
            (ComposeLambda2(state.categories, navigator, 15) as (Any?, Composer, Int) -> Any?)(this, currentComposer, 0)
        }
        if (state.triggerWarning.isNotEmpty()) {
            Text(state.triggerWarning, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        // The divider shows only when there is at least one chapter, so no divider hangs over an
        // empty list.
        if (state.chapters.isNotEmpty()) {
            HorizontalDivider()
            // Each entry is cast on its own; one that is not an AnnotatedSection throws
            // ClassCastException here.
            state.chapters.forEach { Text((it as AnnotatedSection).name, style = MaterialTheme.typography.bodyMedium) }
        }
    }
    // The author's and the narrator's other books (the book page's rows).
    AlsoWrittenBySection(detailsViewModel, navigator, state.bookStaticDataMapping, sharedTransitionScope, animatedVisibilityScope, currentComposer, 0)
    AlsoReadBySection(detailsViewModel, navigator, state.bookStaticDataMapping, sharedTransitionScope, animatedVisibilityScope, currentComposer, 0)
    ratingSection(id = reviewsViewModel.bookId, viewModel = reviewsViewModel, navController = navigator)
    reviewsSection(uiState = reviewsViewModel.uiState.collectAsState(), navController = navigator)
}
