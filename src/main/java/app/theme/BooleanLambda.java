package app.theme;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.network.AppHelpers;
import app.ui3.PlayerScreens;

import kotlin.jvm.functions.Function2;

// Restart lambda shared by three composables; switchIndex picks which one runs.
public final class BooleanLambda implements Function2 {
    public final int switchIndex;
    public final boolean enabled;
    public final Function2 modifier;

    /**
     * The changed argument is accepted but never stored. The restart flags below are fixed
     * constants, not derived from the caller's flags.
     */
    public BooleanLambda(boolean enabled, Function2 modifier, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (switchIndex) {
            case 0:
                // Case 0 restarts AppTheme with constant changed flags. The argument order differs
                // from the constructor: the flags, composer, modifier and enabled values are
                // passed in that order.
                Theme.AppTheme(RecomposeScopeImplKt.updateChangedFlags(49), composer, this.modifier, this.enabled);
                break;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 1:
                // Case 1 passes a different constant than the other two cases. Keep it tied to the
                // parameter layout of showChapterToggle.
                PlayerScreens.showChapterToggle(RecomposeScopeImplKt.updateChangedFlags(391), composer, this.modifier, this.enabled);
                break;
            default:
                // Any switchIndex other than 0 or 1 falls through to ToggleContent.
                AppHelpers.ToggleContent(RecomposeScopeImplKt.updateChangedFlags(49), composer, this.modifier, this.enabled);
                break;
*/
        }
        return Unit.INSTANCE;
    }
}
