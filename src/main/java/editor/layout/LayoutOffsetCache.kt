/*
 * Memoizes one cursor x-position measured on a text layout or, when built from a suspend function,
 * adds that function's results into cachedWidth. The constructor decides which: measureCursorX
 * needs a TextLayout source, accumulateSuspended needs the function, and the other cast fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package editor.layout

import editor.text.LayoutHelper
import androidx.compose.ui.text.android.TextLayout

// Caches the last measured horizontal position of a layout; the lambda form accumulates suspend results instead
class LayoutOffsetCache {
    @JvmField
    var cachedWidth: Float = 0f

    @JvmField
    var cachedKey: Int

    @JvmField
    val source: Any

    constructor(cachedKey: Int, delta: suspend (Float) -> Float) {
        this.cachedKey = cachedKey
        source = delta
    }

    constructor(layout: TextLayout) {
        source = layout
        // -1 matches no key built from a non-negative offset, so the first measurement always
        // runs.
        cachedKey = -1
    }

    fun measureCursorX(offset: Int, isInsertMode: Boolean, autoCorrect: Boolean, hide: Boolean): Float {
        val layout = source as TextLayout
        var atLineEdge = false
        if (isInsertMode) {
            val line = LayoutHelper.getLineForOffset(layout.layout, offset, isInsertMode)
            val lineStart = layout.layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            atLineEdge = offset == lineStart || offset == lineEnd
        }
        // Two low bits encode which of the four lookups produced the cached value
        val key = offset.shl(2).plus(
            if (hide) { if (atLineEdge) 0 else 1 } else if (atLineEdge) 2 else 3
        )
        // Only the last key is held, so alternating lookups re-measure.
        if (cachedKey == key) {
            return cachedWidth
        }
        val width = if (hide) {
            layout.getPrimaryHorizontal(offset, isInsertMode)
        } else {
            layout.getSecondaryHorizontal(offset, isInsertMode)
        }
        // Without autoCorrect the width is returned but the earlier cache entry stays.
        if (autoCorrect) {
            cachedKey = key
            cachedWidth = width
        }
        return width
    }

    suspend fun accumulateSuspended(value: Float) {
        @Suppress("UNCHECKED_CAST")
        val delta = source as suspend (Float) -> Float
        cachedWidth += delta(value)
    }
}
