/*
 * Modifier node that sizes, draws and labels content supplied by a BookRepository. Layout and
 * intrinsic queries reshape the incoming constraints from the repository's intrinsic size and
 * contentScale through computeScaledConstraints. Draw uses scaleConstraints with alignment to
 * place the repository's drawing, then draws the node's own content. Attach and detach are
 * forwarded to the repository, which receives this node's coroutine scope first, and reset clears
 * it with update(null). Each layout or intrinsic query also passes its constraints to
 * requestDrawable when one is set.
 */
package app.painter;

import canvas.CodecRegistry;

import coroutines.CoroutineScope;

import drawing.DrawCleanup;

import drawscope.DrawContext;

import geometry.Offset;

import app.render2.BookRepository;
import app.render2.RequestDrawable;
import app.render2.Source;

import layout.ContentScale;
import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;
import layout.SizeUtils;

import collections.Strings;

import math.MathHelpers;

import node.DrawModifierNode;
import node.DrawScope;
import node.IntrinsicMeasureScope;
import node.LayoutModifierNode;
import node.SemanticsModifierNode;

import placement.PlacementBlock;

import ranges.Lerp;

import semantics.ContentDescriptionHolder;
import semantics.SemanticsScope;

import app.bridge.MultiTypeHandler;

import ui.Alignment;
import ui.ModifierNodeBase;

import unit.Constraints;
import unit.ConstraintsUtils;

public final class PainterModifierNode extends ModifierNodeBase implements LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    @Override
    public final boolean isFixedSize() {
        return false;
    }

    /**
     * These fields are non-final and read afresh by every measure, draw and semantics pass, so a
     * change takes effect on the next pass.
     */
    public Alignment alignment;
    public ContentScale contentScale;
    public float alpha;
    public boolean clipToBounds;
    public String contentDescription;
    public RequestDrawable requestDrawable;
    public final BookRepository repository;

    public PainterModifierNode(BookRepository repository, Alignment alignment, ContentScale contentScale, float f, boolean z, String str, RequestDrawable requestDrawable) {
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.clipToBounds = z;
        this.contentDescription = str;
        this.requestDrawable = requestDrawable;
        this.repository = repository;
    }

    @Override
    public final void onAttach() {
        // The scope is assigned before attach() runs, so attach sees this node's scope.
        this.repository.scope = getCoroutineScope();
        BookRepository repository = this.repository;
        repository.attach();
    }

    @Override
    public final void onDetach() {
        this.repository.detach();
    }

    @Override
    public final void onReset() {
        this.repository.update(null);
    }

    /**
     * Returns j unchanged when both sides are fixed. It also does so when there is no intrinsic
     * size and either the bounds are open or the source holds no value.
     */
    public final long computeScaledConstraints(long j) {
        boolean hasFixedWidth = ConstraintsUtils.hasFixedWidth(j);
        boolean hasFixedHeight = ConstraintsUtils.hasFixedHeight(j);
        if (hasFixedWidth && hasFixedHeight) {
            return j;
        }
        boolean hasBoundedSize = ConstraintsUtils.hasBoundedWidth(j) && ConstraintsUtils.hasBoundedHeight(j);
        long intrinsicSize = this.repository.intrinsicSize();
        // 9205357640488583168L is the packed value of an unspecified size
        if (intrinsicSize != 9205357640488583168L) {
            float width = Float.intBitsToFloat((int) (intrinsicSize >> 32));
            float height = Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL));
            boolean widthFinite = Math.abs(width) <= Float.MAX_VALUE;
            boolean heightFinite = Math.abs(height) <= Float.MAX_VALUE;
            // With bounded constraints and one fixed side, the target is the maximum size.
            // Otherwise each finite intrinsic side is combined with the min and max through
            // Lerp.lerp, and a non-finite side falls back to the minimum.
            if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
                width = ConstraintsUtils.maxWidth(j);
                height = ConstraintsUtils.maxHeight(j);
            } else {
                if (widthFinite) {
                    int i = LayoutUtils.ZERO_INT;
                    width = Lerp.lerp(width, ConstraintsUtils.minWidth(j), ConstraintsUtils.maxWidth(j));
                } else {
                    width = ConstraintsUtils.minWidth(j);
                }
                if (heightFinite) {
                    int i2 = LayoutUtils.ZERO_INT;
                    height = Lerp.lerp(height, ConstraintsUtils.minHeight(j), ConstraintsUtils.maxHeight(j));
                } else {
                    height = ConstraintsUtils.minHeight(j);
                }
            }
            // The target is packed as float bits, with width high and height low, then scaled for
            // contentScale. Example: if contentScale yields 0.5 on both axes, a 200x100 intrinsic
            // size becomes 100x50 before rounding.
            long scaled = scaleConstraints((Float.floatToRawIntBits(height) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(width) << 32));
            // Each scaled side is rounded to an int, then passed through constrainWidth or
            // constrainHeight against j before being copied into new constraints based on j.
            j = ConstraintsUtils.copy(Constraints.constrainWidth(MathHelpers.roundToInt(Float.intBitsToFloat((int) (scaled >> 32))), j), 0, Constraints.constrainHeight(MathHelpers.roundToInt(Float.intBitsToFloat((int) (scaled & 0xFFFFFFFFL))), j), 0, 10, j);
        } else if (hasBoundedSize) {
            // With no intrinsic size but bounded constraints, a source that holds a value takes
            // the full maximum size, while an empty source leaves j as it is.
            if (((Source) this.repository.source.stateFlow.getValue()).value() != null) {
                j = ConstraintsUtils.copy(ConstraintsUtils.maxWidth(j), 0, ConstraintsUtils.maxHeight(j), 0, 10, j);
            }
        }
        return j;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        RequestDrawable requestDrawable = this.requestDrawable;
        if (requestDrawable != null) {
            // requestDrawable receives the incoming constraints before they are reshaped.
            requestDrawable.setConstraints(j);
        }
        Placeable placeable = measurable.measure(computeScaledConstraints(j));
        // The reported size is the child's measured size, not the constraints.
        return measureScope.layout(placeable.width, placeable.height, Strings.ALIGNMENT_LINES, new PlacementBlock(placeable, 13));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        // Each intrinsic query builds probe constraints from the given size and also overwrites
        // requestDrawable's constraints with them.
        long constraints = Constraints.create(i, 0, 13);
        RequestDrawable requestDrawable = this.requestDrawable;
        if (requestDrawable != null) {
            requestDrawable.setConstraints(constraints);
        }
        // Without an intrinsic size, the child's answer is returned alone. Otherwise the result is
        // the larger of the child's answer and the minimum of the scaled constraints.
        if (this.repository.intrinsicSize() == 9205357640488583168L) {
            return measurable.minIntrinsicHeight(i);
        }
        return Math.max(ConstraintsUtils.minHeight(computeScaledConstraints(constraints)), measurable.minIntrinsicHeight(i));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        long constraints = Constraints.create(0, i, 7);
        RequestDrawable requestDrawable = this.requestDrawable;
        if (requestDrawable != null) {
            requestDrawable.setConstraints(constraints);
        }
        if (this.repository.intrinsicSize() == 9205357640488583168L) {
            return measurable.minIntrinsicWidth(i);
        }
        return Math.max(ConstraintsUtils.minWidth(computeScaledConstraints(constraints)), measurable.minIntrinsicWidth(i));
    }

    @Override
    public final void draw(DrawScope drawScope) {
        DrawContext drawContext = drawScope.drawContext;
        // The draw area's size is scaled, then both sizes are rounded, so alignment yields an
        // integer offset with x packed high and y low.
        long scaledSize = scaleConstraints(drawContext.getSize());
        long offset = this.alignment.align(LayoutUtils.roundSize(scaledSize), LayoutUtils.roundSize(drawContext.getSize()), drawScope.getLayoutDirection());
        int i = (int) (offset >> 32);
        int i2 = (int) (offset & 4294967295L);
        CodecRegistry registry = drawContext.registry;
        // The canvas state is saved before any clip or offset so both can be undone. The catch
        // path restores it and rethrows, and the normal path ends the draw state and restores it
        // before drawContent.
        long previousSize = registry.save();
        registry.getDrawState().begin();
        try {
            MultiTypeHandler multiTypeHandler = (MultiTypeHandler) registry.handler;
            CodecRegistry target = (CodecRegistry) multiTypeHandler.target;
            // When clipToBounds is set, drawRect is called over the area from the origin to the
            // size unpacked from target.save().
            if (this.clipToBounds) {
                float width = Float.intBitsToFloat((int) (target.save() >> 32));
                float height = Float.intBitsToFloat((int) (target.save() & 4294967295L));
                target.getDrawState().drawRect(0.0f, 0.0f, width, height, 1);
            }
            // The alignment offset is applied through scalePath before the repository draws at the
            // scaled size and alpha.
            multiTypeHandler.scalePath(i, i2);
            this.repository.draw(drawScope, scaledSize, this.alpha, null);
        } catch (Throwable t) {
            DrawCleanup.restoreCanvas(registry, previousSize);
            throw t;
        }
        registry.getDrawState().end();
        registry.restore(previousSize);
        // Child content is drawn after restore, so the offset and clip applied above do not reach
        // it, and it lands on top of the repository's drawing.
        drawScope.drawContent();
    }

    @Override
    public final void applySemantics(SemanticsScope semanticsScope) {
        String description = this.contentDescription;
        // Semantics are set only with a non-null description; null leaves the node without a
        // description or role.
        if (description != null) {
            ContentDescriptionHolder.setContentDescription(semanticsScope, description);
            ContentDescriptionHolder.setRole(semanticsScope, 5);
        }
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        long constraints = Constraints.create(i, 0, 13);
        RequestDrawable requestDrawable = this.requestDrawable;
        if (requestDrawable != null) {
            requestDrawable.setConstraints(constraints);
        }
        if (this.repository.intrinsicSize() == 9205357640488583168L) {
            return measurable.maxIntrinsicHeight(i);
        }
        return Math.max(ConstraintsUtils.minHeight(computeScaledConstraints(constraints)), measurable.maxIntrinsicHeight(i));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        long constraints = Constraints.create(0, i, 7);
        RequestDrawable requestDrawable = this.requestDrawable;
        if (requestDrawable != null) {
            requestDrawable.setConstraints(constraints);
        }
        if (this.repository.intrinsicSize() == 9205357640488583168L) {
            return measurable.maxIntrinsicWidth(i);
        }
        return Math.max(ConstraintsUtils.minWidth(computeScaledConstraints(constraints)), measurable.maxIntrinsicWidth(i));
    }

    public final long scaleConstraints(long j) {
        // An unspecified input size yields 0L, which packs a width of 0 and a height of 0.
        if (Offset.isUnspecified(j)) {
            return 0L;
        }
        long intrinsicSize = this.repository.intrinsicSize();
        if (intrinsicSize != 9205357640488583168L) {
            float width = Float.intBitsToFloat((int) (intrinsicSize >> 32));
            // A non-finite intrinsic side is replaced by the destination's side before the scale
            // factor is computed.
            if (!(Math.abs(width) <= Float.MAX_VALUE)) {
                width = Float.intBitsToFloat((int) (j >> 32));
            }
            float height = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
            if (!(Math.abs(height) <= Float.MAX_VALUE)) {
                height = Float.intBitsToFloat((int) (j & 4294967295L));
            }
            long sourceSize = (Float.floatToRawIntBits(height) & 4294967295L) | ((long) Float.floatToRawIntBits(width) << 32);
            long scaleFactor = this.contentScale.computeScaleFactor(sourceSize, j);
            // The scaled size is returned only when both factors are finite. Otherwise, and
            // whenever there is no intrinsic size, the destination j is returned unchanged.
            if (Math.abs(Float.intBitsToFloat((int) (scaleFactor >> 32))) <= Float.MAX_VALUE && Math.abs(Float.intBitsToFloat((int) (scaleFactor & 4294967295L))) <= Float.MAX_VALUE) {
                return SizeUtils.scaleSize(sourceSize, scaleFactor);
            }
        }
        return j;
    }
}
