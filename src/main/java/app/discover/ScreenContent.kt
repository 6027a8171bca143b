package app.discover

import animation.AnimatedVisibilityScope
import animation.SharedTransitionScope
import bookmodels.BookId
import components.BookComponents
import components.ShelfGrouping
import layout.LayoutFunctions
import layout.PaddingValues
import layout.PaddingValuesImpl
import app.navigation.AppNavigator
import runtime.Composer
import runtime.Composers
import runtime.State
import shape.Shapes
import ui.ModifierCompanion

// Several composable content lambdas share this class; branch selects which body runs.
class ScreenContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects which body invoke runs: 0 discover shelf, 1 store list, 2 main screen, 3 detail
     * item, 4 shared-bounds wrapper, any other value the creators shelf. The five generic fields
     * are reused by every body, so each branch casts them back to its own types.
     */
    @JvmField val branch: Int
    /**
     * Field names do not describe the contents. Branch 2, for example, keeps a BannerViewModel
     * here, and branch 1 keeps a SessionViewModel2.
     */
    @JvmField val navState: Any?
    @JvmField val extras: Any?
    @JvmField val uiState: Any?
    @JvmField val viewModel: Any?
    @JvmField val context: Any?

    /**
     * The caller must pass values whose runtime types match what the chosen branch casts to. A
     * mismatch fails with ClassCastException when invoke runs, not here.
     */
    constructor(
        uiState: Any?,
        context: Any?,
        viewModel: AppNavigator,
        navState: SharedTransitionScope?,
        extras: AnimatedVisibilityScope?,
        branch: Int,
    ) {
        this.branch = branch
        this.uiState = uiState
        this.context = context
        this.viewModel = viewModel
        this.navState = navState
        this.extras = extras
    }

    /**
     * p1 is the lambda's own argument (padding, scope, item scope or content), p2 the Composer,
     * and p3 the changed bitmask supplied by the caller.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val rectangle = Shapes.RECTANGLE
        val baseModifier = ModifierCompanion.INSTANCE
        val empty = Composers.EMPTY
        when (branch) {
            0 -> {
                val state = uiState as State<*>
                val padding = context as PaddingValuesImpl
                val navigator = viewModel as AppNavigator
                val sharedScope = navState as SharedTransitionScope?
                val visibilityScope = extras as AnimatedVisibilityScope?
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller leaves bits 1-2 unset, the argument's change state is unknown.
                // It is then compared here: 4 means changed, 2 means unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                // The body is skipped only when the masked bits equal 18, meaning the argument is
                // unchanged and no force-recompose bit is set. Otherwise it runs, or
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // An empty item list shows the empty message in place of the shelf. Each path
                    // opens its own replace group, so switching between them swaps the whole
                    // subtree.
                    if (!(state.value as DiscoverState).items.isEmpty()) {
                        composer.startReplaceGroup(-537031806)
                        val items = (state.value as DiscoverState).items
                        val itemStates = (state.value as DiscoverState).itemStates
                        val itemProgress = (state.value as DiscoverState).itemProgress
                        val grouping = ShelfGrouping.Category
                        val shelfSpacing = 20f
                        val isLoading = (state.value as DiscoverState).isLoading
                        val itemExtras = (state.value as DiscoverState).itemExtras
                        // The top inset comes from the scaffold and the bottom from the outer
                        // padding. Horizontal padding stays 0 so the shelf runs edge to edge.
                        val contentPadding = LayoutFunctions.paddingValues(
                            0.0f, innerPadding.calculateTopPadding(), 0.0f, padding.bottom, 5,
                        )
                        val navigatorChanged = composer.changedInstance(navigator)
                        var onBookClick = composer.rememberedValue()
                        // The click handler is rebuilt only when the navigator instance changes or
                        // nothing is cached yet. This keeps the lambda identity stable across
                        // recompositions.
                        if (navigatorChanged || onBookClick === empty) {
                            onBookClick = BookActionHandler(navigator, 0)
                            composer.updateRememberedValue(onBookClick)
                        }
                        // The "discover" key here and "creators" below keep shared-element keys of
                        // the two shelves apart.
                        BookComponents.BookShelf(
                            null, items, null, itemStates, itemProgress, onBookClick as (BookId) -> Unit,
                            isLoading, DiscoverSingletons.HEADER, grouping, null, false, null, shelfSpacing, 0.0f,
                            null, itemExtras, 0.0f, contentPadding, "discover", sharedScope, visibilityScope,
                            navigator, composer, 113246208, 100663686, 92677,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-535892835)
                        // Example: a 56 dp top inset puts the message 80 dp from the top.
                        val top = innerPadding.calculateTopPadding() + 24
                        val messageModifier = LayoutFunctions.padding(
                            ModifierCompanion.INSTANCE, 0.0f, top, 0.0f, 0.0f, 13,
                        )
                        val navigatorChanged = composer.changedInstance(navigator)
                        var onAction = composer.rememberedValue()
                        if (navigatorChanged || onAction === empty) {
                            onAction = NavigatorAction(navigator, 0)
                            composer.updateRememberedValue(onAction)
                        }
                        BookComponents.EmptyMessage(
                            messageModifier, null, "Add books to get recommendations.", onAction as () -> Unit,
                            composer, 384,
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
