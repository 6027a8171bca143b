package app.shell;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/** Restart lambda that calls one of several screen composables, selected by index. */
public final class ScreenRouter implements Function2 {
    /**
     * Chooses the composable; 0 is the scaffold, and any value above 6 falls to the default
     * branch.
     */
    public final int index;
    public final Modifier content;

    // The changed flags are not kept; each restart passes fresh flags.
    public ScreenRouter(Modifier content, int changed, int index) {
        this.index = index;
        this.content = content;
    }

    /**
     * The Integer argument is only checked for null; its value is never read, and each branch
     * rebuilds its own flags.
     */
    @Override
    public final Object invoke(Object composer, Object param) {
        int index = this.index;
        Composer c = (Composer) composer;
        ((Integer) param).getClass();
        switch (index) {
            case 0:
                {
                    int flags = q1.r_2.G(1);
                    AppScaffold.showScaffold(content, c, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
