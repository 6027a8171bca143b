package unnamed;

import kotlin.Unit;

import app.ui2.m9_2;

import androidx.compose.runtime.Composer;

import t3.v_2;

import kotlin.jvm.functions.Function2;

/**
 * One lambda type serving many call sites; index picks which body invoke runs, and any value above
 * 27 runs the default body.
 */
public final class ScreenLambda implements Function2 {
    public final int index;

    // This constructor always selects case 25, whatever the argument.
    public ScreenLambda(int n) {
        this.index = 25;
    }

    /**
     * The byte argument only tells this constructor apart from the single-int one; its value is
     * never read.
     */
    public ScreenLambda(int n, byte marker) {
        this.index = n;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.index) {
            case 1: {
                {
                    Composer $this$AppScaffold = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$AppScaffold.shouldExecute((it & 3) != 2, it & 1)) {
                        app.shell.AppScaffold.showScaffold(null, $this$AppScaffold, 0);
                    } else {
                        $this$AppScaffold.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 4: {
                {
                    Composer $this$BookmarksSectionTitle = (Composer) p0;
                    int it = (Integer) p1;
                    if ($this$BookmarksSectionTitle.shouldExecute((it & 3) != 2, it & 1)) {
                        m9_2.b("For you", null, 0L, 0L, null, v_2.t, null, 0L, null, 0L, 0, false, 0, 0, null, $this$BookmarksSectionTitle, 1572870, 0, 262078);
                    } else {
                        $this$BookmarksSectionTitle.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 5: {
                {
                    Composer $this$VerticalLine = (Composer) p0;
                    int it = (Integer) p1;
                    if (!$this$VerticalLine.shouldExecute((it & 3) != 2, it & 1)) {
                        $this$VerticalLine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                {
                    Composer $this$HorizontalLine = (Composer) p0;
                    int it = (Integer) p1;
                    if (!$this$HorizontalLine.shouldExecute((it & 3) != 2, it & 1)) {
                        $this$HorizontalLine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
            default: {
                {
                    Composer $this$VerticalLine = (Composer) p0;
                    int it = (Integer) p1;
                    if (!$this$VerticalLine.shouldExecute((it & 3) != 2, it & 1)) {
                        $this$VerticalLine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
