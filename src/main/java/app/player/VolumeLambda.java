/*
 * Calls ProgressIndicator again with the captured modifier, size and enabled flag each time it is
 * invoked with a composer. The Integer argument is only cast and checked for null. The flags
 * passed on come from updateChangedFlags(7).
 */
package app.player;

import e2.ComposeModifier;

import km.Unit;

import q1.Composer;
import q1.ComposerHelpers;

import zm.Function2;

public final class VolumeLambda implements Function2 {

    public final boolean enabled;

    public final ComposeModifier modifier;

    public final float size;

    public VolumeLambda(ComposeModifier modifier, float size, boolean enabled, int flags) {

        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        Composer composer = (Composer) o1;

        ((Integer) o2).getClass();

        int changedFlags = ComposerHelpers.updateChangedFlags(7);

        PlayerScreenKt.ProgressIndicator(modifier, size, enabled, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
