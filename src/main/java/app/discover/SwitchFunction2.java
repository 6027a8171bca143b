package app.discover;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.bookdetail.BookViewModel;
import app.bookdetail.MyBooksScreenKt;
*/
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.books.screen.BookListScreenKt;
import app.books.screen.CategoryViewModel;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.creator.CreatorScreen;
import app.dictionary.ui.WordDetailsKt;
import app.functions.Callback;
import app.functions.Function2;
import app.lang.Unit;
import app.layout.PaddingValues;
import app.layout.ScaffoldInsets;
import app.layout.TabIndicator;
import app.modifier.ComposeModifier;
*/
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import app.navigation.AppNavigator;
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.playback.PlaybackContent;
import app.reader.ReaderViewModel;
import app.runtime.ComposeComposer;
import app.runtime.ComposerHelpers;
import app.screens.MapUtils;
import app.settings.Settings2;
import app.tabs.TabColors;
import app.tabs.TabTextStyle;
import app.text.AnnotatedString;
import app.text.ContentColor;
import app.ui.SessionViewModel3;
import app.ui2.ScaffoldContent;
import creator.CreatorViewModel;
*/
import androidx.compose.runtime.Composer;
import app.creator.CreatorScreen;
import creator.CreatorViewModel;
import q1.r_2;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import java.util.List;
*/

/**
 * Each instance wraps one composable call; variant selects which call invoke makes and how the six
 * captures are cast, so a constructor and its matching case must agree on slot order.
 */
public final class SwitchFunction2 implements Function2 {
    public final int variant;
    public final int changed;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;
    public final Object sixthCapture;

    /**
     * General constructor: the caller picks the variant, so the five typed casts inside invoke
     * depend entirely on passing objects in the order that case expects.
     */
    public SwitchFunction2(Modifier composeModifier, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.variant = i2;
        this.firstCapture = composeModifier;
        this.secondCapture = obj;
        this.thirdCapture = obj2;
        this.fourthCapture = obj3;
        this.fifthCapture = obj4;
        this.sixthCapture = obj5;
        this.changed = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit show;
        switch (this.variant) {
            case 0:
                Modifier composeModifier = (Modifier) this.firstCapture;
                DiscoverViewModel discoverViewModel = (DiscoverViewModel) this.secondCapture;
                AppNavigator appNavigator = (AppNavigator) this.thirdCapture;
                PaddingValues paddingValues = (PaddingValues) this.fourthCapture;
                SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) this.fifthCapture;
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) this.sixthCapture;
                Composer composeComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of the changed mask before updateChangedFlags forces the callee to
                // recompose rather than skip, as this lambda is a restart of that call.
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                SubscriptionScreens.ShowContent(composeModifier, discoverViewModel, appNavigator, paddingValues, tabTextStyle, tabColors, composeComposer, ComposerHelpers.updateChangedFlags(this.changed | 1));
                show = Unit.INSTANCE;
                return show;
            case 1:
                ComposeModifier composeModifier2 = (ComposeModifier) this.firstCapture;
                SessionViewModel3 sessionViewModel = (SessionViewModel3) this.secondCapture;
                AppNavigator appNavigator2 = (AppNavigator) this.thirdCapture;
                PaddingValues paddingValues2 = (PaddingValues) this.fourthCapture;
                TabTextStyle tabTextStyle2 = (TabTextStyle) this.fifthCapture;
                TabColors tabColors2 = (TabColors) this.sixthCapture;
                ComposeComposer composeComposer2 = (ComposeComposer) obj;
                ((Integer) obj2).intValue();
                MapUtils.showSession(composeModifier2, sessionViewModel, appNavigator2, paddingValues2, tabTextStyle2, tabColors2, composeComposer2, ComposerHelpers.updateChangedFlags(this.changed | 1));
                show = Unit.INSTANCE;
                return show;
            case 2:
                ComposeModifier composeModifier3 = (ComposeModifier) this.firstCapture;
                PaddingValues paddingValues3 = (PaddingValues) this.fourthCapture;
                AppNavigator appNavigator3 = (AppNavigator) this.thirdCapture;
                BookViewModel bookViewModel = (BookViewModel) this.secondCapture;
                TabTextStyle tabTextStyle3 = (TabTextStyle) this.fifthCapture;
                TabColors tabColors3 = (TabColors) this.sixthCapture;
                ComposeComposer composeComposer3 = (ComposeComposer) obj;
                ((Integer) obj2).intValue();
                // Argument order differs from the capture order here: padding goes second and the
                // view model fourth, matching MyBooksScreen's parameters.
                MyBooksScreenKt.MyBooksScreen(composeModifier3, paddingValues3, appNavigator3, bookViewModel, tabTextStyle3, tabColors3, composeComposer3, ComposerHelpers.updateChangedFlags(this.changed | 1));
                show = Unit.INSTANCE;
                return show;
            case 3:
                Function2 function2 = (Function2) this.firstCapture;
                Settings2 settings2 = (Settings2) this.secondCapture;
                Function2 function22 = (Function2) this.thirdCapture;
                Function2 function23 = (Function2) this.fourthCapture;
                PlaybackContent playbackContent = (PlaybackContent) this.fifthCapture;
                Function2 function24 = (Function2) this.sixthCapture;
                ComposeComposer composeComposer4 = (ComposeComposer) obj;
                // In this branch the second argument is a real changed mask; bit 0 and the low two
                // bits decide whether the body runs.
                int intValue = ((Integer) obj2).intValue();
                // When the low two bits equal 2 nothing has changed, so the group is skipped
                // instead of re-running the scaffold content.
                if (!composeComposer4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composeComposer4.skipCurrentGroup();
                } else {
                    // Zero is passed as the changed mask, so the callee treats every argument as
                    // uncertain and compares them itself.
                    ScaffoldContent.show(this.changed, function2, settings2, function22, function23, playbackContent, function24, composeComposer4, 0);
                }
                return Unit.INSTANCE;
            case 4:
                Function2 function25 = (Function2) this.firstCapture;
                Settings2 settings22 = (Settings2) this.secondCapture;
                Function2 function26 = (Function2) this.thirdCapture;
                Function2 function27 = (Function2) this.fourthCapture;
                ScaffoldInsets scaffoldInsets = (ScaffoldInsets) this.fifthCapture;
                Function2 function28 = (Function2) this.sixthCapture;
                ComposeComposer composeComposer5 = (ComposeComposer) obj;
                ((Integer) obj2).intValue();
                // Only the force bit is passed here; this.changed is forwarded as the first
                // argument instead of being merged into the mask.
                ScaffoldContent.show(this.changed, function25, settings22, function26, function27, scaffoldInsets, function28, composeComposer5, ComposerHelpers.updateChangedFlags(1));
                show = Unit.INSTANCE;
                return show;
            case 5:
                ComposeModifier composeModifier4 = (ComposeModifier) this.firstCapture;
                AnnotatedString annotatedString = (AnnotatedString) this.secondCapture;
                ContentColor contentColor = (ContentColor) this.thirdCapture;
                Callback callback = (Callback) this.fourthCapture;
                List list = (List) this.fifthCapture;
                ReaderViewModel readerViewModel = (ReaderViewModel) this.sixthCapture;
                ComposeComposer composeComposer6 = (ComposeComposer) obj;
                ((Integer) obj2).intValue();
                WordDetailsKt.SelectableTextBlock(composeModifier4, annotatedString, contentColor, callback, list, readerViewModel, composeComposer6, ComposerHelpers.updateChangedFlags(this.changed | 1));
*/
                SubscriptionScreens.ShowContent(composeModifier, discoverViewModel, appNavigator, paddingValues, sharedTransitionScope, animatedVisibilityScope, composeComposer, r_2.G(this.changed | 1));
                show = Unit.INSTANCE;
                return show;
            case 6:
                Modifier composeModifier5 = (Modifier) this.firstCapture;
                CategoryViewModel categoryViewModel = (CategoryViewModel) this.secondCapture;
                AppNavigator appNavigator4 = (AppNavigator) this.thirdCapture;
                PaddingValues paddingValues4 = (PaddingValues) this.fourthCapture;
                SharedTransitionScope sharedTransitionScope5 = (SharedTransitionScope) this.fifthCapture;
                AnimatedVisibilityScope animatedVisibilityScope4 = (AnimatedVisibilityScope) this.sixthCapture;
                Composer composeComposer7 = (Composer) obj;
                ((Integer) obj2).intValue();
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                BookListScreenKt.chipList(composeModifier5, categoryViewModel, appNavigator4, paddingValues4, tabTextStyle5, tabColors4, composeComposer7, ComposerHelpers.updateChangedFlags(this.changed | 1));
                show = Unit.INSTANCE;
                return show;
            case 7:
                Settings2 settings23 = (Settings2) this.firstCapture;
                Boolean bool = (Boolean) this.thirdCapture;
                ComposeComposer composeComposer8 = (ComposeComposer) obj;
                ((Integer) obj2).intValue();
                // Here updateChangedFlags is applied first and the force bit added afterwards, the
                // reverse of the other cases.
                settings23.show(this.secondCapture, bool, this.fourthCapture, this.fifthCapture, this.sixthCapture, composeComposer8, 1 | ComposerHelpers.updateChangedFlags(this.changed));
                return Unit.INSTANCE;
            // Covers every variant outside 0 to 7, which the constructors use for the creator
            // screen.
            default:
                ComposeModifier composeModifier6 = (ComposeModifier) this.firstCapture;
                TabIndicator tabIndicator = (TabIndicator) this.secondCapture;
                AppNavigator appNavigator5 = (AppNavigator) this.thirdCapture;
                CreatorViewModel creatorViewModel = (CreatorViewModel) this.fourthCapture;
                TabTextStyle tabTextStyle6 = (TabTextStyle) this.fifthCapture;
                TabColors tabColors5 = (TabColors) this.sixthCapture;
                ComposeComposer composeComposer9 = (ComposeComposer) obj;
                ((Integer) obj2).intValue();
                CreatorScreen.show(composeModifier6, tabIndicator, appNavigator5, creatorViewModel, tabTextStyle6, tabColors5, composeComposer9, ComposerHelpers.updateChangedFlags(this.changed | 1));
*/
                BookListScreenKt.chipList(composeModifier5, categoryViewModel, appNavigator4, paddingValues4, sharedTransitionScope5, animatedVisibilityScope4, composeComposer7, r_2.G(this.changed | 1));
                show = Unit.INSTANCE;
                return show;
            // The creator screen: its second capture (TabIndicator above) is the route's padding,
            // in the place where MyBooksScreen (case 2) takes it.
            default:
                Modifier composeModifier6 = (Modifier) this.firstCapture;
                PaddingValues paddingValues5 = (PaddingValues) this.secondCapture;
                AppNavigator appNavigator5 = (AppNavigator) this.thirdCapture;
                CreatorViewModel creatorViewModel = (CreatorViewModel) this.fourthCapture;
                SharedTransitionScope sharedTransitionScope6 = (SharedTransitionScope) this.fifthCapture;
                AnimatedVisibilityScope animatedVisibilityScope5 = (AnimatedVisibilityScope) this.sixthCapture;
                Composer composeComposer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                CreatorScreen.show(composeModifier6, paddingValues5, appNavigator5, creatorViewModel, sharedTransitionScope6, animatedVisibilityScope5, composeComposer9, r_2.G(this.changed | 1));
                show = Unit.INSTANCE;
                return show;
        }
        // The other variants (MyBooksScreen, the session map, scaffold content, word details,
        // settings) are in this file's comment blocks, four of their constructors in
        // SwitchFunction2Kinds.java; out.
    }
}
