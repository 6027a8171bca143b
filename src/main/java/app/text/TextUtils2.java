package app.text;

import app.style.LayoutContext;

import android.text.TextPaint;

import java.util.ArrayList;

import drawing.DrawContext;

import app.graphics.Density;
import app.graphics.Canvas;
import app.graphics.DrawStyle;

import layout.IntValue;
import layout.Paragraph;
import layout.ContentColor;
import layout.ParagraphChunk;
import layout.ParagraphFragment;
import layout.StyleRun;

/**
 * Text helpers covering three tasks: checking whether a color's style chain has chunk code 1,
 * painting the fragments of a paragraph one after another, and applying a fractional alpha to a
 * TextPaint. DEFAULT is the shared false value that ToggleState.reset writes back.
 */
public abstract class TextUtils2 {
    public static final BooleanValue DEFAULT = new BooleanValue(false);

    /**
     * Walks color.styles and then style.chunk. Any null link along the way counts as unset, so
     * only a chunk with code 1 returns false. For example code 2 returns true.
     */
    public static final boolean isUnset(ContentColor color) {
        StyleRun style = color.styles;
        ParagraphChunk chunk = style == null ? null : style.chunk;
        IntValue value = chunk == null ? null : new IntValue(chunk.code);
        return !(value != null && value.value == 1);
    }

    public static final void paintParagraphs(Paragraph paragraph, Canvas canvas, Density density, float progress, DrawStyle params, LayoutContext textStyle, DrawContext behavior) {
        ArrayList fragments = paragraph.fragments;
        int fragCount = fragments.size();

        // Each fragment paints at the current origin, then the canvas moves along y by that
        // fragment's height so the next one follows it. The method never translates back.
        for (int idx = 0; idx < fragCount; idx++) {
            ParagraphFragment fragment = (ParagraphFragment) fragments.get(idx);
            var frameProps = fragment.content;
            frameProps.paint(canvas, density, progress, params, textStyle, behavior);
            canvas.translate(0f, frameProps.height());
        }
    }

    /**
     * A NaN input leaves the paint's alpha as it was.
     */
    public static final void setAlpha(TextPaint paint, float result) {
        if (Float.isNaN(result)) {
            return;
        }
        float clamped;

        if (result < 0f) {
            clamped = 0f;
        } else {
            clamped = result > 1f ? 1f : result;
        }

        // Clamped to the range 0 to 1, then scaled. For example 0.5 gives 127.5, which rounds to
        // 128, while -0.3 gives 0 and 1.7 gives 255.
        int alpha = Math.round(clamped * 255);
        paint.setAlpha(alpha);
    }
}
