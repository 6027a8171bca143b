/*
 * Composable callback that forwards three flags and five click handlers to
 * PlayerScreens.PlaybackControls, along with the composer it receives.
 */
package app.ui3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q1.q_2;
import q1.r_2;

public final class SettingsRow implements Function2 {

    public final boolean visible;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onPrevious;
    public final Function0 onPlayPause;
    public final Function0 onNext;
    public final Function0 onRewind;
    public final Function0 onForward;

    /**
     * The first flag is stored as enabled, the second as selected and the third as visible, and
     * they are passed on in that same order. The handlers keep their argument order: previous,
     * play/pause, next, rewind, forward.
     */
    public SettingsRow(boolean z, boolean z2, boolean z3, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Function0<Unit> function05, int i) {
        this.enabled = z;
        this.selected = z2;
        this.visible = z3;
        this.onPrevious = function0;
        this.onPlayPause = function02;
        this.onNext = function03;
        this.onRewind = function04;
        this.onForward = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a q_2 makes this cast throw ClassCastException.
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The flags handed to PlaybackControls come from r_2.G(1), not from the incoming int.
        PlayerScreens.PlaybackControls(this.enabled, this.selected, this.visible, this.onPrevious, this.onPlayPause, this.onNext, this.onRewind, this.onForward, composer, r_2.G(1));
        return Unit.INSTANCE;
    }
}
