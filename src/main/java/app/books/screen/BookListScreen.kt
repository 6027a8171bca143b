/*
 * Draws the category screen from CategoryViewModel. chipList collects chipsSource, puts
 * ChipContentLambda in a Material3 Scaffold's top bar and CategoryScreenContent in its body.
 * scaffold draws a back arrow and the category name. a draws the description header, which
 * collects chipsSource on its own and so recomposes apart from the rest of the screen.
 */
package app.books.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ids.toBookId
import app.actions.CategoryScreenContent
import app.navigation.AppNavigator
import fq.f_2

/** A sub-category's chip: its id and its label (R8's a, fq.f_2 kind 11). */
class UiChip(val id: String, val label: String) {
    /**
     * Returns the label, never the id, so code reading a chip's a shows its text.
     */
    val a: String get() = label
}

/**
 * The category screen (its restart is SwitchFunction2 kind 6): the top bar (ChipContentLambda) over
 * the category's list (CategoryScreenContent variant 1: the description, the sub-categories' chips
 * and the category's books).
 */
object BookListScreenKt {
    @OptIn(ExperimentalSharedTransitionApi::class)
    @JvmStatic
    @Composable
    fun chipList(
        modifier: Modifier?,
        viewModel: CategoryViewModel,
        navigator: AppNavigator,
        padding: PaddingValues,
        sharedTransitionScope: SharedTransitionScope,
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // collectAsState subscribes for the composition's lifetime, so each new chipsSource value
        // recomposes chipList and rebuilds the content below it.
        val state = viewModel.chipsSource.collectAsState()
        // The cast is unchecked, and the lambda is called only from the scaffold's topBar slot
        // with the composer current there.
        val topBar = ChipContentLambda(viewModel, navigator) as (androidx.compose.runtime.Composer, Int) -> Unit
        // The list (CategoryScreenContent variant 1) is the scaffold's content, given the inner
        // padding: the category's books under its header (SectionHeader kind 12).
        val content = CategoryScreenContent(
            state, padding, ArrayList(state.value.bookIds.map { it.toBookId() }), navigator, sharedTransitionScope,
            animatedVisibilityScope, viewModel,
        )
        // A null modifier falls back to the empty Modifier. The content gets the Scaffold's inner
        // padding at call time, which is separate from the padding that CategoryScreenContent
        // received when it was built.
        Scaffold(modifier ?: Modifier, topBar = { topBar(currentComposer, 1) }) { innerPadding -> content(innerPadding, currentComposer, 0) }
    }

    /** The top bar's content (ChipContentLambda kind 0): back, and the category's name. */
    @JvmStatic
    @Composable
    fun scaffold(viewModel: CategoryViewModel, navigator: AppNavigator) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The arrow is plain text made clickable, and a tap calls navigator.goBack() directly.
            Text("←", Modifier.clickable { navigator.goBack() }, style = MaterialTheme.typography.titleLarge)
            Text(viewModel.category, style = MaterialTheme.typography.titleLarge)
        }
    }

    /**
     * The header above the chips (fq.f_2 kind 12): the category's or the selected sub-category's
     * description. Called with the composer from the decompiled f_2.
     */
    @JvmStatic
    fun a(screen: CategoryViewModel, modifier: Modifier?, composer: Composer, changed: Int) {
        // Built as a composable lambda and run at once, through an unchecked cast, with the
        // caller's composer and changed flags. A null modifier becomes the empty Modifier before
        // the 20dp horizontal and 8dp vertical padding are added.
        val header: @Composable () -> Unit = {
            val state by screen.chipsSource.collectAsState()
            Text(state.displayDescription, (modifier ?: Modifier).padding(horizontal = 20.dp, vertical = 8.dp))
        }
        (header as (Composer, Int) -> Unit)(composer, changed)
    }
}
