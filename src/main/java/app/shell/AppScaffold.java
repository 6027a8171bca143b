package app.shell;

import e2.o_2;
import e2.r_2;

import app.ui2.aa_2;
import app.ui2.ba_2;
import app.ui2.q1_2;
import app.ui2.r1_2;
import app.ui2.w_2;

import q0.j1_2;

import q1.o1_2;
import q1.q_2;

import slots.SlotContent;

import unnamed.ScreenLambda;

import y1.c_2;

/**
 * Holds the four slot lambdas passed to the scaffold call; each is built once in the static
 * initializer and shared by every composition.
 */
public abstract class AppScaffold {
    public static final c_2 topBarSlot;
    public static final c_2 bottomBarSlot;
    public static final c_2 contentSlot;
    public static final c_2 snackbarSlot;

    static {
        ScreenLambda topBar = new ScreenLambda(4, (byte) 0);
        topBarSlot = new c_2(-1307145656, false, topBar);
        ScreenLambda bottomBar = new ScreenLambda(5, (byte) 0);
        bottomBarSlot = new c_2(-20663351, false, bottomBar);
        ScreenLambda content = new ScreenLambda(6, (byte) 0);
        contentSlot = new c_2(-1742666037, false, content);
        SlotContent snackbar = new SlotContent(1);
        snackbarSlot = new c_2(382412788, false, snackbar);
    }

    public static final void showScaffold(r_2 modifier, q_2 composer, int changed) {
        composer.b0(-1104782204);
        // Forcing the low bits to 6 makes the skip check below see the parameter as changed, so
        // only the composer can decide to skip.
        int s = changed | 6;
        if (composer.Q(s & 1, (s & 3) != 2)) {
            j1_2 padding = ba_2.a;
            aa_2 colors = ba_2.b(((q1_2) composer.k(r1_2.a)).F, 0L, composer, 62);
            c_2 tb = AppScaffold.topBarSlot;
            c_2 bb = AppScaffold.bottomBarSlot;
            o_2 ck = o_2.b;
            w_2.d(tb, bb, ck, contentSlot, snackbarSlot, null, 0.0F, null, colors, null, composer, 28086, 1760);
            // After a full run the restart lambda gets the companion modifier, not the one passed
            // in.
            modifier = ck;
        } else {
            composer.T();
        }
        // When a restart scope exists, recomposition re-enters through ScreenRouter index 0, which
        // calls back into showScaffold.
        o1_2 r = composer.s();
        if (r != null) {
            // Restart block that re-invokes this composable on recomposition.
            r.d = new ScreenRouter(modifier, changed, 0);
        }
    }
}
