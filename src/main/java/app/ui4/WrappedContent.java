/*
 * Stores the arguments of one WrappedContentKt.WrappedContent call and replays it on the composer
 * passed to invoke, ignoring the second argument. changedFlags gets bit 0 set before it goes
 * through r_2.updateChangedFlags, while defaultsFlags is passed exactly as stored.
 */
package app.ui4;

import components.WrappedContentKt;

import e2.Modifier;

import km.Unit;

import q1.Composer;
import q1.r_2;

import zm.Function0;
import zm.Function2;

public final class WrappedContent implements Function2 {
    public final int changedFlags;
    public final Function0 content;
    public final int defaultsFlags;
    public final boolean enabled;
    public final String label;
    public final float alpha;
    public final long color;
    public final Modifier style;

    public WrappedContent(Modifier modifier, Function0 content, boolean enabled, String label, float alpha, long color, int changedFlags, int defaultsFlags) {
        this.style = modifier;
        this.content = content;
        this.enabled = enabled;
        this.label = label;
        this.alpha = alpha;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override // zm.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changedFlags 0 becomes 1, while a value that already has bit 0 set, such as
        // 5, is unchanged.
        WrappedContentKt.WrappedContent(this.style, this.content, this.enabled, this.label, this.alpha, this.color, composer, r_2.updateChangedFlags(this.changedFlags | 1), this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
