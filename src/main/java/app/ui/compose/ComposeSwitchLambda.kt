package app.ui.compose

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import actions.SequencedAction
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.actions.BookDetailScreenKt
import bookmodels.BookId
import books.LoadingState
*/
import bridge.LauncherBridge
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import browse.BrowseCloseAction
import browse.BrowseUiState
import browse.QueryChangeHandler
import browse.ScreenLambdas
*/
import callbacks.ActivityCallback
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import checks.Preconditions
*/
import com.welnorio.activity.FabulyActivity
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
*/
import app.fetch.NotificationPermissionInit
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import dialogactions.DialogAction
import dialogs.DialogController
import dialogs.DialogScreens
import dialogs.DialogUiState
import dialogs.DismissAction
import effects.LifecycleEffects
import feature.DetailModel
import app.ui.ModelRequest
import feature.RenderTarget
import feature.SessionDetailsModel
import app.ui.SessionViewModel
import feature.detail.DetailScreens
import feature.intro.IntroScreens
import feature.listing.ListingScreens
import foundation.DragState
import foundation.SheetState
import gestures.ScrollHandle
import gestures.ScrollLogic
*/
import home.MainScreen
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import insets.ContentInsets
*/
import kotlin.jvm.internal.Ref
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangement
import layout.BoxContent
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScopeInstance
import layout.FillModifiers
import layout.InsetPadding
import layout.IntrinsicSize
import layout.LayoutPadding
import layout.RowLayout
import layout.SizeModifiers
import layout.WeightModifier
*/
import logging.Logger
import main.MainState
import main.MainViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.ui2.AppColors
import app.ui2.AppColorsProvider
import material.AppShapes
import material.AppTheme
import app.ui2.AppTypography
import app.ui2.AppTypographyProvider
import material.Dimens
import material.LabelContent
import material.MaterialComponents
import material.MenuContent
import material.MenuContentLambda
import material.MenuDismissAction
import material.MenuState
import material.Menus
import material.Scaffolds
import material.SheetColors
import material.SheetPositionCallback
import material.TextComponents
import material.ThemeDefaults
import measure.SizeChange
import menus.MenuSingletons
import app.navigation.AppNavigator
*/
import app.navigation.Tab
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import navactions.NavigatorAction
import node.ComposeNodeSetters
import palette.ColorTokens
import placement.PlacementModifiers
import app.reviews.ReviewsViewModel
import app.reviews.ui.ReviewScreens
*/
import androidx.compose.runtime.Composer
import runtime.ComposeHelpers
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import runtime.ComposeStateHolder
*/
import runtime.ComposerKt
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import runtime.ObservableState
import screens.BrowseContent
import screens.ContextAction
import screens.SessionScreens
import scroll.ScrollModifiers
import scroll.ScrollState
import scrolling.ScrollToOffset
import search.SearchField
import sections.SectionScreens
import session.SessionPanels
import sheets.SheetController
import sheetui.SheetScreens
import support.NodeUpdates
*/
import time.Clock
import trace.StartupTrace
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import ui.AlignmentCompanion
import ui.ComposeModifier
import ui.ComposedModifier
*/
import ui.ModifierCompanion
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import viewmodel.BrowseViewModel
import writereview.WriteReviewScreen
import app.review.WriteReviewViewModel
*/

/**
 * Shared two-argument lambda: [sceneId] selects which body runs with the three captured values.
 */
class ComposeSwitchLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val sceneId: Int,
) : (Any?, Any?) -> Any? {

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    /**
     * Keeps scene 4's slot order: the click callback is stored second and the content third,
     * because scene 4 reads them that way. The marker is not stored.
     */
    constructor(
        sessionDetails: SessionDetailsModel,
        content: ComposableLambda,
        onClick: () -> Unit,
        marker: Int,
    ) : this(sessionDetails, onClick, content, 4)

    /**
     * The marker is not stored. The other values are kept in the order given and the scene id is
     * passed through unchanged.
     */
    constructor(
        first: Any?,
        marker: Int,
        second: Any?,
        third: Any?,
        sceneId: Int,
    ) : this(first, second, third, sceneId)

    /**
     * The state holder goes into the second slot, between the other two values. Scenes that read a
     * state holder from the second slot depend on this order.
     */
    constructor(
        first: Any?,
        third: Any?,
        state: ComposeStateHolder,
        sceneId: Int,
    ) : this(first, state, third, sceneId)

    /**
     * Always builds scene 17. The controller is stored first and the dialog state second, because
     * scene 17 casts them in that order.
     */
    constructor(
        dialogState: ComposeStateHolder,
        dialogs: DialogController,
        navigator: AppNavigator,
    ) : this(dialogs, dialogState, navigator, 17)

    /**
     * Always builds scene 18. The modifier is stored first, and the controller and navigator
     * follow. The marker is not stored.
     */
    constructor(
        dialogs: DialogController,
        navigator: AppNavigator,
        modifier: ComposeModifier,
        marker: Int,
    ) : this(modifier, dialogs, navigator, 18)
*/

    /**
     * p1 is the composer and p2 the changed flags, except in scenes 7 and 22, where both are
     * floats. A value whose runtime type does not match its scene's cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        val columnScope = ColumnScopeInstance.INSTANCE
*/
        val modifierBase = ModifierCompanion.Default
        // Remembered slots hold this sentinel until a value has been stored. Scenes compare
        // against it by identity to find the first composition.
        val empty = ComposerKt.Empty
        val third = this.thirdArg
        val second = this.secondArg
        val first = this.firstArg
        when (this.sceneId) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val modifier = first as ComposeModifier
                val sizeState = second as ComposeStateHolder
                val content = third as ComposableLambda
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                // The body runs unless the low two bits of the flags equal 2 and the composer is
                // allowed to skip. With changed = 2 the second argument is false, so the group may
                // skip. With changed = 0 or 1 it always runs.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    var onSizeChanged = composer.rememberedValue()
                    // The size callback is created once per slot and then reused. Its only input
                    // is the state holder it was built with, so it is never rebuilt.
                    if (onSizeChanged === empty) {
                        onSizeChanged = SizeStateUpdater(sizeState, 0)
                        composer.updateRememberedValue(onSizeChanged)
                    }
                    val sizedModifier = SizeChange.onSizeChanged(modifier, onSizeChanged as (Any?) -> Unit)
                    val measurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.TopStart, true)
                    val keyHash = java.lang.Long.hashCode(composer.compositionKey)
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(sizedModifier, composer)
                    val constructor = ComposeNodeSetters.Constructor
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused, and the setters below update it in place.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(measurePolicy, composer, ComposeNodeSetters.SetMeasurePolicy)
                    ComposeHelpers.set(localMap, composer, ComposeNodeSetters.SetCompositionLocalMap)
                    // The key hash is pushed after the local map and before initNode, so the node
                    // has its identity before the modifier is applied.
                    ComposeHelpers.setCompositeKeyHash(composer, keyHash, ComposeNodeSetters.SetCompositeKeyHash)
                    ComposeHelpers.initNode(composer, ComposeNodeSetters.InitNode)
                    ComposeHelpers.set(materialized, composer, ComposeNodeSetters.SetModifier)
                    // The content is emitted inside the box node opened above. That node has to be
                    // open before this call and ends inside it.
                    BoxContent.emit(0, composer, content, true)
                } else {
                    // Skipping keeps every remembered value and child group as they were on the
                    // previous pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val modifier = first as ComposeModifier
                val request = second as ModelRequest
                val navigator = third as AppNavigator
                val composer = p1 as ComposeComposer
                p2 as Int
                // The caller's flags are not forwarded. A constant 1 is converted and passed
                // instead.
                SessionScreens.sessionPanel(modifier, request, navigator, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }

            2 -> {
                val context = first as Context
                val onDone = third as () -> Unit
                val state = second as ComposeStateHolder
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The callback is rebuilt when the context instance or the done callback
                    // changes. Otherwise the remembered click handler would keep stale references.
                    val depsChanged = composer.changedInstance(context) or composer.changed(onDone)
                    var onClick = composer.rememberedValue()
                    // A rebuild also happens on the first pass, while the slot still holds the
                    // empty sentinel.
                    if (depsChanged || onClick === empty) {
                        onClick = ContextAction(context, state, onDone, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    MaterialComponents.button(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SessionScreens.buttonContent,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val session = first as SessionViewModel
                val onClose = second as () -> Unit
                val onOpen = third as () -> Unit
                val composer = p1 as ComposeComposer
                p2 as Int
                IntroScreens.introPanel(session, onClose, onOpen, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }

            4 -> {
                val details = first as SessionDetailsModel
                val content = third as ComposableLambda
                val onClick = second as () -> Unit
                val composer = p1 as ComposeComposer
                p2 as Int
                // Unlike the neighbouring scenes, the flag constant here is 49 rather than 1.
                SessionPanels.sessionDetails(details, content, onClick, composer, ComposeHelpers.updateChangedFlags(49))
                return Unit
            }

            5 -> {
                val modifier = first as ComposeModifier
                val details = second as SessionDetailsModel
                val onClick = third as () -> Unit
                val composer = p1 as ComposeComposer
                p2 as Int
                SessionPanels.sessionHeader(modifier, details, onClick, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }

            6 -> {
                val modifier = first as ComposeModifier
                val title = second as String
                val subtitle = third as String
                val composer = p1 as ComposeComposer
                p2 as Int
                // The flag constant here is 433 rather than 1.
                SectionScreens.section(modifier, title, subtitle, composer, ComposeHelpers.updateChangedFlags(433))
                return Unit
            }

            7 -> {
                // The float reference carries how much of the drag total has already been
                // dispatched. Each call therefore sends only the new part.
                val consumed = first as Ref.FloatRef
                val logic = second as ScrollLogic
                val handle = third as ScrollHandle
                val value = p1 as Float
                p2 as Float
                // Only the difference is sent. If value is 30 and 20 has already been consumed, an
                // offset of 10 is dispatched after any direction reversal.
                val offset = logic.toOffset(logic.reverseIfNeeded(value - consumed.element))
                val handleLogic = handle.logic
                val dispatched = logic.reverseIfNeeded(
                    logic.toFloat(handleLogic.dispatch(handleLogic.scope, offset, 1)),
                )
                // The amount the handle actually took is added back. A partial consume leaves the
                // remainder to be retried on the next call.
                consumed.element += dispatched
                return Unit
            }

            8 -> {
                val menuState = first as MenuState
                val menuContent = second as MenuContent
                val uiState = third as ObservableState
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val measurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.TopStart, false)
                    val keyHash = java.lang.Long.hashCode(composer.compositionKey)
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(modifierBase, composer)
                    val constructor = ComposeNodeSetters.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(measurePolicy, composer, ComposeNodeSetters.SetMeasurePolicy)
                    ComposeHelpers.set(localMap, composer, ComposeNodeSetters.SetCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.SetCompositeKeyHash
                    // The key hash is rewritten only on insert or when it differs from the stored
                    // one. This avoids redundant node updates on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.set(materialized, composer, ComposeNodeSetters.SetModifier)
                    // The anchor is composed before the dropdown, so the menu draws over it inside
                    // the same box.
                    MenuSingletons.anchor.call(menuState, composer, 0)
                    // Reading expanded here makes the box recompose whenever the menu opens or
                    // closes.
                    val expanded = menuState.expanded.value as Boolean
                    val menuChanged = composer.changedInstance(menuState)
                    var onDismiss = composer.rememberedValue()
                    // The dismiss handler is rebuilt only when the menu state instance changes, or
                    // on the first pass.
                    if (menuChanged || onDismiss === empty) {
                        onDismiss = MenuDismissAction(menuState, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    Menus.dropdownMenu(
                        expanded,
                        onDismiss as () -> Unit,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        ComposableLambdas.remember(
                            469594491,
                            MenuContentLambda(menuContent, menuState, uiState, 0),
                            composer,
                        ),
                        composer,
                        0,
                    )
                    // This closes the node started for the box. Every startNode must be matched by
                    // end(true) before returning.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                var colors = first as AppColors?
                val typography = second as AppTypography?
                val content = third as ComposableLambda
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // When no colors are supplied, a light scheme is built from the four color
                    // tokens. All other entries are left as 0L defaults.
                    if (colors == null) {
                        val localColors = AppColorsProvider.LocalColors
                        colors = AppColorsProvider.lightColors(
                            0L, 0L, 0L, ColorTokens.Primary, 0L, 0L, 0L, 0L, ColorTokens.Secondary, 0L, 0L, 0L,
                            ColorTokens.Tertiary, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            ColorTokens.Quaternary, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, -33558793, 65535,
                        )
                    }
                    // A missing typography falls back to a freshly built default instance. Shapes
                    // are always a new default instance.
                    AppTheme.theme(
                        colors,
                        ThemeDefaults.Default,
                        AppShapes(),
                        typography ?: AppTypography(),
                        content,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val leading = first as Function2<*, *, *>?
                val trailing = second as Function2<*, *, *>?
                val content = third as ComposableLambda
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                val padding = Dimens.contentPadding
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Horizontal padding is added only on the sides that have a leading or
                    // trailing slot. With no leading slot, the start padding is 0.
                    val modifier = LayoutPadding.paddingEdgesDefaults(
                        FillModifiers.fillWidth(modifierBase, 1.0f),
                        if (leading != null) padding else 0.0f,
                        0.0f,
                        if (trailing == null) 0.0f else padding,
                        0.0f,
                        10,
                    )
                    val measurePolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.TopStart, false)
                    val keyHash = java.lang.Long.hashCode(composer.compositionKey)
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(modifier, composer)
                    val constructor = ComposeNodeSetters.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(measurePolicy, composer, ComposeNodeSetters.SetMeasurePolicy)
                    ComposeHelpers.set(localMap, composer, ComposeNodeSetters.SetCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.set(materialized, composer, ComposeNodeSetters.SetModifier)
                    BoxContent.emit(0, composer, content, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val modifier = first as ComposeModifier
                val scrollState = second as ScrollState
                val content = third as ComposableLambda
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val padded = LayoutPadding.paddingDefaults(modifier, 0.0f, Dimens.verticalPadding, 1)
                    val intrinsicSize = IntrinsicSize.Min
                    val scrollable = ScrollModifiers.verticalScroll(LayoutPadding.minHeight(padded), scrollState, true)
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(
                        Arrangement.Top,
                        AlignmentCompanion.Start,
                        composer,
                        0,
                    )
                    val keyHash = java.lang.Long.hashCode(composer.compositionKey)
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(scrollable, composer)
                    val constructor = ComposeNodeSetters.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(measurePolicy, composer, ComposeNodeSetters.SetMeasurePolicy)
                    ComposeHelpers.set(localMap, composer, ComposeNodeSetters.SetCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.set(materialized, composer, ComposeNodeSetters.SetModifier)
                    // The content runs in column scope, inside the column node opened above.
                    content.call(columnScope, composer, 6)
                    // This closes the column node. Without it, the group structure would be
                    // unbalanced for later siblings.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val sheetState = first as SheetState
                val colors = second as SheetColors
                val content = third as ComposableLambda
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The placement callback depends only on the sheet state. It is recreated when
                    // a different state instance arrives.
                    val stateChanged = composer.changedInstance(sheetState)
                    var onPlaced = composer.rememberedValue()
                    if (stateChanged || onPlaced === empty) {
                        onPlaced = SheetPositionCallback(sheetState, 1)
                        composer.updateRememberedValue(onPlaced)
                    }
                    val modifier = PlacementModifiers.onPlaced(modifierBase, onPlaced as (Any?) -> Unit)
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(
                        Arrangement.Top,
                        AlignmentCompanion.Start,
                        composer,
                        0,
                    )
                    val keyHash = java.lang.Long.hashCode(composer.compositionKey)
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(modifier, composer)
                    val constructor = ComposeNodeSetters.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(measurePolicy, composer, ComposeNodeSetters.SetMeasurePolicy)
                    ComposeHelpers.set(localMap, composer, ComposeNodeSetters.SetCompositionLocalMap)
                    val setKeyHash = ComposeNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.set(materialized, composer, ComposeNodeSetters.SetModifier)
                    // The divider is emitted before the content, so it always sits at the top of
                    // the column.
                    MaterialComponents.divider(null, 0.0f, colors.dividerColor, composer, 0)
                    content.call(columnScope, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val onAction = first as () -> Unit
                val title = second as String
                val subtitle = third as String
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val fullWidth = SizeModifiers.fillMaxWidth(modifierBase, 1.0f)
                    // The same spacing value is used for the row's vertical padding and for the
                    // spacer before the button.
                    val rowSpacing = 12.0f
                    val rowModifier = LayoutPadding.padding(fullWidth, 16.0f, rowSpacing)
                    val centerVertically = AlignmentCompanion.CenterVertically
                    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compositionKey)
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(rowModifier, composer)
                    val constructor = ComposeNodeSetters.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.SetMeasurePolicy
                    ComposeHelpers.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocalMap = ComposeNodeSetters.SetCompositionLocalMap
                    ComposeHelpers.set(localMap, composer, setLocalMap)
                    val boxedKeyHash: Int = keyHash
                    val setKeyHash = ComposeNodeSetters.SetCompositeKeyHash
                    ComposeHelpers.setCompositeKeyHash(composer, boxedKeyHash, setKeyHash)
                    val initNode = ComposeNodeSetters.InitNode
                    ComposeHelpers.initNode(composer, initNode)
                    val setModifier = ComposeNodeSetters.SetModifier
                    ComposeHelpers.set(materialized, composer, setModifier)
                    val weight = 1.0f
                    // A weight must be positive. A zero or negative weight throws
                    // IllegalArgumentException before the column is built.
                    if (!(weight > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weightModifier = WeightModifier(weight, true)
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(
                        Arrangement.Top,
                        AlignmentCompanion.Start,
                        composer,
                        0,
                    )
                    val columnKeyHash = java.lang.Long.hashCode(composer.compositionKey)
                    val columnLocalMap = composer.currentCompositionLocalMap()
                    val columnMaterialized = ComposedModifier.materialize(weightModifier, composer)
                    // A nested column node is opened inside the row. It reuses the same
                    // constructor and setters as the row node.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(columnPolicy, composer, setMeasurePolicy)
                    ComposeHelpers.set(columnLocalMap, composer, setLocalMap)
                    NodeUpdates.setKeyHashAndInit(columnKeyHash, composer, setKeyHash, composer, initNode)
                    ComposeHelpers.set(columnMaterialized, composer, setModifier)
                    val typographyLocal = AppTypographyProvider.LocalTypography
                    TextComponents.text(
                        title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as AppTypography).titleStyle, composer,
                        0, 0, 131070,
                    )
                    // The subtitle is muted and uses the body style. The title uses the title
                    // style from the same typography local.
                    val bodyStyle = (composer.consume(typographyLocal) as AppTypography).bodyStyle
                    TextComponents.text(
                        subtitle, null, (composer.consume(AppColorsProvider.LocalColors) as AppColors).mutedText,
                        0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                        composer, 0, 0, 131066,
                    )
                    // This closes the inner column. The row stays open, so the spacer and button
                    // are laid out beside the column.
                    composer.end(true)
                    LayoutPadding.spacer(SizeModifiers.width(modifierBase, rowSpacing), composer)
                    MaterialComponents.textButton(
                        onAction,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ScreenLambdas.buttonLabel,
                        composer,
                        805306368,
                        510,
                    )
                    // This closes the row node opened at the start of the scene.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val query = first as String
                val viewModel = third as BrowseViewModel
                val queryState = second as ComposeStateHolder
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onQueryChange = composer.rememberedValue()
                    // The query handler is rebuilt only when the view model instance changes. The
                    // query state holder is captured once with it.
                    if (viewModelChanged || onQueryChange === empty) {
                        onQueryChange = QueryChangeHandler(0, viewModel, queryState)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    SearchField.searchBar(null, query, null, onQueryChange as (Any?) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val uiState = first as BrowseUiState
                val navigator = second as AppNavigator
                val viewModel = third as BrowseViewModel
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The full screen is shown when there are items, or while the status is
                    // loading. An empty, non-loading result gets the empty-state scaffold instead.
                    if (!uiState.content.items.isEmpty() || uiState.status is LoadingState) {
                        // This group is opened and closed at once. It gives this branch the same
                        // group key as the else branches below, so the composer treats them alike.
                        composer.startReplaceableGroup(-648652718)
                        composer.end(false)
                        Scaffolds.scaffold(
                            null,
                            null,
                            null,
                            null,
                            null,
                            0,
                            0L,
                            0L,
                            null,
                            ComposableLambdas.remember(
                                -354042465,
                                BrowseContent(viewModel, navigator, 9),
                                composer,
                            ),
                            composer,
                            805306368,
                            511,
                        )
                        val dialogState = ComposeHelpers.collectAsState(navigator.dialogs.uiState, composer)
                        // Each dialog check opens a group with a different key per branch. The
                        // composer can then swap the progress dialog in or out without disturbing
                        // sibling groups.
                        if ((dialogState.value as DialogUiState).showProgress) {
                            composer.startReplaceableGroup(1364631625)
                            DialogScreens.progressDialog(0, composer)
                        } else {
                            composer.startReplaceableGroup(-648652718)
                        }
                        // Both branches opened a group, so this end is reached in either case.
                        composer.end(false)
                        if ((dialogState.value as DialogUiState).showConfirm) {
                            composer.startReplaceableGroup(-646001164)
                            val navigatorChanged = composer.changedInstance(navigator)
                            var onConfirm = composer.rememberedValue()
                            if (navigatorChanged || onConfirm === empty) {
                                onConfirm = NavigatorAction(navigator, 17)
                                composer.updateRememberedValue(onConfirm)
                            }
                            val confirm = onConfirm as () -> Unit
                            // The close handler depends on both the navigator and the view model,
                            // so a change in either rebuilds it.
                            val closeChanged = composer.changedInstance(navigator) or composer.changedInstance(viewModel)
                            var onClose = composer.rememberedValue()
                            if (closeChanged || onClose === empty) {
                                onClose = BrowseCloseAction(navigator, viewModel)
                                composer.updateRememberedValue(onClose)
                            }
                            DialogScreens.confirmDialog(confirm, onClose as () -> Unit, composer, 0)
                        } else {
                            composer.startReplaceableGroup(-648652718)
                        }
                        composer.end(false)
                        // The dialog host is composed after both conditional dialogs, on every
                        // pass, whatever the dialog flags are.
                        DialogScreens.dialogHost(navigator.dialogs, composer, 0)
                    } else {
                        // The empty state uses its own group key, so switching between the two
                        // layouts replaces the group instead of reusing it.
                        composer.startReplaceableGroup(-647302947)
                        Scaffolds.scaffold(
                            null,
                            null,
                            null,
                            null,
                            null,
                            0,
                            0L,
                            0L,
                            null,
                            ScreenLambdas.emptyState,
                            composer,
                            805306368,
                            511,
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val owner = first as LifecycleOwner
                val onEvent = second as (Any?) -> Unit
                val onDispose = third as () -> Unit
                val composer = p1 as ComposeComposer
                p2 as Int
                // The caller's flags are not forwarded. A constant 1 is converted and passed
                // instead.
                LifecycleEffects.observe(owner, onEvent, onDispose, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }

            17 -> {
                val dialogState: ObservableState = second as ComposeStateHolder
                val dialogs = first as DialogController
                val navigator = third as AppNavigator
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The dialog state is read twice. Each read is a state read, so a change to
                    // either flag triggers recomposition.
                    if ((dialogState.value as DialogUiState).showProgress) {
                        composer.startReplaceableGroup(-34267556)
                        DialogScreens.progressDialog(0, composer)
                    } else {
                        composer.startReplaceableGroup(-39235027)
                    }
                    composer.end(false)
                    if ((dialogState.value as DialogUiState).showConfirm) {
                        composer.startReplaceableGroup(-34148361)
                        // The confirm action depends on both the controller and the navigator. The
                        // dismiss action depends only on the controller.
                        val depsChanged = composer.changedInstance(dialogs) or composer.changedInstance(navigator)
                        var onConfirm = composer.rememberedValue()
                        if (depsChanged || onConfirm === empty) {
                            onConfirm = DialogAction(dialogs, navigator, 26)
                            composer.updateRememberedValue(onConfirm)
                        }
                        val confirm = onConfirm as () -> Unit
                        val dialogsChanged = composer.changedInstance(dialogs)
                        var onDismiss = composer.rememberedValue()
                        if (dialogsChanged || onDismiss === empty) {
                            onDismiss = DismissAction(dialogs, 0)
                            composer.updateRememberedValue(onDismiss)
                        }
                        DialogScreens.confirmDialog(confirm, onDismiss as () -> Unit, composer, 0)
                    } else {
                        composer.startReplaceableGroup(-39235027)
                    }
                    composer.end(false)
                    // The dialog host and the message host are always composed, after the
                    // conditional dialogs.
                    DialogScreens.dialogHost(dialogs, composer, 0)
                    DialogScreens.messageHost(dialogs, navigator, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val dialogs = second as DialogController
                val navigator = third as AppNavigator
                val modifier = first as ComposeModifier
                val composer = p1 as ComposeComposer
                p2 as Int
                DialogScreens.dialogOverlay(dialogs, navigator, modifier, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }

            19 -> {
                val modifier = first as ComposeModifier
                val state = second as ComposeStateHolder
                val navigator = third as AppNavigator
                val composer = p1 as ComposeComposer
                p2 as Int
                ReviewScreens.reviewsSection(modifier, state, navigator, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }

*/
            20 -> {
                val activity = first as FabulyActivity
                val displayTime = second as Ref.ObjectRef<Any?>
                val launchTime = third as Ref.ObjectRef<Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                // This value is read before the skip check but not used afterwards.
                val stateCode = FabulyActivity.stateCode
*/
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Both flows are collected as state, so a new deep-link route or main state
                    // recomposes this scene.
                    val route = ComposeHelpers.collectAsState(activity.deepLinkRoute, composer).value as String
                    val mainState = ComposeHelpers.collectAsState(
                        (activity.mainViewModel.value as MainViewModel).state,
                        composer,
                    ).value as MainState?
                    if (mainState != null) {
                        val dataLayer = mainState.dataLayer
                        composer.startReplaceableGroup(214247247)
                        // The permission initializer is rebuilt when the activity changes. It
                        // captures the activity, a bridge over its result launcher, and the
                        // current data layer.
                        val activityChanged = composer.changed(activity)
                        var permissionInit = composer.rememberedValue()
                        if (activityChanged || permissionInit === empty) {
                            val resultLauncher = activity.resultLauncher
                            val launcherBridge = LauncherBridge(resultLauncher)
                            val activityCallback = ActivityCallback(activity, 0)
                            permissionInit = NotificationPermissionInit(activity, launcherBridge, activityCallback, dataLayer)
                            composer.updateRememberedValue(permissionInit)
                        }
                        val notificationPermissionInit = permissionInit as NotificationPermissionInit
                        val startTab = ComposeHelpers.collectAsState(dataLayer.startTab, composer).value as Tab?
                        if (startTab != null) {
                            composer.startReplaceableGroup(214566826)
                            val message = "Starting tab is: $startTab."
                            val premiumTrace = StartupTrace.PREMIUM
                            Logger.log(message)
                            // The display time is recorded only once, on the first pass that has a
                            // start tab. Later recompositions keep the first timestamp.
                            if (displayTime.element == null) {
                                displayTime.element = Clock.SYSTEM.now().toEpochMillis()
                            }
                            val displayedAt = (displayTime.element as Number).toLong()
                            val launchedAt = launchTime.element as Long?
                            Logger.log("Displaying the UI component. " + (displayedAt - (launchedAt ?: 0L)))
                            // The data layer is read again here, not reused from the earlier
                            // variable.
                            val currentDataLayer = mainState.dataLayer
                            val tabCompanion = Tab.Companion
                            MainScreen.content(currentDataLayer, notificationPermissionInit, startTab, route, composer, 72)
                        } else {
                            composer.startReplaceableGroup(210563610)
                        }
                        // This closes the start-tab group. The end below closes the main-state
                        // group, so both branches stay balanced.
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(210563610)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            21 -> {
                val controller = first as SheetController
                val insets = second as ContentInsets
                val content = third as ComposableLambda
                val composer = p1 as ComposeComposer
                p2 as Int
                // The flag constant here is 385.
                SheetScreens.sheetContent(controller, insets, content, composer, ComposeHelpers.updateChangedFlags(385))
                return Unit
            }

            22 -> {
                val scope = first as CoroutineScope
                val dragState = second as DragState
                val controller = third as SheetController
                val offset = p1 as Float
                p2 as Float
                // Each call launches a new coroutine that scrolls to the given offset. Calls are
                // not cancelled or merged, so rapid calls can overlap.
                CoroutineBuilders.launch(scope, null, ScrollToOffset(offset, dragState, controller, null), 3)
                return Unit
            }

            23 -> {
                val detail = first as DetailModel
                val firstState = second as ComposeStateHolder
                val secondState = third as ComposeStateHolder
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val detailChanged = composer.changedInstance(detail)
                    var onClick = composer.rememberedValue()
                    // The click action captures the detail and both state holders, but only a
                    // change in the detail instance rebuilds it.
                    if (detailChanged || onClick === empty) {
                        onClick = ContextAction(detail, firstState, secondState, 13)
                        composer.updateRememberedValue(onClick)
                    }
                    MaterialComponents.iconButton(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        DetailScreens.iconContent,
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val modifier = first as ComposeModifier
                val label = second as String
                val content = third as ComposableLambda
                val composer = p1 as ComposeComposer
                p2 as Int
                // The flag constant here is 433.
                DetailScreens.detailSection(modifier, label, content, composer, ComposeHelpers.updateChangedFlags(433))
                return Unit
            }

            25 -> {
                val modifier = first as ComposeModifier
                val detail = second as DetailModel
                val navigator = third as AppNavigator
                val composer = p1 as ComposeComposer
                p2 as Int
                DetailScreens.detailPanel(modifier, detail, navigator, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }

            26 -> {
                val firstAction = first as () -> Unit
                val secondAction = second as () -> Unit
                val label = third as String
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The handler is rebuilt when either action changes by equality. Both actions
                    // are captured in the order they are stored.
                    val actionsChanged = composer.changed(firstAction) or composer.changed(secondAction)
                    var onClick = composer.rememberedValue()
                    if (actionsChanged || onClick === empty) {
                        onClick = SequencedAction(firstAction, secondAction, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    MaterialComponents.button(
                        onClick as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(1239211049, LabelContent(label, 1), composer),
                        composer,
                        805306368,
                        510,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val target = first as RenderTarget
                val padding = second as InsetPadding
                val navigator = third as AppNavigator
                val composer = p1 as ComposeComposer
                p2 as Int
                ListingScreens.listing(target, padding, navigator, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }

            28 -> {
                val bookId = first as BookId
                val reviewsViewModel = second as ReviewsViewModel
                val navigator = third as AppNavigator
                val composer = p1 as ComposeComposer
                p2 as Int
                BookDetailScreenKt.bookDetail(bookId, reviewsViewModel, navigator, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }

            else -> {
                // Every scene id not handled above lands here, including negative values and
                // values above 28.
                val modifier = first as ComposeModifier
                val viewModel = second as WriteReviewViewModel
                val navigator = third as AppNavigator
                val composer = p1 as ComposeComposer
                p2 as Int
                WriteReviewScreen.writeReview(modifier, viewModel, navigator, composer, ComposeHelpers.updateChangedFlags(1))
                return Unit
            }
*/
        }
        return Unit
    }
}
