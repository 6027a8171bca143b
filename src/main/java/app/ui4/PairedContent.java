/*
 * Captures the arguments of one PairedContentKt.PairedContent call and replays it on the composer
 * passed to invoke. The second argument of invoke is ignored.
 */
package app.ui4;

import layouts.PairedContentKt;

import km.Unit;

import o0.l_2;

import q1.Composer;
import q1.r_2;

import zm.Function0;
import zm.Function2;

public final class PairedContent implements Function2 {
    public final float elevation;
    public final Function0 contentA;
    public final Function0 contentB;
    public final boolean enabled;
    public final Function0 contentC;
    public final l_2 shape;

    public PairedContent(float elevation, Function0 contentA, Function0 contentB, boolean enabled, Function0 contentC, l_2 shape, int flags) {
        this.elevation = elevation;
        this.contentA = contentA;
        this.contentB = contentB;
        this.enabled = enabled;
        this.contentC = contentC;
        this.shape = shape;
    }

    @Override // zm.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed value comes from a fixed constant rather than from anything the instance
        // holds, so every replay passes r_2.updateChangedFlags(221185).
        PairedContentKt.PairedContent(this.elevation, this.contentA, this.contentB, this.enabled, this.contentC, this.shape, composer, r_2.updateChangedFlags(221185));
        return Unit.INSTANCE;
    }
}
