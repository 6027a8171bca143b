/*
 * Composable callback that forwards a fraction, two zm.k callbacks, a modifier and two flags to
 * PlayerScreens.SeekBar, with the composer it receives.
 */
package app.ui3;

import e2.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import q1.q_2;

public final class SliderSection implements Function2 {

    public final float fraction;
    public final boolean enabled;
    public final boolean showTrack;
    public final zm.k onValueChange;
    public final zm.k onValueChangeFinished;
    public final r_2 modifier;

    /**
     * Arguments arrive as fraction, change callback, finish callback, modifier, then enabled and
     * showTrack.
     */
    public SliderSection(float f, zm.k function2, zm.k function22, r_2 composeModifier, boolean z, boolean z2, int i) {
        this.fraction = f;
        this.onValueChange = function2;
        this.onValueChangeFinished = function22;
        this.modifier = composeModifier;
        this.enabled = z;
        this.showTrack = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The flags passed on are r_2.G(49), not the incoming int. That int is only unboxed, which
        // throws if it is null.
        PlayerScreens.SeekBar(this.fraction, this.onValueChange, this.onValueChangeFinished, this.modifier, this.enabled, this.showTrack, composer, q1.r_2.G(49));
        return Unit.INSTANCE;
    }
}
