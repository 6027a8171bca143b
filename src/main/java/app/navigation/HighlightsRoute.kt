package app.navigation

import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.compose.HighlightsScreen
import app.compose.HighlightsViewModel
import app.ids.toBookId
import fetch.DataLayer
import kotlinx.serialization.Serializable

/**
 * The book's highlights screen (app/compose/HighlightsScreenKt's HighlightsScreen), opened by the
 * reader toolbar's Highlights (app/audiobook/ui/ReaderMenuAction kind 7); no config of the code
 * names it.
 */
@Serializable
data class HighlightsRoute(val bookId: String)

/** The highlights' destination of the main screen's graph: the screen over the book's highlights' view model. */
fun NavGraphBuilder.highlightsDestination(dataLayer: DataLayer, navigator: AppNavigator) {
    composable<HighlightsRoute> { entry ->
        val bookId = entry.toRoute<HighlightsRoute>().bookId.toBookId()
        HighlightsScreen(viewModel { HighlightsViewModel(bookId, dataLayer) }, navigator, currentComposer, 0)
    }
}
