/*
 * Declares the highlights route, which carries only the book id. It also registers the destination
 * that decodes the route back from the back-stack entry and builds the screen's view model from
 * the data layer.
 */
package app.navigation

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.compose.HighlightsScreen
import app.bookdata.DispatchLambda
import app.compose.HighlightsViewModel
import fetch.DataLayer
import kotlinx.serialization.Serializable

/**
 * The book's highlights screen (app/compose/HighlightsScreenKt's HighlightsScreen), opened by the
 * reader toolbar's Highlights (app/audiobook/ui/ReaderMenuAction kind 7); app/bookdata/DispatchLambda
 * names it ProgressSourceConfig (RouteJoins.kt).
 */
@Serializable
data class HighlightsRoute(val bookId: String)

/**
 * The highlights' destination of the main screen's graph: the screen over the book's highlights' view
 * model (DispatchLambda kind 19).
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.highlightsDestination(dataLayer: DataLayer, navigator: AppNavigator) {
    /**
     * toRoute decodes bookId from the entry's arguments. remember(entry) keeps one initializer per
     * back-stack entry. viewModel scopes the result to that entry's store, so a view model built
     * there is reused until the entry leaves the stack.
     */
    composable<HighlightsRoute> { entry ->
        val highlights = viewModel(initializer = remember(entry) { DispatchLambda(entry.toRoute<HighlightsRoute>(), dataLayer, 19) } as CreationExtras.() -> HighlightsViewModel)
        // 0 as the changed bits claims nothing about the arguments being unchanged.
        HighlightsScreen(highlights, navigator, currentComposer, 0)
    }
}
