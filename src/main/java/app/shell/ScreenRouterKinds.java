// Stays out of the build: the cases of app/shell/ScreenRouter.java (one R8-merged restart lambda)
// that can't come in, moved here unchanged: the highlights, word details, library, plans,
// premium and search screens under these names are not in the build (see README). Not compiled.

package app.shell;

import app.dictionary.ui.WordDetailsKt;
import e2.r_2;
import app.compose.HighlightsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.library.LibraryScreens;
import app.plans.PlansScreenKt;
import app.premium.PremiumScreens;
import q0.m_2;
import q1.q_2;
import app.ui.search.BookSearchComposables;

// ScreenRouter.invoke's switch (index):

            case 1:
                {
                    // Index 1 passes 7 where every other branch passes 1, so the highlights screen
                    // gets a different changed mask.
                    int flags = q1.r_2.G(7);
                    HighlightsScreenKt.showHighlights(content, c, flags);
                    break;
                }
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
