/*
 * Composable content for a play/pause control that emits la_2.b while loading, and otherwise a
 * pause icon when isPaused is true or a play icon when it is false.
 */
package app.ui3;

import app.provider.AppResources;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui2.la_2;
import app.ui2.w2_2;

import androidx.compose.runtime.Composer;

public final class PlayPauseButton implements Function2 {

    public final boolean isLoading;
    public final boolean isPaused;

    @Override
    public Object invoke(Object buticon, Object obj2) {
        Composer composer = (Composer) buticon;
        int changedState = (Integer) obj2;
        if (q1.r_2.Q(composer, changedState & 1, (changedState & 3) != 2)) {
            // Loading takes precedence: with both isLoading and isPaused true, only la_2.b is
            // emitted. Each branch sits in its own replaceable group with a distinct key, so the
            // composer can tell the three contents apart across recompositions.
            if (this.isLoading) {
                composer.startReplaceableGroup(1725576923);
                la_2.b(null, 0L, 0L, null, null, 0.0F, 0.0F, 0.0F, 0.0F, composer, 0, 511);
                composer.endReplaceableGroup();
            } else if (this.isPaused) {
                composer.startReplaceableGroup(1725579408);
                // The drawable is resolved through gr.l_2.b and shown by w2_2.a with the
                // description "Pause". The play branch does the same with the play icon and
                // "Play".
                w2_2.a(gr.l_2.b((org.jetbrains.compose.resources.DrawableResource) AppResources.pauseIcon.getValue(), composer, 0), "Pause", null, 0L, composer, 56, 12);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1725586382);
                w2_2.a(gr.l_2.b(AppResources.getPlayIcon(), composer, 0), "Play", null, 0L, composer, 56, 12);
                composer.endReplaceableGroup();
            }
        } else {
            // When the flag check fails, skipToGroupEnd skips this content, and neither flag is
            // read.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public PlayPauseButton(boolean isLoading, boolean isPaused) {
        this.isLoading = isLoading;
        this.isPaused = isPaused;
    }
}
