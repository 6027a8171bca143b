package app.compose

import runtime.ComposeOps
import androidx.compose.runtime.Composer
import search.SearchScreens
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

import actions.MenuActionLambda

import anim.MotionSpec
import anim.MotionView

import assist.TextAssist

import boxes.AlignElement
import boxes.BoxPolicies
import boxes.NodeContent
import boxes.Paddings

import content.ContentBlock

import contexts.ContextElement
import contexts.ContextPart

import devices.DeviceScreens

import entries.EntryScreens

import functions.TriFunction

import gestures.Clickables

import handlers.HandlerLambda

import kotlin.jvm.internal.Ref

import app.ui2.AppColors
import app.ui2.AppTypography
import material.ButtonItem
import material.ButtonPalette
import material.ColorProviders
import material.ColoredContent
import material.ColorsLocal
import material.IndicatorItem
import material.Labels
import material.PaneScope
import material.Panes
import material.RowItem
import material.Spacing
import material.TabItem
import material.TabMetrics
import material.TabPalette
import material.TypographyLocal

import measure.LayoutModifiers

import menu.ContextMenus
import menu.IconPainter
import menu.MenuCallbacks

import menubuilder.MenuBuilder

import menudata.MenuDataHolder

import menustate.ContextMenuData
import menustate.MenuSession

import app.ui.ModelRequest
import app.ui.SessionViewModel2

import motion.ValueTransform

import navhost.NavEntryScope

import nodes.NodeHelpers

import panels.Panels

import reader.Navigator

import refs.PropertyRef

import reviews.ReviewScreens

import runtime.ComposeRecomposer
import runtime.ComposeStateHolder
import runtime.Remembered


import semantics.SemanticsModifiers

import textinput.SelectionManager
import textinput.SmartItemsHandler
import textinput.TextInputLocals

import textmodel.Ranges
import textmodel.TimeSpan

import tokens.TextTokens

import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier

import uinode.UiNodeOps

import unnamed.TextLambda

import viewstate.ItemState

import work.WorkScope

import wrappers.WrapperLambda
*/

/** Two-argument callback whose behaviour is chosen by [kind]. */
class SwitchedFunction2(
    val param0: Any?,
    val param1: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Accepts a fourth argument that is never read, so both constructor shapes build the same
     * dispatcher from the two captured values and the kind.
     */
    constructor(param0: Any?, param1: Any?, ignored: Int, kind: Int) : this(param0, param1, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        val empty = Remembered.EMPTY
        val emptyModifier = EmptyModifier.INSTANCE
*/

        // Each branch casts the captured values and the two call arguments to fixed types, so a
        // kind must always be paired with values of exactly those types or the cast throws
        // ClassCastException.
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val entry = param0 as BookEntry
                val navigator = param1 as Navigator
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                BookViews.bookRow(entry, navigator, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            1 -> {
                val title = param0 as String
                val modifier = param1 as UiModifier
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                BookViews.header(title, modifier, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            2 -> {
                val shortCode = param0 as ComposeStateHolder
                val onOpenUser = param1 as Navigator
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // Bit 0 of the flags is passed through, and the group is composed unless the low
                // two bits equal 2; for example flags 2 skips, while 0, 1 and 3 compose.
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    ReviewScreens.review(null, shortCode.value as ModelRequest, onOpenUser, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            3 -> {
                val data = param0 as MenuDataHolder
                val state = param1 as MenuSession
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    val dataChanged = composer.changed(data)
                    var toolbarState = composer.rememberedValue()
                    // The derived holder is rebuilt only when the data holder differs from the
                    // last composition or nothing is remembered yet, so the same holder survives
                    // recompositions with unchanged data.
                    if (dataChanged || toolbarState === empty) {
                        toolbarState = ComposeOps.derived(
                            PropertyRef(
                                0,
                                data,
                                MenuDataHolder::class.java,
                                "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                0,
                                2
                            )
                        )
                        composer.updateRememberedValue(toolbarState)
                    }
                    ContextMenus.popup(
                        state,
                        (toolbarState as ComposeRecomposer).value as ContextMenuData,
                        composer,
                        0
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            4 -> {
                val state = param0 as MenuSession
                val toolbarState = param1 as ContextMenuData
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                ContextMenus.popup(
                    state,
                    toolbarState,
                    composer,
                    ComposeOps.changedFlags(1)
                )
                return Unit
            }
            5 -> {
                val iconState = param0 as IconPainter
                val drawable = param1 as Drawable
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                iconState.paint(drawable, composer, ComposeOps.changedFlags(49))
                return Unit
            }
            6 -> {
                val route = param0 as UiModifier
                val onRouteReady = param1 as (Any?) -> Any?
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                Clickables.pressArea(route, onRouteReady, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            7 -> {
                val route = param0 as UiModifier
                val viewModel = param1 as ContentBlock
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                Panels.container(route, viewModel, composer, ComposeOps.changedFlags(49))
                return Unit
            }
            8 -> {
                val connection = param0 as SelectionManager
                val book = param1 as WorkScope
                val transmit = p1 as MenuBuilder
                val context = p2 as Context
                val config = connection.isEditable()
                val qp = connection.selectedText()
                val logTag = if (qp != null) qp.text else null
                // The selection is mapped to transformed offsets before it is handed to the menu
                var rangeTo: TimeSpan? = null
                val rangeFrom = connection.selection
                if (rangeFrom != null) {
                    // The packed range keeps the start in the high 32 bits and the end in the low
                    // 32 bits; for example 0x0000000300000007 maps offsets 3 and 7 separately and
                    // repacks them.
                    val packed = rangeFrom.packed
                    val mapping = connection.offsetMapping
                    rangeTo = TimeSpan(
                        Ranges.pack(
                            mapping.mapOffset((packed shr 32).toInt()),
                            mapping.mapOffset((packed and 0xffffffffL).toInt())
                        )
                    )
                }
                val observer = connection.itemsHandler
                val updateUi = MenuActionLambda(connection, book, context, 4)
                @Suppress("UNUSED_VARIABLE")
                val handle = TextInputLocals.LOCAL
                // Smart items are added only from API 28 on, when text is selected, the range
                // mapped and the handler is a SmartItemsHandler; otherwise the plain action lambda
                // fills the menu directly.
                if (Build.VERSION.SDK_INT >= 28 && logTag != null && rangeTo != null && observer != null &&
                    observer is SmartItemsHandler
                ) {
                    // The handler receives the action lambda, so the default items are added
                    // through it rather than by calling it here.
                    observer.addItems(transmit, logTag, rangeTo.packed, updateUi)
                    TextAssist.addItems(transmit, context, config, logTag, rangeTo.packed)
                } else {
                    updateUi.invoke(transmit)
                    // Assist items still need both the selected text and a mapped range; without a
                    // selection only the default items are added.
                    if (logTag != null && rangeTo != null) {
                        TextAssist.addItems(transmit, context, config, logTag, rangeTo.packed)
                    }
                }
                return Unit
            }
            9 -> {
                val viewModel = param0 as ContentBlock
                val book = param1 as SessionViewModel2
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    viewModel.render(book, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            10 -> {
                val view = param0 as MotionView
                val animation = param1 as MotionSpec
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                view.animate(animation, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            11 -> {
                val book = param0 as SessionViewModel2
                val onSuccess = param1 as Navigator
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    val instanceChanged = composer.changedInstance(onSuccess)
                    var toolbarState = composer.rememberedValue()
                    // The handler lambda is recreated only when a different navigator instance
                    // arrives, keeping the callback passed to the content stable otherwise.
                    if (instanceChanged || toolbarState === empty) {
                        toolbarState = HandlerLambda(onSuccess, 13)
                        composer.updateRememberedValue(toolbarState)
                    }
                    SessionScreens.content(book, toolbarState as () -> Any?, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            12 -> {
                val entry = param0 as UiModifier
                val onBack = param1 as Navigator
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                EntryScreens.entry(entry, onBack, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            13 -> {
                val next = param0 as Ref.FloatRef
                val threshold = param1 as ValueTransform
                val value = p1 as Float
                @Suppress("UNUSED_VARIABLE")
                val input = p2 as Float
                // Moves the stored value by the transformed distance to the new one
                val predicted = next.element
                // With a stored 10, a new value of 14 and a transform halving its input, the
                // stored value becomes 12.
                next.element = threshold.transform(value - predicted) + predicted
                return Unit
            }
            14 -> {
                val bookCover = param0 as ((Any?, Any?) -> Any?)?
                val onBookDetail = param1 as (Any?, Any?) -> Any?
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    val toolbarState = Paddings.padding(emptyModifier, Spacing.CONTENT)
                    // The alignment depends only on whether a cover callback was given; the cover
                    // callback itself is not invoked here.
                    val bottomRight = if (bookCover == null) {
                        Alignments.WITHOUT_COVER
                    } else {
                        Alignments.WITH_COVER
                    }
                    val overlay = toolbarState.chain(AlignElement(bottomRight))
                    val includeAnimations = BoxPolicies.policy(Alignments.TOP, false)
                    val maxHeight = composer.keyHash.hashCode()
                    val includeMeasurements = composer.currentLocals()
                    val connection = ModifierMaterializer.materialize(overlay, composer)
                    // Emits the box node and applies its policy, locals, key hash and modifier
                    val inspect = UiNodeOps.CONSTRUCTOR
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and then updated by the setters below.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(inspect)
                    } else {
                        composer.useNode()
                    }
                    // The policy, locals, key hash and modifier are set in this order on the node
                    // that startNode just opened, so they must follow it.
                    ComposeOps.setNode(includeAnimations, composer, UiNodeOps.SET_POLICY)
                    ComposeOps.setNode(includeMeasurements, composer, UiNodeOps.SET_LOCALS)
                    val transmit = UiNodeOps.SET_KEY_HASH
                    // The key hash is written when inserting or when it differs from the
                    // remembered one, which avoids redundant updates.
                    if (composer.inserting || composer.rememberedValue() != maxHeight) {
                        NodeHelpers.updateKeyHash(maxHeight, composer, maxHeight, transmit)
                    }
                    ComposeOps.setNode(connection, composer, UiNodeOps.SET_MODIFIER)
                    NodeHelpers.emitContent(0, composer, onBookDetail, true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            15 -> {
                val indicator = param0 as IndicatorItem
                val tabState = param1 as TabMetrics
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                indicator.draw(tabState, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            16 -> {
                val item = param0 as RowItem
                val viewState = param1 as ItemState
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                item.render(viewState, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            17 -> {
                val item = param0 as ButtonItem
                val button = param1 as ButtonPalette
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                item.render(button, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            18 -> {
                val item = param0 as TabItem
                val tab = param1 as TabPalette
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                item.render(tab, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            19 -> {
                val snippet = param0 as ColoredContent
                val entryPoint = param1 as ContentBlock
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    ColorProviders.provide(
                        snippet.contentColor,
                        TextTokens.LABEL_STYLE,
                        entryPoint,
                        composer,
                        48
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            20 -> {
                val context = param0 as AppTypography
                val viewModel = param1 as ContentBlock
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    Labels.provideStyle(context.bodyStyle, viewModel, composer, 0)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            21 -> {
                val root = param0 as ContentBlock
                val viewState = param1 as PaneScope
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    val overlay = BoxPolicies.policy(
                        Alignments.TOP,
                        false
                    )
                    val maxHeight = composer.keyHash.hashCode()
                    val includeMeasurements = composer.currentLocals()
                    val alignment = ModifierMaterializer.materialize(emptyModifier, composer)
                    val inspect = UiNodeOps.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(inspect)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.setNode(overlay, composer, UiNodeOps.SET_POLICY)
                    ComposeOps.setNode(includeMeasurements, composer, UiNodeOps.SET_LOCALS)
                    val cause = UiNodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != maxHeight) {
                        NodeHelpers.updateKeyHash(maxHeight, composer, maxHeight, cause)
                    }
                    ComposeOps.setNode(alignment, composer, UiNodeOps.SET_MODIFIER)
                    root.render(viewState, composer, 6)
                    // This branch closes its node explicitly after rendering the content with
                    // changed flags 6.
                    composer.endNode(true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            22 -> {
                val route = param0 as UiModifier
                val onClick = param1 as (Any?, Any?) -> Any?
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                Panes.content(route, onClick, composer, ComposeOps.changedFlags(1))
                return Unit
            }
            23 -> {
                val shortCode = param0 as ComposeStateHolder
                val onOpenUser = param1 as (Any?, Any?) -> Any?
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    var states = composer.rememberedValue()
                    // The measurement callback is created once and kept for the life of the group,
                    // so it holds the first state holder it was given.
                    if (states === empty) {
                        states = MenuCallbacks(shortCode, 5)
                        composer.updateRememberedValue(states)
                    }
                    val observed = LayoutModifiers.observe(emptyModifier, states as (Any?) -> Any?)
                    val overlay = BoxPolicies.policy(Alignments.TOP, false)
                    val maxHeight = composer.keyHash.hashCode()
                    val includeMeasurements = composer.currentLocals()
                    val alignment = ModifierMaterializer.materialize(observed, composer)
                    val inspect = UiNodeOps.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(inspect)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.setNode(overlay, composer, UiNodeOps.SET_POLICY)
                    ComposeOps.setNode(includeMeasurements, composer, UiNodeOps.SET_LOCALS)
                    val cause = UiNodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != maxHeight) {
                        NodeHelpers.updateKeyHash(maxHeight, composer, maxHeight, cause)
                    }
                    ComposeOps.setNode(alignment, composer, UiNodeOps.SET_MODIFIER)
                    NodeHelpers.emitContent(0, composer, onOpenUser, true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            24 -> {
                val text = param0 as String
                val onTextClick = param1 as () -> Any?
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    // Surrounding whitespace is trimmed before display; an all-blank string yields
                    // an empty label.
                    val displayName = text.trim()
                    val style = (composer.readLocal(TypographyLocal.LOCAL) as AppTypography).bodyStyle
                    val color = (composer.readLocal(ColorsLocal.LOCAL) as AppColors).textColor
                    val overlay = Paddings.paddingAll(emptyModifier, 16)
                    val clickChanged = composer.changed(onTextClick)
                    var toolbarState = composer.rememberedValue()
                    // The click wrapper is rebuilt only when the click callback changes, so the
                    // clickable modifier receives a stable lambda.
                    if (clickChanged || toolbarState === empty) {
                        toolbarState = WrapperLambda(13, onTextClick)
                        composer.updateRememberedValue(toolbarState)
                    }
                    val modifier = Clickables.clickable(overlay, false, null, null, toolbarState as () -> Any?, 15)
                    Labels.label(
                        displayName,
                        modifier,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        131064
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            25 -> {
                val onDeviceClick = param0 as List<*>
                val entry = param1 as UiModifier
                val composer = p1 as UiComposer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                DeviceScreens.deviceList(onDeviceClick, entry, composer, ComposeOps.changedFlags(7))
                return Unit
            }
            26 -> {
                val viewModel = param0 as String
                val type = param1 as ContentBlock
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    val textChanged = composer.changed(viewModel)
                    var book = composer.rememberedValue()
                    // The semantics lambda is rebuilt only when the text changes.
                    if (textChanged || book === empty) {
                        book = TextLambda(viewModel, 6)
                        composer.updateRememberedValue(book)
                    }
                    val cursor = SemanticsModifiers.describe(
                        emptyModifier,
                        false,
                        book as (Any?) -> Any?
                    )
                    val key = BoxPolicies.policy(Alignments.TOP, false)
                    val projection = composer.keyHash.hashCode()
                    val comparison = composer.currentLocals()
                    val matchLength = ModifierMaterializer.materialize(cursor, composer)
                    val inspect = UiNodeOps.CONSTRUCTOR
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(inspect)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.setNode(key, composer, UiNodeOps.SET_POLICY)
                    ComposeOps.setNode(comparison, composer, UiNodeOps.SET_LOCALS)
                    val count = UiNodeOps.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != projection) {
                        NodeHelpers.updateKeyHash(projection, composer, projection, count)
                    }
                    ComposeOps.setNode(matchLength, composer, UiNodeOps.SET_MODIFIER)
                    NodeContent.emit(0, composer, type, true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            27 -> {
                val groupState = param0 as TriFunction
                val navigator = param1 as NavEntryScope
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    groupState.call(navigator, composer, 6)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            28 -> {
                // Copies each folded element into the array at the running index
                val changedParam = param0 as Array<ContextPart?>
                val index = param1 as Ref.IntRef
                @Suppress("UNUSED_VARIABLE")
                val allElements = p1 as Unit
                val originField = p2 as ContextElement
                // The index is post-incremented, so successive calls fill slots 0, 1, 2 in order;
                // more elements than slots throws ArrayIndexOutOfBoundsException.
                changedParam[index.element++] = originField
                return Unit
            }
*/
            else -> {
                val bookId = param0 as String
                val onBookClick = param1 as (Any?) -> Any?
                val composer = p1 as Composer
                @Suppress("UNUSED_VARIABLE")
                val changed = p2 as Int
                SearchScreens.searchField(bookId, onBookClick, composer, ComposeOps.changedFlags(1))
                return Unit
            }
        }
    }
}
