@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import app.foundation.BoxLayouts
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import app.player.session.DrawableResource
import app.resources.Drawables
import app.resources.PainterResources
import app.runtime.ComposeComposer
import app.runtime.ComposerHelpers
import app.text.FontWeights
import app.unit.TextUnits

/**
 * A group of two-argument lambdas; [variant] selects which one runs.
 */
class PlayerControlsLambda(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is not used; only the second one selects the lambda.
    constructor(unused: Int, variant: Int) : this(variant)

    /**
     * p1 and p2 are cast per variant, so a caller passing the wrong types for the chosen variant
     * gets a ClassCastException rather than a null result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = BaseModifier.INSTANCE
        return when (variant) {
            // The player's control icons and labels (variants 16 to 26); the other variants are in
            // PlayerControlsOtherKinds.kt (out of the build, README).
            16 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.playAudio.value as DrawableResource, composer, 0),
                        "Play Audio", null, 0L, composer, 56, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Variants 17 and 24 build a centred box node by hand. The policy, key hash,
                    // locals and modifier are all read before the node is started.
                    val measurePolicy = BoxLayouts.measurePolicyFor(Alignments.CENTER, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localValues = composer.currentLocalValues()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeSetters.FACTORY
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused. The set calls below then apply to whichever node is current.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash,
                    // reconcile, modifier. The reconcile step sits between the key hash and the
                    // modifier.
                    ComposerHelpers.setNodeProperty(measurePolicy, composer, NodeSetters.SET_MEASURE_POLICY)
                    ComposerHelpers.setNodeProperty(localValues, composer, NodeSetters.SET_LOCAL_VALUES)
                    ComposerHelpers.setCompositeKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    ComposerHelpers.reconcileNode(composer, NodeSetters.RECONCILE)
                    ComposerHelpers.setNodeProperty(materialized, composer, NodeSetters.SET_MODIFIER)
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.forward15.value as DrawableResource, composer, 0),
                        "Forward 15 seconds", null, 0L, composer, 56, 12
                    )
                    // The small bold "15" is drawn after the icon inside the same box, so it
                    // appears on top of the icon, centred.
                    TextComposable.text(
                        "15", null, 0L, TextUnits.sp(8), null, FontWeights.BOLD, null, 0L, null,
                        TextUnits.textUnitOf(1.0F, 4294967296L), 0, false, 0, 0, null, composer, 1597446, 0, 260014
                    )
                    // This closes the node opened by startReusableNode; passing true marks it as a
                    // node group.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.text(
                        "Forward 15s", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // No content description is given, so this icon relies on nearby text such as
                    // variant 18's label.
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.forward15.value as DrawableResource, composer, 0),
                        null, null, 0L, composer, 56, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.next.value as DrawableResource, composer, 0),
                        "Next", null, 0L, composer, 56, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.reading.value as DrawableResource, composer, 0),
                        "Switch to reading.", null, 0L, composer, 56, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.settings.value as DrawableResource, composer, 0),
                        "Settings button", null, 0L, composer, 56, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.previous.value as DrawableResource, composer, 0),
                        "Previous", null, 0L, composer, 56, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = BoxLayouts.measurePolicyFor(Alignments.CENTER, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localValues = composer.currentLocalValues()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeSetters.FACTORY
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeProperty(measurePolicy, composer, NodeSetters.SET_MEASURE_POLICY)
                    ComposerHelpers.setNodeProperty(localValues, composer, NodeSetters.SET_LOCAL_VALUES)
                    ComposerHelpers.setCompositeKeyHash(composer, keyHash, NodeSetters.SET_KEY_HASH)
                    ComposerHelpers.reconcileNode(composer, NodeSetters.RECONCILE)
                    ComposerHelpers.setNodeProperty(materialized, composer, NodeSetters.SET_MODIFIER)
                    // Mirrors variant 17 with the replay icon; keep the two in step when changing
                    // the layout.
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.replay15.value as DrawableResource, composer, 0),
                        "Back 15 seconds", null, 0L, composer, 56, 12
                    )
                    TextComposable.text(
                        "15", null, 0L, TextUnits.sp(8), null, FontWeights.BOLD, null, 0L, null,
                        TextUnits.textUnitOf(1.0F, 4294967296L), 0, false, 0, 0, null, composer, 1597446, 0, 260014
                    )
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.text(
                        "Back 15s", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.replay15.value as DrawableResource, composer, 0),
                        null, null, 0L, composer, 56, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> throw IllegalArgumentException("variant " + variant)
        }
    }
}
