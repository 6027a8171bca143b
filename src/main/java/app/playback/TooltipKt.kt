/*
 * Builds a tooltip around a labelled box and adds drawing, path and remembered-state helpers for
 * the same screen. tooltipBox creates a Scope and a MutableValue flag once, then passes them to
 * describeTooltip (which shows a popup only while state.isVisible()) and to tooltipLabel (which
 * always renders the anchor content with its pointer, event and semantics modifiers). Each
 * composable function widens the caller's changed mask into a dirty mask by asking the composer
 * which arguments differ. It skips its body when nothing reads as changed and, on exit, installs a
 * restart block built from the same arguments and the original mask. rememberAccessibilityState
 * and rememberDragState chain remembered slots and effects, so their remembered reads must happen
 * in the same order on every pass.
 */
package app.playback

import actions.TripleAction
import android.content.Context
import android.content.res.Resources
import android.graphics.Path
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.lifecycle.LifecycleOwner
import blocks.ContentRestart
import blocks.IndexedLambda
import capture.TripleCapture
import channelfactory.Channels
import channels.EventChannel
import collections.IndexedList
import com.welnorio.R
import composable.ComposableBlock
import composable.ComposableBlocks
import config.Config
import content.ContentBlocks
import coroutines.Scope
import coroutines.Scopes
import drawing.DrawCalls
import drawing.StrokeStyle
import geometry.Offsets
import gestures.Axis
import gestures.StateEffects
import app.graphics.ColorAlpha
import graphics.Matrices
import graphics.PathWrapper
import handlers.StateHandler
import input.InputModifiers
import keyinput.EventModifiers
import keys.CompositeKeys
import layout.BoxContent
import layout.BoxPolicies
import layout.CombinedInsets
import layout.InsetsHolders
import lazylist.ItemMover
import lazylist.RestartLambdas
import lifecycle.LifecycleLocals
import material.AccessibilityCallbacks
import material.ContentColors
import material.TextStyles
import material.TooltipController
import measure.LayoutTag
import measure.MeasuredItem
import node.NodeDrawScope
import node.NodeSetters
import pairs.PairCapture
import platform.PlatformLocals
import pointer.StateModifiers
import popup.PopupSettings
import popup.Popups
import popup.PositionProvider
import provided.LocalValue
import restart.RestartLambda
import runtime.Composers
import runtime.Effects
import runtime.GroupComposer
import runtime.MutableValue
import scroll.ListState
import shapes.CubicSegment
import shapes.PolygonShape
import text.SharedText
import text.TextFactory
import text.TextStyling
import tooltips.TooltipRestart
import ui.Alignments
import ui.ChannelConsumer
import ui.EmptyModifier
import ui.ModifierChain
import ui.ModifierMaterializer
import unit.DensityValue
import labels.LabeledContent

var defaultConfig: Config? = null

/**
 * One shared zero-length array, so callers needing an empty stack trace need not allocate one each
 * time.
 */
val emptyStackTrace: Array<StackTraceElement> = arrayOf()

val sharedHolder: SharedText = SharedText(null, TextFactory())

/**
 * Lays out a top-start box node with no modifier of its own, adds the popup branch when visible,
 * then the label content, and keys a disposable effect on state. Parameter slots are three bits
 * wide: positionProvider 0x6, tooltip 0x30, state 0x180, modifier 0xc00, four fixed values from
 * 0x6000 to 0xc00000, and content 0x6000000. Bit 0 is handed to shouldExecute as a separate flag.
 */
fun tooltipBox(
    positionProvider: PositionProvider,
    tooltip: ComposableBlock,
    state: TooltipController,
    modifier: ModifierChain,
    content: ComposableBlock,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1221877520)
    // Each bit group of the changed mask records whether one parameter differs from the last composition.
    var dirty: Int
    // When the caller already filled this slot's bits they are kept; otherwise the composer
    // compares positionProvider and records 4 for changed or 2 for same.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(positionProvider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(tooltip)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // If the caller set 0x200, state is checked with changedInstance instead of changed; the
        // same bit is tested again after the content is emitted.
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(state) else composer.changedInstance(state)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // The four fixed values null, false, true and false still take one slot each, and their
        // bits are forwarded into the masks given to describeTooltip and tooltipLabel below.
        dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(false)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(true)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(false)) 8388608 else 4194304)
    }
    val dirty2 = if ((0x6000000 and changed) == 0) dirty or (if (composer.changedInstance(content)) 67108864 else 33554432) else dirty
    // 0x2492493 keeps bit 0 plus the low "same" bit of every slot, and 38347922 is 0x2492492,
    // where each "same" bit is set and bit 0 is clear. So the second argument is false only when
    // every slot reads as unchanged and bit 0 is clear. For example, a changed tooltip gives slot
    // bits 32 instead of 16, which clears bit 4, so the comparison turns true.
    if (composer.shouldExecute(dirty2 and 1, (0x2492493 and dirty2) != 38347922)) {
        // On the first composition rememberedValue yields Composers.empty, so the scope is created
        // once and then reused; the flag slot below follows the same pattern.
        var scopeValue = composer.rememberedValue()
        val empty = Composers.empty
        if (scopeValue === empty) {
            scopeValue = Effects.createCompositionScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as Scope
        var flagValue = composer.rememberedValue()
        if (flagValue === empty) {
            flagValue = Effects.mutableStateOf(false)
            composer.updateRememberedValue(flagValue)
        }
        val flag = flagValue as MutableValue
        composer.startReplaceGroup(-1104742522)
        composer.endGroup(false)
        val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(EmptyModifier.instance, composer)
        val constructor = NodeSetters.constructor
        // A new node is created only while inserting; on later passes the existing node is reused,
        // and only the properties that follow are set on it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Effects.setNodeProperty(policy, composer, NodeSetters.setMeasurePolicy)
        Effects.setNodeProperty(localMap, composer, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is pushed only on insertion or when the remembered hash no longer matches,
        // which avoids rewriting it on every pass.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeys.apply(keyHash, composer, keyHash, setKeyHash)
        }
        Effects.setNodeProperty(materialized, composer, NodeSetters.setModifier)
        // The two branches open groups with different keys, so toggling visibility replaces the
        // popup group rather than reusing it.
        if (state.isVisible()) {
            composer.startReplaceGroup(-1891243071)
            // Slots are moved into describeTooltip's layout. positionProvider stays at 0xe, state
            // moves from 0x380 to 0x70, and the fixed null moves from 0xe000 to 0x380. tooltip
            // moves from 0x70 to 0x380000 (shifted left 15, so a changed 32 becomes 1048576). flag
            // is fixed at 0x30000, so describeTooltip never compares it.
            describeTooltip(
                positionProvider, state, scope, false, flag, tooltip, composer,
                ((dirty2 shl 15) and 0x380000) or ((dirty2 and 0xe) or 0x30000 or ((dirty2 shr 3) and 0x70) or ((dirty2 shr 6) and 0x380))
            )
        } else {
            composer.startReplaceGroup(-1896607156)
        }
        composer.endGroup(false)
        // Slots are moved into tooltipLabel's layout. The fixed true goes from 0x1c0000 to 0xe,
        // state from 0x380 to 0x70, and flag is fixed at 0x180. The fixed false goes from
        // 0x1c00000 to 0x1c00, modifier from 0x1c00 to 0xe000, and content from 0xe000000 to
        // 0x70000.
        tooltipLabel(
            state, flag, modifier, content, composer,
            ((dirty2 shr 18) and 0xe) or 0x180 or ((dirty2 shr 3) and 0x70) or ((dirty2 shr 12) and 0x1c00) or
                (0xe000 and (dirty2 shl 3)) or ((dirty2 shr 9) and 0x70000)
        )
        composer.endGroup(true)
        // The effect is rebuilt when state's slot reads exactly 256 (changed), or when identity
        // mode 0x200 is set and the instance differs.
        val stateChanged = (dirty2 and 0x380) == 256 || ((dirty2 and 0x200) != 0 && composer.changedInstance(state))
        var effectValue = composer.rememberedValue()
        if (stateChanged || effectValue === empty) {
            effectValue = StateEffects(state, 7)
            composer.updateRememberedValue(effectValue)
        }
        Effects.disposableEffect(state, effectValue as Function1<*, *>, composer)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restart block captures the original changed mask, not dirty2, so a re-run starts its
        // own comparisons from the caller's bits.
        restartScope.updateBlock = RestartLambdas(positionProvider, tooltip, state, modifier, content, changed, 3)
    }
}

/**
 * Keys a disposable effect on owner whose body is a TripleCapture of owner, onEvent and onDispose.
 * The caller's mask is ORed with fresh comparisons of all three arguments, and the effect is
 * rebuilt when onEvent or onDispose reads as changed or owner differs by instance.
 */
fun observeLifecycle(
    owner: LifecycleOwner,
    onEvent: Function1<*, *>,
    onDispose: Function0<*>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1868327245)
    val dirty = (if (composer.changedInstance(owner)) 4 else 2) or changed or
        (if (composer.changedInstance(onEvent)) 32 else 16) or (if (composer.changedInstance(onDispose)) 256 else 128)
    // 0x93 keeps bit 0 and the three "same" bits 2, 16 and 128, which sum to 146; the body is
    // skippable only when all three are set and bit 0 is clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val invalid = ((dirty and 0x70) == 32) or composer.changedInstance(owner) or ((dirty and 0x380) == 256)
        var effect = composer.rememberedValue()
        if (invalid || effect === Composers.empty) {
            effect = TripleCapture(owner, onEvent, onDispose, 14)
            composer.updateRememberedValue(effect)
        }
        Effects.disposableEffect(owner, effect as Function1<*, *>, composer)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = RestartLambda(owner, changed, onEvent, onDispose, 16)
    }
}

/**
 * Slot 0x6 holds the fixed true and slot 0x30 holds content. Only the bits of these two slots
 * (0x7e) are forwarded to ContentBlocks.render, together with the same true value.
 */
fun contentWrapper(content: Function2<*, *, *>, composer: GroupComposer, changed: Int) {
    composer.startRestartGroup(-1437916225)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(true)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        ContentBlocks.render(dirty and 0x7e, composer, content, true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ContentRestart(changed, 1, content)
    }
}

/**
 * Provides two locals to content: the content color local set to color wrapped in ColorAlpha, and
 * the text style local set to the inherited style merged with textStyle.
 */
fun provideContentColor(
    color: Long,
    textStyle: TextStyling,
    content: Function2<*, *, *>,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-684938728)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(color)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(textStyle)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val values = arrayOfNulls<LocalValue>(2)
        val textStyleLocal = TextStyles.local
        // The style currently in scope is consumed first, and merge is called on it with the
        // argument. Nested calls therefore combine styles rather than replace them.
        val merged = (composer.consume(textStyleLocal) as TextStyling).merge(textStyle)
        values[0] = ContentColors.local.provides(ColorAlpha(color))
        values[1] = textStyleLocal.provides(merged)
        // content's slot 0x380 is shifted right by 3 into 0x70 for provideValues.
        Effects.provideValues(values, content, composer, ((dirty shr 3) and 0x70) or 8)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = ProvideColorRestart(color, textStyle, content, changed, 0)
    }
}

/**
 * Shows the tooltip popup. positionProvider places it, and a dismiss action built from state,
 * scope and flag is remembered. The popup body is remembered under a fixed key and wraps tooltip
 * with the tooltip_description string. Slots: positionProvider 0x6, state 0x30 (0x40 selects
 * changedInstance), fixed null 0x180, scope 0xc00, focusable 0x6000, flag 0x30000, tooltip
 * 0x180000.
 */
fun describeTooltip(
    positionProvider: PositionProvider,
    state: TooltipController,
    scope: Scope,
    focusable: Boolean,
    flag: MutableValue,
    tooltip: ComposableBlock,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1413720282)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(positionProvider)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(state) else composer.changedInstance(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(scope)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(focusable)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(flag)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(tooltip)) 1048576 else 524288)
    }
    // 0x92493 keeps bit 0 and the seven "same" bits, whose sum without bit 0 is 599186 (0x92492).
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val description = (composer.consume(LocalResources) as Resources).getString(R.string.tooltip_description)
        val nullChanged = (dirty and 0x380) == 256
        // The dismiss action is rebuilt when state changed (equality or identity), the null slot
        // reads changed, scope differs, or flag's slot reads exactly 131072. Since tooltipBox
        // fixes flag's slot at 0x30000, that last test does not fire from that caller.
        val invalid = ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(state))) or
            nullChanged or composer.changedInstance(scope) or ((0x70000 and dirty) == 131072)
        var onDismiss = composer.rememberedValue()
        if (invalid || onDismiss === Composers.empty) {
            onDismiss = TripleAction(state, scope, flag, 5)
            composer.updateRememberedValue(onDismiss)
        }
        // Only positionProvider's slot bits are forwarded, plus a fixed 0xc00. focusable is passed
        // into PopupSettings unchanged.
        Popups.show(
            positionProvider,
            onDismiss as Function0<*>,
            PopupSettings(6, focusable),
            ComposableBlocks.remember(-1287705660, LabeledContent(description, tooltip, 26), composer),
            composer,
            (dirty and 0xe) or 0xc00,
            0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = TooltipRestart(positionProvider, state, scope, focusable, flag, tooltip, changed, 5)
    }
}

/**
 * Renders the anchor box for the tooltip. Remembered state is created once: a Scope and a pressed
 * MutableValue. Then content is wrapped in a modifier chain built from modifier, two pointer
 * inputs keyed on state, a semantics element carrying the tooltip_label string, an event handler,
 * and a StateHandler that sees state, flag and pressed.
 */
fun tooltipLabel(
    state: TooltipController,
    flag: MutableValue,
    modifier: ModifierChain,
    content: ComposableBlock,
    composer: GroupComposer,
    changed: Int,
) {
    composer.startRestartGroup(1873232064)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(true)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(state) else composer.changedInstance(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(flag)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
    }
    // 0x12493 keeps bit 0 and the six "same" bits of slots 0 to 5, which sum to 74898 (0x12492).
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        var scopeValue = composer.rememberedValue()
        val empty = Composers.empty
        if (scopeValue === empty) {
            scopeValue = Effects.createCompositionScope(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as Scope
        val label = (composer.consume(LocalResources) as Resources).getString(R.string.tooltip_label)
        var pressedValue = composer.rememberedValue()
        if (pressedValue === empty) {
            pressedValue = Effects.mutableStateOf(false)
            composer.updateRememberedValue(pressedValue)
        }
        val pressed = pressedValue as MutableValue
        // Two pointerInput layers are stacked on modifier, both keyed on state, with
        // TooltipPointerBlock variants 0 and 1. The outer one wraps the inner one.
        val inputModifier = InputModifiers.pointerInput(
            InputModifiers.pointerInput(modifier, state, TooltipPointerBlock(state, 0)),
            state,
            TooltipPointerBlock(state, 1)
        )
        val semanticsBlock = TripleCapture(label, scope, state, 16)
        // The order is pointer inputs, then semantics, then the event handler, then the state
        // observer. Because each step wraps the previous result, reordering changes which modifier
        // sits outermost.
        val combined = StateModifiers.observe(
            EventModifiers.onEvent(inputModifier.then(SemanticsNodeElement(semanticsBlock)), TripleCapture(scope, pressed, state, 15)),
            StateHandler(state, flag, pressed, 1)
        )
        val policy = BoxPolicies.measurePolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(combined, composer)
        val constructor = NodeSetters.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Effects.setNodeProperty(policy, composer, NodeSetters.setMeasurePolicy)
        Effects.setNodeProperty(localMap, composer, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeys.apply(keyHash, composer, keyHash, setKeyHash)
        }
        Effects.setNodeProperty(materialized, composer, NodeSetters.setModifier)
        // content's slot 0x70000 is shifted right by 15 into slot 0xe for BoxContent.render.
        BoxContent.render((dirty shr 15) and 0xe, composer, content, true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = TooltipLabelRestart(state, flag, modifier, content, changed)
    }
}

/**
 * The secondary path is drawn before the primary, so the primary outline lies on top where they
 * overlap. A color that equals unspecified or transparent skips its path entirely, so such a call
 * draws nothing.
 */
fun drawOutlines(
    scope: NodeDrawScope,
    color: Long,
    secondColor: Long,
    stroke: StrokeStyle,
    secondStroke: StrokeStyle,
    paths: DualPaths,
) {
    val unspecified = ColorAlpha.unspecified
    if (!ColorAlpha.same(secondColor, unspecified) && !ColorAlpha.same(secondColor, ColorAlpha.transparent)) {
        DrawCalls.drawPath(scope, paths.secondaryPath, secondColor, secondStroke, 52)
    }
    if (!ColorAlpha.same(color, unspecified) && !ColorAlpha.same(color, ColorAlpha.transparent)) {
        DrawCalls.drawPath(scope, paths.primaryPath, color, stroke, 52)
    }
}

/**
 * The arc diameter is min(style.width, size in px). The extra radius is 0 when that minimum equals
 * style.width, else style.width / 4. The line length is the packed width minus both. The overlap
 * is width * borderThickness + combinedWidth. If the line is not longer than the overlap, the
 * diameter shrinks by the shortfall (floored at 0) and the line takes the overlap length. Example:
 * width 100, style.width 20, size 30 px, borderThickness 0.8, combinedWidth 10. The overlap is 90
 * and the line is 80, so the diameter becomes 10 and the line becomes 90.
 */
fun drawBorderArc(
    scope: NodeDrawScope,
    borderThickness: Float,
    scheme: Long,
    size: Float,
    combinedWidth: Float,
    style: StrokeStyle,
    brush: Long,
) {
    // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
    val arcDiameter = kotlin.math.min(style.width, scope.toPx(size))
    val circleRadius = if (arcDiameter == style.width) 0f else (style.width / 4f)
    val lineLength = Float.fromBits((scheme shr 32).toInt()) - arcDiameter - circleRadius
    val overlapAmount = Float.fromBits((scheme shr 32).toInt()) * borderThickness + combinedWidth
    var clippedLineLength = lineLength
    var finalArcDiameter = arcDiameter
    if (clippedLineLength <= overlapAmount) {
        val trimAmount = overlapAmount - clippedLineLength
        finalArcDiameter = maxOf(0f, arcDiameter - trimAmount)
        clippedLineLength = overlapAmount
    }
    // A fully trimmed diameter of 0 draws nothing.
    if (finalArcDiameter > 0f) {
        // With cap 1, drawCircle receives half the diameter and a point packed as
        // (clippedLineLength + half, height / 2). In the example this is 5 and (95, height / 2).
        if (style.cap == 1) {
            val arcX = finalArcDiameter / 2f
            val arcY = Float.fromBits((scheme and 0xFFFFFFFFL).toInt()) / 2f
            DrawCalls.drawCircle(
                scope, brush, arcX,
                ((clippedLineLength + arcX).toRawBits().toLong() shl 32) or (arcY.toRawBits().toLong() and 0xFFFFFFFFL),
                120
            )
        } else {
            // For any other cap, a square of side finalArcDiameter is drawn with its top-left at
            // (clippedLineLength, (height - diameter) / 2), vertically centred. Offsets and sizes
            // pack x or width into the high 32 bits.
            val arcY = (Float.fromBits((scheme and 0xFFFFFFFFL).toInt()) - finalArcDiameter) / 2f
            DrawCalls.drawRect(
                scope,
                brush,
                (arcY.toRawBits().toLong() and 0xFFFFFFFFL) or (clippedLineLength.toRawBits().toLong() shl 32),
                (finalArcDiameter.toRawBits().toLong() shl 32) or (finalArcDiameter.toRawBits().toLong() and 0xFFFFFFFFL),
                0f,
                120
            )
        }
    }
}

/**
 * Runs a ScopedBlock over action and block inside a coroutine scope, which waits for its child
 * coroutines. AbortSignal is swallowed so it ends with Unit; any other exception propagates to the
 * caller.
 */
suspend fun runSuspended(action: Function0<*>, block: Function2<*, *, *>): Any? {
    try {
        Scopes.coroutineScope(ScopedBlock(action, block, null, 0))
    } catch (_: AbortSignal) { }
    return Unit
}

fun clearSemantics(modifier: ModifierChain): ModifierChain = modifier.then(ClearedElement(IndexedLambda(3)))
/**
 * The four float arguments reach BorderElement in the order given.
 */
fun borderModifier(modifier: ModifierChain, color: Long, secondColor: Long, stroke: StrokeStyle, secondStroke: StrokeStyle, f1: Float, f2: Float, f4: Float, f5: Float): ModifierChain =
    modifier.then(BorderElement(color, secondColor, stroke, secondStroke, f1, f2, f4, f5))
/**
 * Arguments are reordered for the element: the three floats come first, then colors, strokes,
 * progress and onDraw.
 */
fun gradientBorder(modifier: ModifierChain, progress: Function0<*>, color: Long, secondColor: Long, stroke: StrokeStyle, secondStroke: StrokeStyle, f1: Float, onDraw: Function1<*, *>, f2: Float, f4: Float): ModifierChain =
    modifier.then(GradientBorderElement(f1, f2, f4, color, secondColor, stroke, secondStroke, progress, onDraw))
fun scrollableModifier(modifier: ModifierChain, context: FetchContext, block: Function2<*, *, *>): ModifierChain {
    val orientation = Axis.Vertical
    return modifier.then(ScrollableElement(context, block))
}
/**
 * Returns null when the parent data is missing or is not a LayoutTag, because the safe cast yields
 * null.
 */
fun getLayoutTag(measurable: MeasuredItem): Any? {
    val tagged = measurable.parentData() as? LayoutTag
    return tagged?.tag
}

/**
 * Consuming the configuration local makes this call depend on it, so the string is looked up again
 * after a configuration change even though the value itself is not used.
 */
fun getStringResource(id: Int, composer: GroupComposer): String {
    composer.consume(LocalConfiguration)
    val context = composer.consume(LocalContext) as Context
    return context.resources.getString(id)
}

fun rememberCustomColors(composer: GroupComposer): CombinedInsets =
    CombinedInsets(InsetsHolders.current(composer).primaryInsets, InsetsHolders.current(composer).secondaryInsets)
/**
 * The element receives the four floats first, then colors, strokes, progress and onDraw.
 */
fun drawGradientFill(modifier: ModifierChain, progress: Function0<*>, onDraw: Function1<*, *>, color: Long, secondColor: Long, stroke: StrokeStyle, secondStroke: StrokeStyle, f1: Float, f2: Float, f4: Float, f5: Float): ModifierChain =
    modifier.then(GradientFillElement(f1, f2, f4, f5, color, secondColor, stroke, secondStroke, progress, onDraw))
/**
 * Rebuilds path from cubic segments. Each segment must be a CubicSegment whose points hold at
 * least six values. A moveTo to the first segment's start is followed by one cubicTo per segment,
 * using points 2 to 5 as control points and endX/endY as the end. With closeBoth, the whole
 * sequence is appended a second time. An empty list leaves a rewound path with only close applied
 * and no rotation.
 */
fun drawArrowPath(path: PathWrapper, closeBoth: Boolean, cubics: IndexedList, centerX: Float, centerY: Float) {
    path.rewind()
    val androidPath: Path = path.path
    val count = cubics.count()
    var first: CubicSegment? = null
    var isFirst = true
    for (index in 0 until count) {
        val cubic = cubics.get(index) as CubicSegment
        if (isFirst) {
            val points = cubic.points
            androidPath.moveTo(points[0], points[1])
            first = cubic
            isFirst = false
        }
        val points = cubic.points
        androidPath.cubicTo(points[2], points[3], points[4], points[5], cubic.endX(), cubic.endY())
    }
    if (closeBoth) {
        val secondCount = cubics.count()
        var isFirstAgain = true
        for (index in 0 until secondCount) {
            val cubic = cubics.get(index) as CubicSegment
            if (isFirstAgain) {
                val points = cubic.points
                path.moveTo(points[0], points[1])
                isFirstAgain = false
            }
            val points = cubic.points
            androidPath.cubicTo(points[2], points[3], points[4], points[5], cubic.endX(), cubic.endY())
        }
    }
    androidPath.close()
    // The shape is rotated by 270 minus the angle of its first point around the center. A first
    // point straight right of the center gives atan2 = 0, so the rotation is 270 degrees. A point
    // below it gives 90 degrees, so the rotation is 180.
    if (first != null) {
        // Angle in degrees from the center to the first point of the outline.
        val angle = (kotlin.math.atan2(
            ((cubics.get(0) as CubicSegment).points[1] - centerY).toDouble(),
            ((cubics.get(0) as CubicSegment).points[0] - centerX).toDouble()
        ).toFloat() * 180.0 / 3.141592653589793).toFloat()

        val matrix = Matrices.create()
        Matrices.rotateZ(matrix, -angle + 270)
        path.transform(matrix)
    }
}

/**
 * The AccessibilityFlag is created once from enabled; later values of enabled do not replace it.
 * An observer and a disposal action over the flag and the AccessibilityManager are rebuilt
 * whenever either changes. Both are handed to observeLifecycle for the current lifecycle owner,
 * and the same flag object is returned on every pass.
 */
fun rememberAccessibilityState(enabled: Boolean, composer: GroupComposer): AccessibilityFlag {

    val manager = (composer.consume(LocalContext) as Context)
        .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    var flagValue = composer.rememberedValue()
    val empty = Composers.empty
    if (flagValue === empty) {
        flagValue = AccessibilityFlag(enabled)
        composer.updateRememberedValue(flagValue)
    }
    val accessibilityEnabled = flagValue as AccessibilityFlag

    val owner = composer.consume(LifecycleLocals.owner) as LifecycleOwner

    val observerChanged = composer.changed(accessibilityEnabled) or composer.changedInstance(manager)
    var observerValue = composer.rememberedValue()
    if (observerChanged || observerValue === empty) {
        observerValue = AccessibilityCallbacks(accessibilityEnabled, manager, 4)
        composer.updateRememberedValue(observerValue)
    }
    val observer = observerValue as Function1<*, *>

    val disposableChanged = composer.changed(accessibilityEnabled) or composer.changedInstance(manager)
    var disposable = composer.rememberedValue()
    if (disposableChanged || disposable === empty) {
        disposable = PairCapture(accessibilityEnabled, manager, 17)
        composer.updateRememberedValue(disposable)
    }

    // A changed mask of 0 leaves every slot unfilled, so observeLifecycle compares owner, observer
    // and disposable itself.
    observeLifecycle(owner, observer, disposable as Function0<*>, composer, 0)

    return accessibilityEnabled
}
/**
 * The DragState is recreated only when mover changes; listState is captured at creation. An event
 * channel is made once. Three effects follow: a side effect over the channel and listState, a
 * launched effect consuming the channel into the DragState, and a DragHandle rebuilt when density
 * or the holder changes.
 */
fun rememberDragState(listState: ListState, mover: ItemMover, composer: GroupComposer, changed: Int): DragHandle {
    val moverChanged = composer.changed(mover)
    var holderValue = composer.rememberedValue()
    val empty = Composers.empty
    if (moverChanged || holderValue === empty) {
        holderValue = DragState(listState, mover)
        composer.updateRememberedValue(holderValue)
    }
    val dragStateHolder = holderValue as DragState
    var channelValue = composer.rememberedValue()
    if (channelValue === empty) {
        // Created only on the first pass, so later passes reuse the same channel and the instance
        // check below stays false.
        channelValue = Channels.create(-1, 6, null)
        composer.updateRememberedValue(channelValue)
    }
    val activeIndex = channelValue as EventChannel
    val channelChanged = composer.changedInstance(activeIndex)
    // listState is compared only when (changed & 0xe) xor 6 exceeds 4. A slot value of 0 gives 6,
    // so it is compared. A value of 2 gives 4, so the comparison is skipped. A value of 4 counts
    // as changed through the second test.
    val indexObserved = ((((changed and 0xe) xor 6) > 4 && composer.changed(listState)) || (changed and 6) == 4) or channelChanged
    var sideEffect = composer.rememberedValue()
    if (indexObserved || sideEffect === empty) {
        sideEffect = PairCapture(activeIndex, listState, 18)
        composer.updateRememberedValue(sideEffect)
    }
    Effects.sideEffect(sideEffect as Function0<*>, composer)
    val handlerChanged = composer.changedInstance(activeIndex) or composer.changed(dragStateHolder)
    var dragHandler = composer.rememberedValue()
    if (handlerChanged || dragHandler === empty) {
        dragHandler = ChannelConsumer(activeIndex, dragStateHolder, null, 6)
        composer.updateRememberedValue(dragHandler)
    }
    Effects.launchedEffect(dragStateHolder, activeIndex, dragHandler as Function2<*, *, *>, composer)
    val density = composer.consume(PlatformLocals.density) as DensityValue
    // Assigned on every pass, before the handle check, so the holder always carries the current
    // density even when the handle is reused.
    dragStateHolder.density = density
    val stateChanged = composer.changed(density) or composer.changed(dragStateHolder)
    var hookState = composer.rememberedValue()
    if (stateChanged || hookState === empty) {
        hookState = DragHandle(dragStateHolder)
        composer.updateRememberedValue(hookState)
    }
    return hookState as DragHandle
}
/**
 * Int.MAX_VALUE is returned untouched as an unbounded value. Other results clamp at zero: (5, 8)
 * gives 0 and (10, 3) gives 7.
 */
fun subtractNonNegative(value: Int, amount: Int): Int {
    if (value == Int.MAX_VALUE) return value
    val result = value - amount
    return if (result < 0) 0 else result
}

fun drawArrow(
    polygon: PolygonShape,
    path: PathWrapper,
    closeBoth: Boolean,
    mask: Int,
) {
    // Bit 4 of mask forces closeBoth off, so the outline is drawn once. The polygon's center is
    // split into x and y for the rotation step in drawArrowPath.
    val animatedDots = if ((mask and 4) != 0) false else closeBoth
    val reorderMode = polygon.cubics
    val lifecycle = polygon.center
    val elapsedPct = Offsets.x(lifecycle)
    val totalDuration = Offsets.y(lifecycle)
    drawArrowPath(path, animatedDots, reorderMode, elapsedPct, totalDuration)
}
