package app.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.booklist.BookSectionList
import app.callbacks.BookCallback
import app.category.CategoryHandlers
import app.category.CategoryUiState
import app.headers.SectionHeader
import app.theme.Spacing
import app.books.screen.CategoryViewModel
import q0.t1_2
import app.category.details
import app.category.extras
import app.category.isRefreshing
import app.category.sections
import app.category.values
import app.navigation.AppNavigator
import q0.b
import q0.d
import q1.N
import q1.Q
import q1.T
import q1.g
import q1.i
import q1.k0
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.book.BookUiState
import app.book.BookViewModel
import app.catalog.ReleaseStatus
import app.labels.ToggleLabel
import app.coroutine.BookCollection
import app.player.PlayProgressButton
import app.state.StateAction
import app.toggle.ToggleAction
import app.ui2.j7_2
import app.ui2.y2_2
import app.ui2.y_2
*/

// Variant 0 draws the book action buttons, variant 1 the category list.
class CategoryScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Which fields are filled depends on the constructor. invoke casts each field back to the type
     * its variant stored, so the two orders must stay in step.
     */
    val variant: Int
    val uiState: State<*>
    val stateOrPadding: Any?
    val stateOrItems: Any?
    val viewModel: Any?
    val shapeOrGridState: Any?
    val shapeOrListState: Any?
    val shapeOrHandlers: Any?

    constructor(
        uiState: State<*>,
        padding: PaddingValues,
        items: ArrayList<*>,
        navigator: AppNavigator,
        sharedTransitionScope: SharedTransitionScope,
        animatedVisibilityScope: AnimatedVisibilityScope,
        handlers: CategoryHandlers
    ) {
        variant = 1
        this.uiState = uiState
        stateOrPadding = padding
        stateOrItems = items
        this.viewModel = navigator
        shapeOrGridState = sharedTransitionScope
        shapeOrListState = animatedVisibilityScope
        shapeOrHandlers = handlers
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(
        uiState: v0_2,
        viewModel: BookViewModel,
        playShape: o0.l_2,
        toggleShape: o0.l_2,
        buttonShape: o0.l_2,
        actionState: v0_2,
        toggleState: v0_2
    ) {
        variant = 0
        this.uiState = uiState
        this.viewModel = viewModel
        shapeOrGridState = playShape
        shapeOrListState = toggleShape
        shapeOrHandlers = buttonShape
        stateOrPadding = actionState
        stateOrItems = toggleState
    }

*/
    override operator fun invoke(
        scope: Any?,
        rawComposer: Any?,
        rawChanged: Any?
    ): Any? {
        // The composer's empty marker. A remembered slot equal to it has never been written, so a
        // new callback is built.
        val empty = q1.m_2.a
        when (
            variant
        ) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val bookViewModel = viewModel as BookViewModel
                val playShape = shapeOrGridState as o0.l_2
                val toggleShape = shapeOrListState as o0.l_2
                val buttonShape = shapeOrHandlers as o0.l_2
                val actionState = stateOrPadding as v0_2
                val toggleState = stateOrItems as v0_2
                val composer = rawComposer as q_2
                val state: q1.q2_2 = uiState
                if ((state.value as BookUiState).showPlayButton) {
                    // Each branch opens a group with its own key and closes it with
                    // composer.q(false). The keys keep slot positions stable when the play button
                    // shows or hides.
                    composer.Z(-689925886)
                    // Books with release status COMING_SOON get no play button, only an empty
                    // group.
                    if ((state.value as BookUiState).releaseStatus != ReleaseStatus.COMING_SOON) {
                        composer.Z(-689859298)
                        val progress = (state.value as BookUiState).progress
                        val primaryChanged = composer.i(bookViewModel)
                        var primaryAction = composer.N()
                        // Callbacks are rebuilt only when bookViewModel changes or the slot is
                        // empty, so recompositions pass the same lambda and children can skip.
                        if (primaryChanged || primaryAction === empty) {
                            primaryAction = BookAction(bookViewModel, 0)
                            composer.k0(primaryAction)
                        }
                        val onPrimary = primaryAction as () -> Unit
                        val secondaryChanged = composer.i(bookViewModel)
                        var secondaryAction = composer.N()
                        if (secondaryChanged || secondaryAction === empty) {
                            secondaryAction = BookAction(bookViewModel, 1)
                            composer.k0(secondaryAction)
                        }
                        val onSecondary = secondaryAction as () -> Unit
                        val isActive = (state.value as BookUiState).isActive
                        var stateAction = composer.N()
                        // Keyed on nothing: the first StateAction built is kept for the life of
                        // this slot, even if actionState later changes.
                        if (stateAction === empty) {
                            stateAction = StateAction(actionState, 10)
                            composer.k0(stateAction)
                        }
                        PlayProgressButton(
                            progress,
                            onPrimary,
                            onSecondary,
                            isActive,
                            stateAction as () -> Unit,
                            playShape,
                            composer,
                            221184
                        )
                    } else {
                        composer.Z(-695282035)
                    }
                    composer.q(false)
                } else {
                    composer.Z(-695282035)
                }
                composer.q(false)
                val inMyBooks = (state.value as BookUiState).collection == BookCollection.MY_BOOKS
                val height = m1.q2_2.c()
                val modifier = e2.o_2.b
                val toggleModifier = t1_2.i(modifier, height)
                val shape = j7_2.b(p1.m_2.b, composer)
                val pressedToken = p1.m_2.c
                val pressedShape = j7_2.b(pressedToken, composer)
                // Pressed and checked shapes come from the same token, so both states look alike.
                val checkedShape = j7_2.b(pressedToken, composer)
                val toggleShapes = y2_2(shape, pressedShape, checkedShape)
                // The toggle callback captures inMyBooks, state and the view model, so any of them
                // changing forces a new one. Using or, not ||, makes all three checks run so the
                // composer records each value.
                val toggleChanged = composer.h(inMyBooks) or composer.g(state) or composer.i(bookViewModel)
                var onCheckedChange = composer.N()
                if (toggleChanged || onCheckedChange === empty) {
                    val toggleAction = ToggleAction(2, state, toggleState, bookViewModel, inMyBooks)
                    composer.k0(toggleAction)
                    onCheckedChange = toggleAction
                }
                y_2.i(
                    inMyBooks,
                    onCheckedChange as (Boolean) -> Unit,
                    toggleShapes,
                    toggleModifier,
                    false,
                    null,
                    toggleShape,
                    y1.h_2.c(973618538, ToggleLabel(5, inMyBooks), composer),
                    composer,
                    14155776,
                    48
                )
                val buttonModifier = t1_2.i(modifier, m1.q2_2.c())
                val buttonChanged = composer.i(bookViewModel)
                var onClick = composer.N()
                if (buttonChanged || onClick === empty) {
                    onClick = BookAction(bookViewModel, 2)
                    composer.k0(onClick)
                }
                y_2.m(
                    onClick as () -> Unit,
                    buttonModifier,
                    false,
                    null,
                    buttonShape,
                    null,
                    ComposableLambdas.actionButtonContent,
                    composer,
                    1597440,
                    44
                )
                return Unit
            }
*/
            else -> {
                val padding = stateOrPadding as PaddingValues
                val items = stateOrItems as ArrayList<*>
                val navigator = viewModel as AppNavigator
                val sharedTransitionScope = shapeOrGridState as SharedTransitionScope
                val animatedVisibilityScope = shapeOrListState as AnimatedVisibilityScope
                val handlers = shapeOrHandlers as CategoryHandlers
                val innerPadding = scope as PaddingValues
                val composer = rawComposer as Composer
                var changed = rawChanged as Int
                // When bits 0-2 of changed hold no information about innerPadding, it is compared
                // here: 4 means changed, 2 means the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(innerPadding)) 4 else 2)
                }
                // The 0x13 mask and 18 check whether innerPadding and the other parameters are
                // unchanged. If so and bit 1 allows it, the list is skipped.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    val state: State<*> = uiState
                    val sections = (state.value as CategoryUiState).sections
                    val detailValues = (state.value as CategoryUiState).details.values
                    val isRefreshing = (state.value as CategoryUiState).isRefreshing
                    val fillModifier = t1_2.c
                    val extras = (state.value as CategoryUiState).extras
                    // Top padding is the scaffold inset plus 8 dp. Bottom is padding.d plus the
                    // list spacing; for example 16 and 8 give 24. Start and end stay 0.
                    val contentPadding = q0.b_2.g(
                        0.0f,
                        innerPadding.b() + 8,
                        0.0f,
                        padding.d + Spacing.listPadding.d,
                        5
                    )
                    val navigatorChanged = composer.i(navigator)
                    var onItem = composer.N()
                    // Same remember pattern: a new BookCallback only when the navigator
                    // changes.
                    if (navigatorChanged || onItem === empty) {
                        onItem = BookCallback(navigator, 4)
                        composer.k0(onItem)
                    }
                    BookSectionList(
                        fillModifier,
                        items,
                        null,
                        sections,
                        detailValues,
                        onItem as (Any?) -> Unit,
                        isRefreshing,
                        y1.h_2.c(-1823021069, SectionHeader(handlers, 12), composer),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        null,
                        extras,
                        0.0f,
                        contentPadding,
                        "category",
                        sharedTransitionScope,
                        animatedVisibilityScope,
                        navigator,
                        composer,
                        12582918,
                        100663296,
                        98052
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
