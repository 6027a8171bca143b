package app.shell;

import androidx.compose.ui.Modifier;

import app.compose.HighlightsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.library.LibraryScreens;

import app.plans.PlansScreenKt;

import app.premium.PremiumScreens;

import q0.m_2;

import q1.q_2;

import app.ui.search.BookSearchComposables;
*/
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
    public ScreenRouter(Modifier modifier, int changed, int index) {
        this.index = index;
        this.content = modifier;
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
            case 1:
                {
                    // Index 1 passes 7 where every other branch passes 1, so the highlights screen
                    // gets a different changed mask.
                    int flags = q1.r_2.G(7);
                    HighlightsScreenKt.showHighlights(content, c, flags);
                    break;
                }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 2:
                {
                    int flags = q1.r_2.G(1);
                    WordDetailsKt.showWordDetails(content, c, flags);
                    break;
                }
            case 3:
                {
                    int flags = q1.r_2.G(1);
                    LibraryScreens.showLibrary(content, c, flags);
                    break;
                }
            case 4:
                {
                    int flags = q1.r_2.G(1);
                    PlansScreenKt.showPlans(content, c, flags);
                    break;
                }
            case 5:
                {
                    int flags = q1.r_2.G(1);
                    PremiumScreens.showPremium(content, c, flags);
                    break;
                }
            case 6:
                {
                    int flags = q1.r_2.G(1);
                    m_2.a(content, c, flags);
                    break;
                }
            // Indexes 7 and up all land here, so adding a screen means adding a case before
            // default.
            default:
                {
                    int flags = q1.r_2.G(1);
                    BookSearchComposables.showBookSearch(content, c, flags);
                    break;
                }
*/
        }
        return Unit.INSTANCE;
    }
}
