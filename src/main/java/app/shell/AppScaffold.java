/*
 * Builds the scaffold's top bar, bottom bar, content and snackbar slots once as composable lambda
 * instances, then passes them with top app bar colours to w_2.d. showScaffold follows the Compose
 * restart-group pattern: it starts a group, then either executes or skips, then ends the group.
 * When a scope comes back, it registers a ScreenRouter with index 0, whose branch calls
 * showScaffold again.
 */
package app.shell;

import e2.o_2;
import androidx.compose.ui.Modifier;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import app.ui2.ba_2;
import androidx.compose.material3.ColorScheme;
import app.ui2.r1_2;
import app.ui2.w_2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import slots.SlotContent;

import unnamed.ScreenLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui2.ShellJoins;

public abstract class AppScaffold {
    public static final ComposableLambda topBarSlot;
    public static final ComposableLambda bottomBarSlot;
    public static final ComposableLambda contentSlot;
    public static final ComposableLambda snackbarSlot;

    static {
        ScreenLambda topBar = new ScreenLambda(4, (byte) 0);
        topBarSlot = ComposableLambdaKt.composableLambdaInstance(-1307145656, false, topBar);
        ScreenLambda bottomBar = new ScreenLambda(5, (byte) 0);
        bottomBarSlot = ComposableLambdaKt.composableLambdaInstance(-20663351, false, bottomBar);
        ScreenLambda content = new ScreenLambda(6, (byte) 0);
        contentSlot = ComposableLambdaKt.composableLambdaInstance(-1742666037, false, content);
        SlotContent snackbar = new SlotContent(1);
        snackbarSlot = ComposableLambdaKt.composableLambdaInstance(382412788, false, snackbar);
    }

    public static final void showScaffold(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1104782204);
        // OR-ing 6 sets bit 1, so s & 3 is 2 or 3. For example, changed 0 gives 2 and skips, while
        // changed 1 gives 3 and executes. Only bit 0 of changed decides.
        int s = changed | 6;
        if (composer.shouldExecute((s & 3) != 2, s & 1)) {
            PaddingValues padding = TopAppBarDefaults.INSTANCE.getContentPadding();
            TopAppBarColors colors = ba_2.b(ShellJoins.getF((ColorScheme) composer.consume(r1_2.a)), 0L, composer, 62);
            ComposableLambda tb = AppScaffold.topBarSlot;
            ComposableLambda bb = AppScaffold.bottomBarSlot;
            Modifier ck = o_2.b;
            w_2.d(tb, bb, ck, contentSlot, snackbarSlot, null, 0.0F, null, colors, null, composer, 28086, 1760);
            // After executing, the restart captures o_2.b rather than the caller's modifier, which
            // is never passed to w_2.d.
            modifier = ck;
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart, so the restart lambda is
        // registered only when a scope is returned.
        ScopeUpdateScope r = composer.endRestartGroup();
        if (r != null) {
            // Restart block that re-invokes this composable on recomposition.
            r.updateScope(new ScreenRouter(modifier, changed, 0));
        }
    }
}
