/*
 * Holds the arguments of one LazyKt.labeledTextBlock call so it can be replayed with whatever
 * composer invoke receives. invoke ignores its second argument. It sets bit 0 of changedFlags
 * before passing it through r_2.updateChangedFlags, and passes defaultsFlags unchanged.
 */
package app.ui4;

import blocks.LazyKt;

import km.Unit;

import q1.Composer;
import q1.r_2;

import q2.b_2;

import zm.Function0;
import zm.Function2;

public final class LabeledTextBlock implements Function2 {
    public final int changedFlags;
    public final Function0 content;
    public final int defaultsFlags;
    public final b_2 text;
    public final String tag;
    public final String title;
    public final long textColor;
    public final long background;

    public LabeledTextBlock(String title, b_2 text, String tag, long textColor, long background, Function0 content, int changedFlags, int defaultsFlags) {
        this.title = title;
        this.text = text;
        this.tag = tag;
        this.textColor = textColor;
        this.background = background;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override // zm.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing in 1 sets the lowest changed bit. For example, changedFlags 6 becomes 7, while 7
        // stays 7.
        LazyKt.labeledTextBlock(this.title, this.text, this.tag, this.textColor, this.background, this.content, composer, r_2.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
