package app.color.scheme

import androidx.car.app.i_2
import colorutil.PaletteFactory
import hct.Hct
import palettes.TonalPalette
import spec.SpecVersion

/**
 * A dynamic color theme, based on the DynamicColor system
 */
class DynamicScheme(
    @JvmField val sourceColorHct: Hct,
    @JvmField val variant: Variant,
    @JvmField val isDark: Boolean,
    @JvmField val contrastLevel: Double,
    primaryPalette: TonalPalette,
    secondaryPalette: TonalPalette,
    tertiaryPalette: TonalPalette,
    neutralPalette: TonalPalette,
    neutralVariantPalette: TonalPalette,
    platform: Platform,
    specVersion: SpecVersion,
    errorPalette: TonalPalette,
) {
    /** The Material design spec version used for this scheme */
    @JvmField
    val specVersion: SpecVersion

    /**
     * The target platform for the UI
     */
    @JvmField
    val platform: Platform

    /** The primary palette */
    @JvmField
    val primaryPalette: TonalPalette
    /** The secondary palette */
    @JvmField
    val secondaryPalette: TonalPalette
    /** The tertiary palette */
    @JvmField
    val tertiaryPalette: TonalPalette
    /** The neutral palette */
    @JvmField
    val neutralPalette: TonalPalette
    /** The neutral variant palette */
    @JvmField
    val neutralVariantPalette: TonalPalette

    /** The error palette */
    @JvmField
    val errorPalette: TonalPalette

    /**
     * @param sourceColorHct The source color, in HCT
     * @param variant The variant of the color scheme
     * @param isDark Whether the theme is dark or light
     * @param contrastLevel The contrast level of the theme
     * @param platform The target platform for the UI
     * @param specVersion The Material design spec version used in this scheme
     * @param primaryPalette The custom primary palette
     * @param secondaryPalette The custom secondary palette
     * @param tertiaryPalette The custom tertiary palette
     * @param neutralPalette The custom neutral palette
     * @param neutralVariantPalette The custom neutral variant palette
     * @param errorPalette The custom error palette, or null for the default one
     */
    @Suppress("RedundantVisibilityModifier")
    constructor(
        sourceColorHct: Hct,
        variant: Variant,
        isDark: Boolean,
        contrastLevel: Double,
        platform: Platform,
        specVersion: SpecVersion,
        primaryPalette: TonalPalette,
        secondaryPalette: TonalPalette,
        tertiaryPalette: TonalPalette,
        neutralPalette: TonalPalette,
        neutralVariantPalette: TonalPalette,
        errorPalette: TonalPalette?,
    ) : this(
        sourceColorHct,
        variant,
        isDark,
        contrastLevel,
        primaryPalette,
        secondaryPalette,
        tertiaryPalette,
        neutralPalette,
        neutralVariantPalette,
        platform,
        specVersion,
        errorPalette ?: PaletteFactory.fromHueAndChroma(25.0, 84.0))

    /**
     * The spec version is derived from the variant, so the field can differ from the constructor
     * argument.
     */
    init {
        // Only the variants at ordinals 1 to 4 use the requested spec version; the others use SPEC_2021
        this.specVersion =
            when (variant.ordinal) {
                // For these variants, any requested spec version is ignored.
                0, 5, 6, 7, 8 -> SpecVersion.SPEC_2021
                1, 2, 3, 4 -> specVersion
                else -> throw i_2(0)
            }
        this.platform = platform
        this.primaryPalette = primaryPalette
        this.secondaryPalette = secondaryPalette
        this.tertiaryPalette = tertiaryPalette
        this.neutralPalette = neutralPalette
        this.neutralVariantPalette = neutralVariantPalette
        this.errorPalette = errorPalette
    }
}
