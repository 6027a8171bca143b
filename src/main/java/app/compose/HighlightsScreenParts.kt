/*
 * Builds the highlights screen's pieces over the view model's highlightsFlow.
 * HighlightsScreenContent chooses between the empty state and a LazyColumn whose rows come from
 * ReaderItemContent. HighlightCardContent lays out one card, HighlightsContent adapts a row's
 * callbacks to HighlightCard, and HighlightCallback opens the reader at a highlight. The restart
 * lambdas call their composable again with the stored arguments.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import app.navigation.ReaderConfig
import app.review.value
import kotlinx.coroutines.flow.StateFlow
import q1.r_2

// The highlights screen's pieces that exist nowhere, written from their callers in
// HighlightsScreenKt.kt and ReaderItemContent.kt; the screen's view model and state are this
// version's app.compose.ReaderViewModel and HighlightsState (the same members: the book's
// highlights, loaded once by TimeoutBlock kind 2).

typealias HighlightsViewModel = ReaderViewModel
typealias HighlightsUiState = HighlightsState

val ReaderViewModel.uiState: StateFlow<HighlightsState> get() = highlightsFlow

/**
 * The scaffold's content (HighlightsScreen): the empty state while the book has no highlights,
 * else a row a highlight (ReaderItemContent kind 0).
 */
class HighlightsScreenContent(
    private val state: HighlightsUiState,
    private val navController: AppNavigator,
    private val viewModel: HighlightsViewModel,
    private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * The incoming changed flags are not passed on; the body always runs with 0.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            if (state.highlights.isEmpty()) {
                // The padding is applied as a modifier here and as contentPadding in the list, so
                // both cases honour the same inner padding.
                HighlightsEmptyState(Modifier.fillMaxSize().padding(padding), currentComposer, 6)
            } else {
                // Keyed on state, navController and viewModel, so a new state instance rebuilds
                // the rows object and the same one reuses it.
                val rows = remember(state, navController, viewModel) { ReaderItemContent(state.highlights, navController, viewModel, 0) }
                LazyColumn(contentPadding = padding) {
                    // The item count comes from the same highlights list that the rows object was
                    // built from, so each index is in range. rows runs with the item scope as its
                    // receiver.
                    items(state.highlights.size) { index -> rows(this, index) }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * A highlight card's content (HighlightCard): its text, its place in the book (the bookmark icon,
 * lambda1, and [position] percent, PercentTextContent), and its two buttons: open ([onClick],
 * lambda2's "Open bookmark") and delete ([onMenuClick], lambda3's "Delete bookmark").
 */
class HighlightCardContent(
    private val highlight: HighlightState,
    private val position: Int,
    private val onClick: () -> Unit,
    private val onMenuClick: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
                Text(highlight.highlightText, style = MaterialTheme.typography.bodyLarge)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    lambda1Composable(currentComposer, 0)
                    // A new PercentTextContent is built on each composition and run at once with
                    // position.
                    PercentTextContent(position).invoke(currentComposer, 0)
                    // The spacer takes the free width and pushes both buttons to the row's end.
                    Spacer(Modifier.weight(1f))
                    // Tapping anywhere on the card and tapping its open button both call onClick.
                    IconButton(onClick = onClick) { lambda2Composable(currentComposer, 0) }
                    IconButton(onClick = onMenuClick) { lambda3Composable(currentComposer, 0) }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A row of the highlights list (ReaderItemContent kind 0): the highlight's card. */
@Composable
fun HighlightsContent(highlightState: HighlightState, onHighlightBookmark: () -> Unit, onlickHighlight: () -> Any?, onPlayBook: (() -> Unit)?) {
    // Wraps onlickHighlight to drop its result and fit the () -> Unit parameter. remember keeps
    // one wrapper for as long as the callback stays the same.
    val onDelete = remember(onlickHighlight) { { onlickHighlight(); Unit } }
    // onHighlightBookmark fills the card's open slot and the wrapper fills its delete slot, with
    // the default Modifier.
    HighlightCard(highlightState, onHighlightBookmark, onDelete, Modifier, currentComposer, 0)
}

/**
 * The open action of a highlight (ReaderItemContent kind 0): the reader in text mode at the
 * highlight's section and first character (ReaderConfig's bookmark fields).
 */
class HighlightCallback(
    private val navigator: AppNavigator,
    private val viewModel: HighlightsViewModel,
    private val highlight: HighlightState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Builds the destination from the repository's current value and the bookmark's section
        // and start index, so the reader opens where the highlight begins.
        navigator.navController.navigate(
            ReaderConfig(viewModel.repository.value, false, highlight.bookmark.sectionIndex, highlight.bookmark.startIndex)
        )
    }
}

/** The book's id as the highlights store keys it (ReaderCallback's removal). */
fun bookmodels.BookId.asString(): String = value

/** Restart lambda of a highlight card (HighlightCard). */
class HighlightCardRestart(
    private val highlight: HighlightState,
    private val onClick: () -> Unit,
    private val onMenuClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed flags given here are ignored; the stored ones go through r_2.G with bit 0 set.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        HighlightCard(highlight, onClick, onMenuClick, modifier, composer, r_2.G(changed or 1))
}

/** Restart lambdas of HighlightsScreenKt: kind 0 the screen, kind 1 a section header. */
class ScreenRestartLambda(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Only kind 0 is tested, so every other kind is taken as a section header and its fields
        // are cast to String and Modifier.
        when (kind) {
            0 -> HighlightsScreen(first as HighlightsViewModel, second as AppNavigator, composer, r_2.G(changed or 1))
            else -> SectionHeader(first as String, second as Modifier, composer, r_2.G(changed or 1))
        }
    }
}
