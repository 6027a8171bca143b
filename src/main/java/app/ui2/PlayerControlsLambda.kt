@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import app.foundation.BoxLayouts
import app.modifier.Alignments
import app.modifier.BaseModifier
import app.modifier.ModifierMaterializer
import app.node.NodeSetters
import org.jetbrains.compose.resources.DrawableResource
import app.resources.Drawables
import app.resources.PainterResources
import androidx.compose.runtime.Composer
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
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            // Variants 0 to 3 and 6 to 9 hand the second argument to one of the four intrinsic
            // size queries. Both groups cover the same four queries in a different order, so each
            // index has to stay paired with the query its callers expect.
            0 -> (p1 as IntrinsicSizer).minWidth(p2 as Int)
            1 -> (p1 as IntrinsicSizer).maxWidth(p2 as Int)
            2 -> (p1 as IntrinsicSizer).minHeight(p2 as Int)
            3 -> (p1 as IntrinsicSizer).maxHeight(p2 as Int)
            4 -> {
                p1 as SaveScope
                // Saves only the two current indices, as a two-element list in first, second
                // order; a restorer must read them back in that order.
                val pair = p2 as IndexPair
                ArrayUtils.listOf(arrayOf(pair.first.currentIndex(), pair.second.currentIndex()))
            }
            5 -> {
                p1 as SaveScope
                (p2 as ControlsHolder).controls.current.value as ControlsState
            }
            6 -> (p1 as IntrinsicSizer).maxHeight(p2 as Int)
            7 -> (p1 as IntrinsicSizer).maxWidth(p2 as Int)
            8 -> (p1 as IntrinsicSizer).minWidth(p2 as Int)
            9 -> (p1 as IntrinsicSizer).minHeight(p2 as Int)
            10 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                // Bit 0 of changed is passed on as its own flag. The low two bits equal to 2 means
                // nothing changed, so the body may be skipped; any other value forces it to run.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.text(
                        "Choose target language", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 262142
                    )
                } else {
                    // Skipping keeps the composer's group slots aligned with the previous
                    // composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                // This variant emits nothing even when it runs, so only the skip path has any
                // effect.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p1 as ComposeComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the other icons, this one passes the shared modifier and its own flag
                    // values 440 and 8, so its call shape differs from the rest.
                    IconComposable.icon(
                        PainterResources.painterFor(Drawables.back.value as DrawableResource, composer, 0),
                        "Back", modifier, 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val composer = p1 as ComposeComposer
                p2 as Int
                // The group key must stay fixed between compositions so the composer can match
                // this group on the next pass.
                composer.startReplaceGroup(1944422522)
                val insets = InsetsHolder.current(composer).systemBars
                // The group is closed before the insets are returned, so the caller receives a
                // value, not an open group.
                composer.endGroup(false)
                insets
            }
            14 -> {
                val composer = p1 as ComposeComposer
                p2 as Int
                // Only the low bit is forwarded; whatever flags the caller passed in p2 are not
                // used.
                PreviousNextTapHints(ComposerHelpers.updateChangedFlags(1), composer)
                Unit
            }
            15 -> {
                val composer = p1 as ComposeComposer
                p2 as Int
                PlaceholderIcon(ComposerHelpers.updateChangedFlags(1), composer)
                Unit
            }
*/
            // The player's control icons and labels (variants 16 to 26); the other variants are in
            // this file's comment blocks (out of the build, README).
            16 -> {
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
                val composer = p1 as Composer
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
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            27 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // This is a fold step for building a context's text. The first element starts the
                // string, and each later one is added after ", ". For example, "" and A gives "A",
                // then "A" and B gives "A, B".
                if (acc.length == 0) element.toString() else acc + ", " + element
            }
            28 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Any element with the same key is removed first, so the new element replaces it
                // instead of appearing twice.
                val removed = acc.minusKey(element.key)
                // If nothing is left, the result is just the element on its own.
                if (removed !== EmptyCoroutineContext) {
                    // Keep the interceptor last so it is found quickly.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        result = LinkedContext(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // The interceptor always ends up outermost. Example: acc = [X, I] plus E
                        // gives (I, (E, X)); acc = [I] plus E gives (I, E).
                        result = if (left === EmptyCoroutineContext) {
                            LinkedContext(interceptor, result)
                        } else {
                            LinkedContext(interceptor, LinkedContext(element, left))
                        }
                    }
                }
                result
            }
            else -> {
                // In the fallback, styled text is saved as a mutable list of the plain text
                // followed by its saved annotations.
                val scope = p1 as SaveScope
                val text = p2 as StyledText
                ArrayUtils.mutableListOf(
                    arrayOf<Any?>(text.text, TextSavers.save(text.annotations, TextSavers.annotationsSaver, scope))
                )
            }
*/
            else -> throw IllegalArgumentException("variant " + variant)
        }
    }
}
