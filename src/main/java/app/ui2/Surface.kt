/*
 * Holds shared spacing constants and composable helpers for a section surface. drawSection
 * resolves a SectionStyle from the current color scheme, caching it on that scheme after the first
 * build. It wraps the optional title, subtitle and trailing lambdas in styled slot content and
 * hands them, with a semantics modifier, to SurfaceContainer. drawSlotRow emits one layout node
 * that measures five fixed slots through a remembered multi-slot policy. measureConstrainedHeight
 * picks a minimum line height and clamps the content height to the constraints. Each composable
 * opens a restart group and, when endRestartGroup returns a scope, registers a restart block built
 * from its arguments.
 */
package app.ui2

import actions.SemanticsBlock
import colored.ColoredBoxRestart
import foundation.LayoutHelpers
import geometry.ConstraintsUtil
import app.graphics.ColorAlpha
import helpers.NodeHelpers
import lambdas.ComposableContent
import lambdas.ComposableContents
import measure.DensityScope
import measure.LayoutPolicy
import measure.MultiContent
import measure.MultiMeasurePolicy
import modifier.BaseModifier
import modifier.ComposableModifiers
import androidx.compose.ui.Modifier
import node.ComposeNodeSetters
import provider.ContentStyleProvider
import androidx.compose.runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerHelpers
import semantics.SemanticsModifiers
import styled.StyledContent
import app.ui2.AppTypography
import tokens.TypographyToken

object Surface {
    const val smallSpacing = 8f
    const val mediumSpacing = 12f
    const val largeSpacing = 16f
    /**
     * defaultPadding, contentPadding and sectionPadding all chain back to largeSpacing, so each
     * equals 16.
     */
    const val defaultPadding = largeSpacing
    const val contentPadding = defaultPadding
    const val sectionPadding = contentPadding

    /**
     * Section composable. Only the caller's change bits and a comparison of modifier feed the
     * dirty value. The style, width and height passed in are used only when the defaults are
     * skipped; otherwise they are replaced.
     */
    @JvmStatic
    fun drawSection(
        onClick: ComposableContent,
        modifier: Modifier,
        title: Function2<Composer, Int, Unit>?,
        subtitle: Function2<Composer, Int, Unit>?,
        content: Function2<Composer, Int, Unit>?,
        style: SectionStyle?,
        width: Float,
        height: Float,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(487133126)
        // Only modifier is compared against the previous composition here. The other parameters
        // contribute fixed bits from the constant, not real comparisons.
        val dirty = changed or (if (composer.changed(modifier)) 32 else 16) or 0x6c80180
        val finalStyle: SectionStyle?
        var finalWidth = width
        var finalHeight = height
        if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composer.startDefaults()
            // When the caller marks defaults as already provided and the composer has not
            // invalidated them, the default block is skipped and the passed style is kept, along
            // with the passed width and height.
            if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd()
                finalStyle = style
            } else {
                val defaultElevation = SectionDefaults.elevation
                val colorScheme = composer.consume(ColorSchemes.localColors) as AppColorScheme
                var cachedStyle = colorScheme.cachedItemColors
                // The default style is built once and kept on the color scheme
                if (cachedStyle == null) {
                    val containerColor = ColorSchemes.fromToken(colorScheme, AppTypography.containerColor)
                    val headlineColor = ColorSchemes.fromToken(colorScheme, AppTypography.headlineColor)
                    val leadingIconColor = ColorSchemes.fromToken(colorScheme, AppTypography.leadingIconColor)
                    val overlineColor = ColorSchemes.fromToken(colorScheme, AppTypography.overlineColor)
                    val supportingColor = ColorSchemes.fromToken(colorScheme, AppTypography.supportingTextColor)
                    val trailingIconColor = ColorSchemes.fromToken(colorScheme, AppTypography.trailingIconColor)
                    val disabledHeadlineBase = ColorSchemes.fromToken(colorScheme, AppTypography.disabledHeadlineColor)
                    // Each disabled color is the matching token color with its own alpha applied,
                    // so the disabled look is derived from the enabled palette and not stored
                    // separately.
                    val disabledHeadlineColor =
                        ColorAlpha.applyAlpha(AppTypography.disabledHeadlineAlpha, disabledHeadlineBase)
                    val disabledLeadingBase = ColorSchemes.fromToken(colorScheme, AppTypography.disabledLeadingIconColor)
                    val disabledLeadingColor =
                        ColorAlpha.applyAlpha(AppTypography.disabledLeadingIconAlpha, disabledLeadingBase)
                    val disabledTrailingBase =
                        ColorSchemes.fromToken(colorScheme, AppTypography.disabledTrailingIconColor)
                    val disabledTrailingColor =
                        ColorAlpha.applyAlpha(AppTypography.disabledTrailingIconAlpha, disabledTrailingBase)
                    cachedStyle = SectionStyle(
                        containerColor,
                        headlineColor,
                        leadingIconColor,
                        overlineColor,
                        supportingColor,
                        trailingIconColor,
                        disabledHeadlineColor,
                        disabledLeadingColor,
                        disabledTrailingColor
                    )
                    // Storing the built style on the scheme lets every later call that reads the
                    // same scheme skip rebuilding all nine colors.
                    colorScheme.cachedItemColors = cachedStyle
                }
                finalStyle = cachedStyle
                // On the defaults path both width and height become SectionDefaults.elevation,
                // whatever values the caller passed.
                finalWidth = SectionDefaults.elevation
                finalHeight = finalWidth
            }
            composer.endDefaults()
            // onClick is wrapped together with the resolved style, so it is rendered with the
            // section's colors.
            val styledContent =
                ComposableContents.rememberContent(629852750, StyledContent(finalStyle, onClick, 19), composer)
            val titleContent: ComposableContent?
            if (title == null) {
                composer.startReplaceGroup(-510729866)
                composer.endGroup(false)
                titleContent = null
            } else {
                composer.startReplaceGroup(-510729865)
                titleContent =
                    ComposableContents.rememberContent(-1291211644, SectionSlot(finalStyle, title, 0), composer)
                composer.endGroup(false)
            }
            composer.startReplaceGroup(-510418967)
            composer.endGroup(false)
            val subtitleContent: ComposableContent?
            if (subtitle == null) {
                composer.startReplaceGroup(-510213840)
                composer.endGroup(false)
                subtitleContent = null
            } else {
                composer.startReplaceGroup(-510213839)
                subtitleContent =
                    ComposableContents.rememberContent(449548451, SectionSlot(finalStyle, subtitle, 1), composer)
                composer.endGroup(false)
            }
            val trailingContent: ComposableContent?
            if (content == null) {
                composer.startReplaceGroup(-509796735)
                composer.endGroup(false)
                trailingContent = null
            } else {
                composer.startReplaceGroup(-509796734)
                trailingContent =
                    ComposableContents.rememberContent(1946411067, SectionSlot(finalStyle, content, 2), composer)
                composer.endGroup(false)
            }
            // The semantics block is created once and reused on later compositions.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock === ComposerConstants.empty) {
                semanticsBlock = SemanticsBlock(15)
                composer.updateRememberedValue(semanticsBlock)
            }
            val properties = semanticsBlock as Function1<Any?, Unit>
            // The merged semantics, with true passed to SemanticsModifiers.semantics, come first
            // and the caller's modifier is chained after them.
            val surfaceModifier = SemanticsModifiers.semantics(BaseModifier.instance, true, properties).then(modifier)
            val surfaceElevation = SectionDefaults.elevation
            // finalStyle must be non-null here: the default path always sets it, but the skip
            // paths pass the caller's style through, and a null one makes the !! throw.
            SurfaceContainer.render(
                surfaceModifier,
                ShapeTokens.resolve(AppTypography.containerShape, composer),
                finalStyle!!.containerColor,
                finalStyle.contentColor,
                finalWidth,
                finalHeight,
                null,
                ComposableContents.rememberContent(
                    1192488737,
                    SectionLayoutBlock(subtitleContent, trailingContent, styledContent, null, titleContent),
                    composer
                ),
                composer,
                12804096,
                64
            )
        } else {
            composer.skipToGroupEnd()
            finalStyle = style
        }
        // The restart block keeps the resolved style and sizes and the caller's original change
        // bits, so a rerun starts from the values this pass used.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.restartBlock = SectionRestart(
                onClick, modifier, title, subtitle, content, finalStyle, finalWidth, finalHeight, changed
            )
        }
    }

    /**
     * Emits one layout node for a five-slot row. Each optional slot lambda is compared by
     * instance; content adds no bit of its own and is reported only through the caller's changed
     * value.
     */
    @JvmStatic
    fun drawSlotRow(
        leadingSlot: Function2<Composer, Int, Unit>?,
        trailingWidth: Function2<Composer, Int, Unit>?,
        content: ComposableContent,
        startSlot: Function2<Composer, Int, Unit>?,
        endSlot: Function2<Composer, Int, Unit>?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-61277522)
        val dirty = changed or
            (if (composer.changedInstance(leadingSlot)) 4 else 2) or
            (if (composer.changedInstance(trailingWidth)) 32 else 16) or
            (if (composer.changedInstance(startSlot)) 2048 else 1024) or
            (if (composer.changedInstance(endSlot)) 16384 else 8192)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Two remembered values are read in a fixed order: first the slot policy, then the
            // MultiMeasurePolicy wrapping it. Each rememberedValue call reads the next slot, so
            // reordering these reads would hand each one the other's object.
            var slotHolder = composer.rememberedValue()
            val empty = ComposerConstants.empty
            if (slotHolder === empty) {
                slotHolder = SlotMeasurePolicy()
                composer.updateRememberedValue(slotHolder)
            }
            val slotPolicy = slotHolder as SlotMeasurePolicy
            // Missing slots are replaced by empty placeholders so every slot index stays fixed
            val slots = listOf(
                content,
                startSlot ?: Controls.emptyStartSlot,
                endSlot ?: Controls.emptyEndSlot,
                leadingSlot ?: Controls.emptyLeadingSlot,
                trailingWidth ?: Controls.emptyTrailingSlot
            )
            // The slot list and the combined content are rebuilt on every executed pass; only the
            // two policies are remembered.
            val multiContent = MultiContent(0, slots)
            val combinedContent = ComposableContent(1271844412, true, multiContent)
            var policyHolder = composer.rememberedValue()
            if (policyHolder === empty) {
                policyHolder = MultiMeasurePolicy(slotPolicy)
                composer.updateRememberedValue(policyHolder)
            }
            val measurePolicy = policyHolder as LayoutPolicy
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposableModifiers.materialize(BaseModifier.instance, composer)
            val factory = ComposeNodeSetters.nodeFactory
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerHelpers.set(measurePolicy, composer, ComposeNodeSetters.setMeasurePolicy)
            ComposerHelpers.set(localMap, composer, ComposeNodeSetters.setLocalMap)
            val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
            // As in the other node emitters, the key hash is written only on insertion or when it
            // no longer matches the remembered value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerHelpers.set(materialized, composer, ComposeNodeSetters.setModifier)
            // All five slots render inside this single node, so the measure policy sees them as
            // its children in list order.
            LayoutHelpers.renderLambda(0, composer, combinedContent, true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block receives the caller's change bits, not the computed dirty value.
            scope.restartBlock = SectionLayoutBlock(leadingSlot, trailingWidth, content, startSlot, endSlot, changed)
        }
    }

    /**
     * Provides a content style to alpha. rotationX is compared by value and alpha by instance,
     * while rotationZ is not compared. The token is resolved through TypographyLocals for the
     * current composer, and the masked dirty bits let the provider skip as well.
     */
    @JvmStatic
    fun drawColoredBox(
        rotationX: Long,
        rotationZ: TypographyToken,
        alpha: Function2<Composer, Int, Unit>?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-285397024)
        val dirty = (if (composer.changedValue(rotationX)) 4 else 2) or changed or
            (if (composer.changedInstance(alpha)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            ContentStyleProvider.provide(
                rotationX,
                TypographyLocals.resolve(rotationZ, composer),
                alpha,
                composer,
                dirty and 0x38e
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.restartBlock = ColoredBoxRestart(rotationX, rotationZ, alpha, changed)
        }
    }

    @JvmStatic
    fun DensityScope.measureConstrainedHeight(
        snapSize: Int,
        rightPadding: Int,
        layoutDirection: Int,
        left: Int,
        bottomIncrement: Int,
        right: Int,
        idleSquaresOutlineSize: Int,
        constraints: Long
    ): Int {
        // A value of 1 selects the one-line height and 2 the two-line height; every other value,
        // including 0 or a negative one, selects the three-line height.
        val lineHeight = if (right == 1) {
            AppTypography.oneLineHeight
        } else if (right == 2) {
            AppTypography.twoLineHeight
        } else {
            AppTypography.threeLineHeight
        }
        // Example: if toPixels of the two-line height gives 64 with min height 0, snapSize 40,
        // layoutDirection + left + bottomIncrement = 10 + 20 + 5 = 35 and rightPadding 30, the
        // inner max is 40. Adding idleSquaresOutlineSize 16 gives 56, and max(64, 56) = 64.
        val contentHeight = Math.max(
            Math.max(ConstraintsUtil.minHeight(constraints), toPixels(lineHeight)),
            Math.max(snapSize, Math.max(layoutDirection + left + bottomIncrement, rightPadding)) + idleSquaresOutlineSize
        )
        val maxHeight = ConstraintsUtil.maxHeight(constraints)
        // The result is capped at the constraints' max height: with the example above, a max of
        // 100 returns 64 and a max of 50 returns 50.
        return if (contentHeight > maxHeight) {
            maxHeight
        } else {
            contentHeight
        }
    }
}
