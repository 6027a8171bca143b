/*
 * Two-argument callback that takes a composer and an Integer and re-renders IconLabel with a
 * captured modifier, text, typeface spec and the long held in size.
 */
package app.actions;

import ui.ComposeModifier;

import core.Unit;

import runtime.Composer;
import runtime.ComposerHelpers;

import typeface.TypefaceSpec;

import functions.Function2;

public final class TextCallback implements Function2 {
    public final ComposeModifier style;
    public final String text;
    public final TypefaceSpec fontFamily;
    public final long size;
    public final int flags;

    public TextCallback(ComposeModifier modifier, String str, TypefaceSpec typefaceSpec, long j, int i) {
        this.style = modifier;
        this.text = str;
        this.fontFamily = typefaceSpec;
        this.size = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // flags with the lowest bit set is passed through updateChangedFlags; for flags 4 that
        // value is 5.
        int changedFlags = ComposerHelpers.updateChangedFlags(this.flags | 1);
        BookDetailScreenKt.IconLabel(this.style, this.text, this.fontFamily, this.size, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
