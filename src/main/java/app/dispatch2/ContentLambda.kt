/*
 * Dispatches on a fixed selector to one of twelve behaviours behind a single two-argument callback
 * type. Selector 0 treats the arguments as a SavedValueHolder and an extra value, runs the wrapped
 * content to get a list and checks each item against the holder's registry before copying it.
 * Every other selector treats them as a composer and a flags integer. Unless the composer says to
 * skip, it builds a modifier, starts a node, writes measure policy, locals, key hash and modifier
 * into it, then runs the wrapped content inside it. The composer branches differ only in the
 * modifier they build and, for the fallback, one policy flag.
 */
package app.dispatch2

import checks.Requirements

import composition.ComposeComposer
import composition.ComposerHelpers

import dimens.Dimens

import app.events.util.AppEventUtils

import layouts.AlignModifier
import layouts.BoxLayouts
import layouts.ComposeLocalProvider
import layouts.LayoutCompose
import layouts.WeightModifier

import material.Offsets
import material.RowStyles

import measure.Tags

// Selector 0 saves a list through the holder; the others emit a box layout node around the content.
class ContentLambda(
    val selector: Int,
    val content: Function2<Any?, Any?, Any?>,
) : Function2<Any?, Any?, Any?> {

    /**
     * The result depends on the branch: selector 0 returns a copied list or null, and every other
     * selector returns Unit after emitting or skipping. A selector outside 0 to 10, including a
     * negative one, falls into the else branch instead of failing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {

        0 -> {

            var resultSet: MutableList<Any?>? = null
            // The casts fail with ClassCastException when p1 is not a SavedValueHolder or when the
            // content's result is not a List; nothing checks the types first.
            val scope = p1 as SavedValueHolder
            val products = content.invoke(scope, p2) as List<Any?>

            // Validation covers the whole list before any copy is made, so a single unsaveable
            // item throws and nothing is returned.
            for (index in products.indices) {

                val item = products[index]
                // Null items are accepted without consulting the registry.
                if (item != null) {
                    val registry = scope.registry
                    // The registry is read again on each iteration, and when the holder has none,
                    // every item passes. For example, with items [a, b] where the registry rejects
                    // b, the exception names index 1.
                    if (registry != null && !registry.canBeSaved(item)) {
                        throw IllegalArgumentException(
                            "item at index $index can't be saved: $item",
                        )
                    }
                }
            }

            // An empty list yields null instead of an empty copy, so an empty input and having
            // nothing to save give the same result.
            if (products.isNotEmpty()) {
                // The copy separates the returned list from the one the content produced, so later
                // changes to that list do not alter what was returned.
                resultSet = ArrayList(products)
            }

            resultSet
        }

        1 -> {

            // From here on, p1 must be a ComposeComposer and p2 an Int; a value of any other type
            // fails the cast.
            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            // The second argument is (flags and 3) != 2, because infix and binds tighter than !=.
            // Flags 6 gives 6 and 3 = 2, so false, while flags 7 gives 3, so true. The first
            // argument keeps only bit 0, so 6 gives 0 and 7 gives 1. When shouldRun returns false,
            // the whole branch reduces to skipGroup.
            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }

                // A weight of 1 with the second flag false is combined with the weighted row style
                // to form the base modifier.
                val base = LayoutCompose.styled(
                    WeightModifier(1f, false),
                    RowStyles.weighted,
                )

                // Center vertical alignment is chained after the weighted base with then, so it
                // follows the weight in the modifier chain.
                val scroll = base.then(
                    AlignModifier(ui.AlignmentCompanion.centerVertical),
                )

                // The policy aligns children to the origin alignment. The false flag is the same
                // in every composer branch except the fallback, which passes true.
                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false,
                )

                // The key hash is read before the node starts, and it is later compared with the
                // next slot value to decide whether the node's key hash must be written.
                val time = composer.keyHash.hashCode()
                // Locals are captured here and written into the node below, so the node receives
                // the locals that are current at this point.
                val snapshot = composer.currentLocals()

                // The modifier is materialised with this composer before startNode, like the other
                // values gathered above, so no work is done between opening the node and setting
                // it up.
                val context = ui.ComposedModifier.materialize(
                    scroll,
                    composer,
                )

                // Every setter below expects an open node, so startNode must come before both
                // createNode and useNode.
                composer.startNode()

                // While inserting, a fresh node comes from the factory; otherwise the node already
                // at this position is reused and the setters update it in place.
                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                // Policy, locals, key hash and modifier are written in the same fixed order in
                // every branch. ComposerHelpers.setValue receives the value, the composer and the
                // setter to apply.
                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                // The key hash setter runs only when inserting or when the next slot holds a
                // different value, so an unchanged hash on a later pass skips the call. The hash
                // is passed twice, once as the stored value and once as the setter argument.
                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                // The modifier is set last, after the node's policy and locals are in place.
                ComposerHelpers.setValue(
                    context,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                // The wrapped content is invoked through the helper with 0 as its flags, so it
                // does not receive this call's flags.
                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                // On the skip path none of the values above are computed, and no node is started
                // or updated.
                composer.skipGroup()
            }
            // Every composer branch returns Unit, so only selector 0 produces a meaningful value.
            Unit
        }

        // Same node setup as selector 1; only the modifier changes to no weight, the full row
        // style and bottom alignment.
        2 -> {

            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                // The base starts from the empty modifier, so the full row style is the only
                // sizing applied before alignment.
                val base = LayoutCompose.styled(
                    ui.ModifierCompanion.empty,
                    RowStyles.full,
                )
                // Bottom alignment is chained after the full row style, mirroring how selector 1
                // chains center alignment after its weight.
                val scroll = base.then(
                    AlignModifier(ui.AlignmentCompanion.bottomVertical),
                )

                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false,
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                val context = ui.ComposedModifier.materialize(
                    scroll,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                ComposerHelpers.setValue(
                    context,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }

        // Differs from selector 4 only in the padding value: content padding here, section padding
        // there.
        3 -> {

            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                // Padding is built on the empty modifier with the content padding as the first
                // value, 0f as the second and 2 as the last argument. No alignment is chained on
                // afterwards.
                val context = ComposeLocalProvider.withPadding(
                    ui.ModifierCompanion.empty,
                    Dimens.contentPadding,
                    0f,
                    2,
                )

                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false,
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                // The padded modifier is the one materialised and later written as the node's
                // modifier.
                val upsert = ui.ComposedModifier.materialize(
                    context,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                ComposerHelpers.setValue(
                    upsert,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }

        // A separate case with the same call shape as selector 3, so changing one padding branch
        // leaves the other unchanged.
        4 -> {

            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                // Section padding takes the place of content padding; the 0f and 2 arguments match
                // selector 3.
                val context = ComposeLocalProvider.withPadding(
                    ui.ModifierCompanion.empty,
                    Dimens.sectionPadding,
                    0f,
                    2,
                )

                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false,
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                val upsert = ui.ComposedModifier.materialize(
                    context,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                ComposerHelpers.setValue(
                    upsert,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }

        // Selectors 5 through 8 are the same branch repeated: each materialises the empty
        // modifier, so the node gets no sizing, padding or offset of its own. Editing one of them
        // does not change the others.
        5 -> {

            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                // The policy is built before the key hash and locals are read, matching the order
                // used in every other composer branch.
                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false,
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                // Even the empty modifier goes through materialize with the composer, so the node
                // always receives a modifier value.
                val upsert = ui.ComposedModifier.materialize(
                    ui.ModifierCompanion.empty,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                ComposerHelpers.setValue(
                    upsert,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }

        // Same as selector 5; because it is a separate case, a change here affects only selector
        // 6.
        6 -> {

            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false,
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                val upsert = ui.ComposedModifier.materialize(
                    ui.ModifierCompanion.empty,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                ComposerHelpers.setValue(
                    upsert,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }

        // Same as selector 5; a change here affects only selector 7.
        7 -> {

            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false,
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                val upsert = ui.ComposedModifier.materialize(
                    ui.ModifierCompanion.empty,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                ComposerHelpers.setValue(
                    upsert,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }

        // Same as selector 5; a change here affects only selector 8.
        8 -> {

            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                val upsert = ui.ComposedModifier.materialize(
                    ui.ModifierCompanion.empty,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                ComposerHelpers.setValue(
                    upsert,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }

        // Offsets the node by Offsets.step on the first axis and 0 on the second; selector 10 uses
        // the negated step.
        9 -> {

            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                val context = LayoutCompose.offsetBy(
                    ui.ModifierCompanion.empty,
                    Offsets.step,
                    0,
                )

                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false,
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                // The offset modifier is the one materialised and written into the node; no
                // alignment or padding is added.
                val upsert = ui.ComposedModifier.materialize(
                    context,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                ComposerHelpers.setValue(
                    upsert,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }

        10 -> {

            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                // Negating the step mirrors selector 9. For a step of 8, selector 9 shifts by 8
                // and this branch by -8, with 0 on the second axis in both.
                val context = LayoutCompose.offsetBy(
                    ui.ModifierCompanion.empty,
                    -Offsets.step,
                    0,
                )

                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    false,
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                val upsert = ui.ComposedModifier.materialize(
                    context,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }

                ComposerHelpers.setValue(
                    upsert,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }

        else -> {

            // Every selector other than 0 to 10 lands here, so an unexpected selector still emits
            // a node instead of failing.
            val composer = p1 as ComposeComposer
            val flags = p2 as Int

            if (composer.shouldRun(flags and 1, flags and 3 != 2)) {

                // The empty modifier is tagged with the literal Container, and the tag is the only
                // modifier applied.
                val context = Tags.tag(
                    ui.ModifierCompanion.empty,
                    "Container",
                )

                // Only this branch passes true to the measure policy; all other composer branches
                // pass false.
                val collect = BoxLayouts.measurePolicy(
                    ui.AlignmentCompanion.origin,
                    true,
                )

                val time = composer.keyHash.hashCode()
                val snapshot = composer.currentLocals()

                val upsert = ui.ComposedModifier.materialize(
                    context,
                    composer,
                )

                composer.startNode()

                if (composer.inserting) {
                    composer.createNode(
                        node.ComposeNodeSetters.nodeFactory,
                    )
                } else {
                    composer.useNode()
                }

                ComposerHelpers.setValue(
                    collect,
                    composer,
                    node.ComposeNodeSetters.setPolicy,
                )

                ComposerHelpers.setValue(
                    snapshot,
                    composer,
                    node.ComposeNodeSetters.setLocals,
                )

                // This is the same conditional key-hash write as in the other branches; the
                // nextSlot comparison keeps the setter from running when the stored hash already
                // matches.
                if (composer.inserting || composer.nextSlot() != time) {
                    AppEventUtils.applyAndBind(
                        time,
                        composer,
                        time,
                        node.ComposeNodeSetters.setKeyHash,
                    )
                }
                ComposerHelpers.setValue(
                    upsert,
                    composer,
                    node.ComposeNodeSetters.setModifier,
                )

                // The content runs last, inside the node set up above, with flags 0 as in every
                // composer branch.
                AppEventUtils.invokeAndSetFlag(
                    0,
                    composer,
                    content,
                    true,
                )

            } else {
                composer.skipGroup()
            }
            Unit
        }
    }
}
