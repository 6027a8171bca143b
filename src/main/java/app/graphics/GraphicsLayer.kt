/*
 * Holds a layer's drawing properties and records in dirtyFlags which of them have changed. Each
 * tracked property has its own bit, set only when an assignment differs from the current value.
 * reset returns every property to its default through these same setters and then clears all bits.
 * The layer also acts as a Density by forwarding to a replaceable GraphicsDensity.
 */
package app.graphics

import app.util.BarcodeWriter
import unit.Density
import unit.LayoutDirection

class GraphicsLayer : Density {

    var GraphicsDensity: Density = BarcodeWriter.unitScale()

    var layoutDirection = LayoutDirection.Ltr

    /**
     * Property assignments here go through the change-tracking setters and can set bits, so
     * dirtyFlags must be cleared last for a reset layer to report no changes. GraphicsDensity and
     * layoutDirection are left untouched.
     */
    fun reset() {
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
        translationY = 0f
        translation = LayerDefaults.translation
        transformOrigin = LayerDefaults.translation
        cameraDistance = 8f
        size = LayerSize.initial
        shape = LayerEffect.defaultShape
        clip = false
        colorFilter = null
        compositingStrategy = 3
        visualSize = 9205357640488583168L
        renderEffect = null
        dirtyFlags = 0
    }

    // Delegates to [GraphicsDensity]

    override val density: Float
        get() = GraphicsDensity.density

    /**
     * Both values are read on every access, so assigning a new GraphicsDensity changes the
     * reported density and font scale at once.
     */
    override val fontScale: Float
        get() = GraphicsDensity.fontScale

    /**
     * Assigning the value it already holds leaves dirtyFlags alone. For example, with flags at 0,
     * setting alpha from 1f to 0.5f makes them 0x4, and setting 0.5f again keeps them at 0x4.
     */
    var alpha = DefaultAlpha
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x4
                field = value
            }
        }

    var colorFilter: CollectionsUtil? = null
    set(value) {
        if (field != value) {
            dirtyFlags = dirtyFlags or 0x20000
            field = value
        }
    }

    /**
     * Has no custom setter, so changing it never marks a dirty bit.
     */
    var renderEffect: LayerEffect? = null

    /**
     * Bit set of the properties changed since the last [reset].
     */
    var dirtyFlags = 0

    /**
     * Bits combine across properties: changing scaleX and then scaleY from 0 gives 0x1, then 0x3.
     */
    var scaleX = DefaultScaleX
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x1
                field = value
            }
        }

    var scaleY = DefaultScaleY
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x2
                field = value
            }
        }

    /**
     * Uses an early return, but it follows the same rule as the other setters: equal values are
     * ignored.
     */
    var translationY = DefaultTranslationY
        set(translationY) {
            if (field == translationY) return
            dirtyFlags = dirtyFlags or 0x20
            field = translationY
        }

    var translation = DefaultTranslation
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x40
                field = value
            }
        }

    var transformOrigin = DefaultTranslation
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x80
                field = value
            }
        }

    var cameraDistance = DefaultCameraDistance
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x800
                field = value
            }
        }

    /**
     * Starts at the same LayerSize.initial that reset assigns, so a new layer and a reset layer
     * match.
     */
    var size = LayerSize.initial
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x1000
                field = value
            }
        }

    var shape = DefaultShape
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x2000
                field = value
            }
        }

    var clip = DefaultClip
        set(value) {
            if (field != value) {
                dirtyFlags = dirtyFlags or 0x4000
                field = value
            }
        }

    var compositingStrategy = DefaultCompositingStrategy
        set(strategy) {
            if (field != strategy) {
                dirtyFlags = dirtyFlags or 0x80000
                field = strategy
            }
        }

    // Unspecified size
    var visualSize: Long = 9205357640488583168L
}

/**
 * reset assigns literal values equal to these defaults rather than the constants themselves, so a
 * change here must be made there too.
 */
private const val DefaultAlpha = 1f

private const val DefaultScaleX = 1f

private const val DefaultScaleY = 1f

private const val DefaultTranslationY = 0f

private val DefaultTranslation = LayerDefaults.translation

private const val DefaultCameraDistance = 8f

private val DefaultShape = LayerEffect.defaultShape

private const val DefaultClip = false

private const val DefaultCompositingStrategy = 3
