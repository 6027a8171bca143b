/*
 * Holds the arguments of one of two composable calls so they can be replayed later as a (Composer,
 * Int) callback. The constructor used sets kind, and kind decides how the loosely typed target,
 * content and onClick fields are cast back. Kind 0 expects an r_2 target and a Function0 onClick
 * for DialogComposables.showConfirmDialog, and kind 1 expects a q1_2 target and y1.c_2 lambdas for
 * ResultUtils.b.
 */
package app.ui.dialog;

import e2.r_2;

import ie.ResultUtils;

import km.Function;
import km.Unit;

import q0.q1_2;

import q1.q_2;

import zm.Function0;
import zm.Function2;

public final class ContentWrapperLambda implements Function2
{
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final Function0 callback;
    public final int flags;
    public final Function2 content;
    public final Function onClick;
    
    public ContentWrapperLambda(final r_2 target, final boolean enabled, final Function0 callback, final Function2 content, final Function0 onClick, final int flags) {
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }
    
    /**
     * onClick comes before content here, the reverse of the other constructor, and each is still
     * stored under its matching field.
     */
    public ContentWrapperLambda(final q1_2 target, final boolean enabled, final Function0 callback, final y1.c_2 onClick, final y1.c_2 content, final int flags, final int n) {
        this.kind = 1;
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final q1_2 target = (q1_2)this.target;
                final y1.c_2 onClickLambda = (y1.c_2)this.onClick;
                final y1.c_2 contentLambda = (y1.c_2)this.content;
                final q_2 composer = (q_2)o;
                ((Number)o2).intValue();
                final int changedBits = q1.r_2.G(27649);
                // Here the stored flags go to ResultUtils.b as a plain argument, and the change
                // bits come from a fixed constant rather than from flags.
                ResultUtils.b(target, this.enabled, this.callback, onClickLambda, contentLambda, this.flags, composer, changedBits);
                break;
            }
            case 0: {
                final r_2 composeModifier = (r_2)this.target;
                final Function0 function0 = (Function0)this.onClick;
                final q_2 composer2 = (q_2)o;
                ((Number)o2).intValue();
                // The stored flags with bit 0 set feed q1.r_2.G, and the trailing 0 is passed to
                // showConfirmDialog as given.
                final int changedBits2 = q1.r_2.G(this.flags | 0x1);
                DialogComposables.INSTANCE.showConfirmDialog(composeModifier, this.enabled, this.callback, (Function2)this.content, function0, composer2, changedBits2, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
