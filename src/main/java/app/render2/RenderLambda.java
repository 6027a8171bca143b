/*
 * Stores the arguments for one ImageComposable.render call. When invoked with a q1.q_2 composer,
 * it calls render with them, passing each of the last two int fields through q1.r_2.G as the final
 * two arguments.
 */
package app.render2;

import app.painter.PainterKey;

import e2.e_2;

import c3.q_2;

import zm.n_2;

import km.e0_2;

public final class RenderLambda implements n_2 {
    public final PainterKey owner;
    public final String label;
    public final e2.r_2 textStyle;
    public final zm.k start;
    public final zm.k end;
    public final e_2 align;
    public final q_2 style;
    public final float fontSize;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;

    public RenderLambda(PainterKey lContext, String str, e2.r_2 composeModifier, zm.k function1, zm.k function12, e_2 vertical2, q_2 textAlign2, float f, boolean z, int i, int i2) {
        this.owner = lContext;
        this.label = str;
        this.textStyle = composeModifier;
        this.start = function1;
        this.end = function12;
        this.align = vertical2;
        this.style = textAlign2;
        this.fontSize = f;
        this.softWrap = z;
        this.maxLines = i;
        this.minLines = i2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        q1.q_2 composeComposer = (q1.q_2) o;
        ((Integer) o2).intValue();
        // Bit 0 is forced on here, so maxLines 4 goes in as 5 while 5 stays 5; minLines is passed
        // unchanged.
        int maxLinesUpdateChangedFlags = q1.r_2.G(maxLines | 1);
        int minLinesUpdateChangedFlags = q1.r_2.G(minLines);
        ImageComposable.render(this.owner, this.label, this.textStyle, this.start, this.end, this.align, this.style, this.fontSize, this.softWrap, composeComposer, maxLinesUpdateChangedFlags, minLinesUpdateChangedFlags);
        return e0_2.a;
    }
}
