/*
 * Provides one callable that stands in for many separate slot lambdas: the integer captured at
 * construction picks a branch, and the shared SlotState supplies or receives the data that branch
 * works on. Branch 0 is a layout callback that takes two Bounds, computes where their overlap sits
 * inside the second one and writes the packed result into the state. Every other branch is a
 * composable body taking a Composer and change flags. It either emits its UI (labels, buttons, a
 * text field, or a box, column or row node) or skips to the end of its group. Click and change
 * handlers are created once per slot and kept in the composer's remembered slot.
 */
package app.ui2

import DS.review.ReviewContents
import DS.submit.SubmitContents
import actions.SemanticsBlock
import closing.CloseContents
import fonts.FontWeights
import foundation.Arrangements
import foundation.BoxPolicies
import foundation.ColumnPolicies
import foundation.RowPolicies
import foundation.SizeModifiers
import foundation.Spacers
import geometry.Bounds
import graphics.ColorAlphaValue
import graphics.TooltipAlignment
import helpers.NodeHelpers
import labels.ConfirmContents
import lambdas.ComposableContents
import modifier.Alignments
import modifier.BaseModifier
import modifier.ComposableModifiers
import node.ComposeNodeSetters
import reader.ReaderContents
import app.dictionary.ui.ReaderState
import readercontent.ReaderContent
import androidx.compose.runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerHelpers
import runtime.SlotState
import semantics.SemanticsModifiers
import stateactions.StateAction
import stateactions.StateUpdate
import statetoggles.StateToggle
import textstyle.TextStyleCopies
import units.TextUnits

/**
 * One instance serves one slot: currentCursorPosition fixes which branch of invoke runs for the
 * lifetime of the object. hasBeenEdited is shared with the rest of the screen, and its value is
 * read as a different type per branch: a Function2 in 1, ReaderState in 3 to 5, String in 8 and
 * CharSequence in 11. Branch 0 writes a ColorAlphaValue into it. Branches 2, 6, 7, 9, 10 and the
 * fallback pass the state itself into their handlers or content. A value of the wrong type there
 * ends in a ClassCastException.
 */
class ContentSlotBlock(
    @JvmField val hasBeenEdited: SlotState,
    @JvmField val currentCursorPosition: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Branch 0 expects two Bounds, and every other branch expects a Composer and an Int of change
     * flags. The casts at the top of each branch throw if a caller passes anything else.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val index = currentCursorPosition
        // Declared outside the when and set to 1.0 so that, in branch 0, a target lying wholly
        // above the anchor keeps 1.0 without an explicit assignment. Branch 0 is the only one that
        // uses it.
        var fractionHeight = 1.0f
        // The empty modifier every branch builds its own modifiers from.
        val modifier = BaseModifier.instance
        // Sentinel that rememberedValue returns when nothing has been stored yet in the current
        // slot; branches compare against it by identity.
        val empty = ComposerConstants.empty
        when (index) {
            0 -> {
                val anchor = first as Bounds
                val target = second as Bounds
                val popupOffset = PopupDefaults.offset
                val targetLeft = target.left
                val targetBottom = target.bottom
                val targetRight = target.right
                val targetTop = target.top
                val anchorRight = anchor.right
                val anchorTop = anchor.top
                val anchorBottom = anchor.bottom
                val anchorLeft = anchor.left
                // Fractions locate the middle of the overlap between both bounds inside the target
                val fractionWidth: Float
                // Horizontal cases: a target wholly left of the anchor (its right at or before the
                // anchor's left) gives 1.0. A target at or right of the anchor's right edge gives
                // 0.0. Only an overlap computes a real fraction.
                if (targetLeft < anchorRight) {
                    if (targetRight <= anchorLeft) {
                        fractionWidth = 1.0f
                    } else if (target.width() != 0) {
                        val start = Math.max(anchorLeft, targetLeft)
                        fractionWidth =
                            ((Math.min(anchor.right, targetRight) + start) / 2 - targetLeft).toFloat() / target.width()
                    } else {
                        // A zero-width target gives 0.0 instead of dividing by zero.
                        fractionWidth = 0.0f
                    }
                } else {
                    fractionWidth = 0.0f
                }
                // Vertical cases mirror the horizontal ones. A target at or below the anchor's
                // bottom gives 0.0, and a zero-height target also gives 0.0. A target wholly above
                // the anchor falls through with the initial 1.0.
                if (targetTop < anchorBottom) {
                    if (targetBottom > anchorTop) {
                        if (target.height() != 0) {
                            val start = Math.max(anchorTop, targetTop)
                            fractionHeight =
                                ((Math.min(anchorBottom, targetBottom) + start) / 2 - targetTop).toFloat() / target.height()
                        } else {
                            fractionHeight = 0.0f
                        }
                    }
                } else {
                    fractionHeight = 0.0f
                }
                // The two fractions are packed into one value and stored in the shared state as a
                // ColorAlphaValue, which is how branch 0 hands its result back instead of
                // returning it.
                val bounds = TooltipAlignment.pack(fractionWidth, fractionHeight)
                hasBeenEdited.value = ColorAlphaValue(bounds)
            }
            1 -> {
                val composer = first as Composer
                val flags = second as Int
                // Each composable branch runs its body only when the composer says it must
                // execute. Otherwise skipToGroupEnd keeps the output from the previous
                // composition, so nothing below is rebuilt.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var properties = composer.rememberedValue()
                    // The properties block is created on the first composition only and stored in
                    // the remembered slot. Later passes get the same instance back, so the
                    // semantics modifier is built from an unchanged object.
                    if (properties === empty) {
                        properties = SemanticsBlock(18)
                        composer.updateRememberedValue(properties)
                    }
                    val semanticsModifier =
                        SemanticsModifiers.semantics(modifier, false, properties as Function1<Any?, Unit>)
                    // Box measure policy built from the shared box alignment; the false argument
                    // is passed through unchanged to BoxPolicies.create.
                    val boxPolicy = BoxPolicies.create(Alignments.boxAlignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposableModifiers.materialize(semanticsModifier, composer)
                    val factory = ComposeNodeSetters.nodeFactory
                    // A layout node is emitted by hand. A new node is created while the composer
                    // is inserting, and the existing one is reused on recomposition. The setters
                    // that follow then apply policy, locals, key hash and modifier to whichever
                    // node is current.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(boxPolicy, composer, ComposeNodeSetters.setMeasurePolicy)
                    ComposerHelpers.set(localMap, composer, ComposeNodeSetters.setLocalMap)
                    val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs from the current hash, which avoids redundant node updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.set(materialized, composer, ComposeNodeSetters.setModifier)
                    // The box content is whatever Function2 the shared state currently holds; a
                    // non-function value fails at this cast.
                    NodeHelpers.renderContent(
                        0,
                        composer,
                        hasBeenEdited.value as Function2<Composer, Int, Unit>,
                        true
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var next = composer.rememberedValue()
                    if (next === empty) {
                        // Click handler for the dismiss button, built from the shared state once
                        // and remembered, so every recomposition passes the same instance to
                        // textButton.
                        next = StateAction(hasBeenEdited, 14)
                        composer.updateRememberedValue(next)
                    }
                    Controls.textButton(
                        next as Function0<Unit>, null, false, null, null, null,
                        ReaderContents.dismissButtonContent, composer, 805306374, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Shows the title from the ReaderState held in the shared state. The text call
                    // receives 2 and 1 among its positional options; the trailing Ints are the
                    // composer's change and default masks for that call.
                    Label.text(
                        (hasBeenEdited.value as ReaderState).title, null, 0L, 0L, null, null, null, 0L, null, 0L,
                        2, false, 1, 0, null, composer, 0, 24960, 241662
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Shows the playback speed's string form followed by "x", using the
                    // typography's label style copied with the label font weight; the other copy
                    // arguments keep their defaults.
                    Label.text(
                        "${(hasBeenEdited.value as ReaderState).playbackSpeed}x", null, 0L, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0,
                        TextStyleCopies.copy(
                            (composer.consume(TypographyLocals.localTypography) as TextStyles).labelStyle,
                            0L, 0L, FontWeights.labelWeight, null, 0L, null, 0, 0L, null, null, 16777211
                        ),
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Shows the progress value's string form followed by "%" at 12 sp with the
                    // caption font weight and no explicit style.
                    Label.text(
                        "${(hasBeenEdited.value as ReaderState).progressPercent}%", null, 0L, TextUnits.sp(12), null,
                        FontWeights.captionWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262062
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A full-width content row whose body is a remembered ReaderContent bound to
                    // the same shared state; the key keeps that lambda stable across
                    // recompositions.
                    Controls.contentRow(
                        SizeModifiers.fillWidth(modifier, 1.0f), null, null, null,
                        ComposableContents.rememberContent(-625309189, ReaderContent(hasBeenEdited, 2), composer),
                        composer, 196614, 30
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Same remember-once pattern as the other buttons; this handler wraps the
                    // shared state with a different argument and drives the review button.
                    var next = composer.rememberedValue()
                    if (next === empty) {
                        next = StateAction(hasBeenEdited, 28)
                        composer.updateRememberedValue(next)
                    }
                    Controls.textButton(
                        next as Function0<Unit>, null, false, null, null, null,
                        ReviewContents.buttonContent, composer, 805306374, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Column node with the shared spacing and alignment. The node is started here
                    // and closed by endGroup at the end of the branch, so every child emitted in
                    // between becomes part of this column.
                    val columnPolicy =
                        ColumnPolicies.create(Arrangements.columnSpacing, Alignments.columnAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposableModifiers.materialize(modifier, composer)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(columnPolicy, composer, ComposeNodeSetters.setMeasurePolicy)
                    ComposerHelpers.set(localMap, composer, ComposeNodeSetters.setLocalMap)
                    ComposerHelpers.setKeyHash(composer, keyHash, ComposeNodeSetters.setCompositeKeyHash)
                    ComposerHelpers.runSetter(composer, ComposeNodeSetters.onCreated)
                    ComposerHelpers.set(materialized, composer, ComposeNodeSetters.setModifier)
                    Label.text(
                        "Your display name will be shown publicly when you leave a written review.", null, 0L,
                        0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                    Spacers.spacer(SizeModifiers.height(modifier, 8f), composer)
                    // The text field shows the String held in the shared state and reports edits
                    // through a remembered StateUpdate over that same state. Typing therefore
                    // changes the value this branch reads on its next composition.
                    val text = hasBeenEdited.value as String
                    var next = composer.rememberedValue()
                    if (next === empty) {
                        next = StateUpdate(hasBeenEdited, 9)
                        composer.updateRememberedValue(next)
                    }
                    SearchTextField.render(
                        text, next as Function1<String, Unit>, null, false, null, ReviewContents.fieldLabel,
                        null, null, null, null, null, true, 0, 0, null, null, composer, 1572912, 8257468
                    )
                    // Closes the column node opened by startNode above; the children must all be
                    // emitted before this call.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val buttonHeight = ActionButtonDefaults.height
                    // The button gets a minimum height from ActionButtonDefaults.height and NaN as
                    // its upper bound, then fills the full width; its content padding is derived
                    // from the same height.
                    val buttonModifier =
                        SizeModifiers.fillWidth(SizeModifiers.heightRange(modifier, buttonHeight, Float.NaN), 1.0f)
                    val padding = ActionButtonDefaults.contentPadding(buttonHeight)
                    var next = composer.rememberedValue()
                    if (next === empty) {
                        // Toggle handler over the shared state, created once and remembered, used
                        // as the submit button's click.
                        next = StateToggle(hasBeenEdited, 6)
                        composer.updateRememberedValue(next)
                    }
                    Controls.filledButton(
                        next as Function0<Unit>, buttonModifier, false, null, null, null, padding,
                        SubmitContents.submitContent, composer, 805306374, 380
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var next = composer.rememberedValue()
                    if (next === empty) {
                        // Another remembered toggle over the shared state, here behind the confirm
                        // button.
                        next = StateToggle(hasBeenEdited, 9)
                        composer.updateRememberedValue(next)
                    }
                    Controls.textButton(
                        next as Function0<Unit>, null, false, null, null, null,
                        ConfirmContents.confirmContent, composer, 805306374, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Full-width row node holding a character counter; like the column branch, its
                    // node stays open until endGroup below.
                    val rowModifier = SizeModifiers.fillWidth(modifier, 1.0f)
                    val rowPolicy = RowPolicies.create(Arrangements.rowSpacing, Alignments.rowAlignment, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposableModifiers.materialize(rowModifier, composer)
                    val factory = ComposeNodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.set(rowPolicy, composer, ComposeNodeSetters.setMeasurePolicy)
                    ComposerHelpers.set(localMap, composer, ComposeNodeSetters.setLocalMap)
                    ComposerHelpers.setKeyHash(composer, keyHash, ComposeNodeSetters.setCompositeKeyHash)
                    ComposerHelpers.runSetter(composer, ComposeNodeSetters.onCreated)
                    ComposerHelpers.set(materialized, composer, ComposeNodeSetters.setModifier)
                    // Counter text built from the current text length, e.g. 42 characters render
                    // as "42/600", styled with the typography's caption style.
                    Label.text(
                        "${(hasBeenEdited.value as CharSequence).length}/600", null, 0L, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.localTypography) as TextStyles).captionStyle,
                        composer, 0, 0, 131070
                    )
                    // Closes the row node; the counter label is its only child.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every index outside 0 to 11 lands here and renders the close button with its own
                // remembered toggle.
                val composer = first as Composer
                val flags = second as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var next = composer.rememberedValue()
                    if (next === empty) {
                        next = StateToggle(hasBeenEdited, 16)
                        composer.updateRememberedValue(next)
                    }
                    Controls.textButton(
                        next as Function0<Unit>, null, false, null, null, null,
                        CloseContents.closeContent, composer, 805306374, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every branch, including a skipped one, ends here with Unit, since the result is only
        // meaningful through side effects on the composer or the shared state.
        return Unit
    }
}
