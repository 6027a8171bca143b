// Stays out of the build: the constructors and cases of app/discover/SwitchFunction2.java (one
// R8-merged restart lambda) that can't come in, moved here unchanged (see README). Not compiled;
// the imports are the file's own.

package app.discover;

import app.bookdetail.BookViewModel;
import app.bookdetail.MyBooksScreenKt;
import app.books.screen.BookListScreenKt;
import app.books.screen.CategoryViewModel;
import app.creator.CreatorScreen;
import app.dictionary.ui.WordDetailsKt;
import app.functions.Callback;
import app.functions.Function2;
import app.lang.Unit;
import app.layout.PaddingValues;
import app.layout.ScaffoldInsets;
import app.layout.TabIndicator;
import app.modifier.ComposeModifier;
import app.navigation.AppNavigator;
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
import java.util.List;

// SwitchFunction2's constructors:

    /**
     * Builds variant 3; the int is passed straight through to ScaffoldContent.show as its first
     * argument rather than being used as a changed mask.
     */
    public SwitchFunction2(int i, Function2 function2, Settings2 settings2, Function2 function22, Function2 function23, PlaybackContent playbackContent, Function2 function24) {
        this.variant = 3;
        this.changed = i;
        this.firstCapture = function2;
        this.secondCapture = settings2;
        this.thirdCapture = function22;
        this.fourthCapture = function23;
        this.fifthCapture = playbackContent;
        this.sixthCapture = function24;
    }

    /**
     * Builds variant 4; the trailing int is ignored, so it only separates this overload from the
     * variant 3 constructor.
     */
    public SwitchFunction2(int i, Function2 function2, Settings2 settings2, Function2 function22, Function2 function23, ScaffoldInsets scaffoldInsets, Function2 function24, int i2) {
        this.variant = 4;
        this.changed = i;
        this.firstCapture = function2;
        this.secondCapture = settings2;
        this.thirdCapture = function22;
        this.fourthCapture = function23;
        this.fifthCapture = scaffoldInsets;
        this.sixthCapture = function24;
    }

    /**
     * Builds variant 2; the navigator, view model and padding land in third, second and fourth
     * slots, which is the layout case 2 reads back.
     */
    public SwitchFunction2(ComposeModifier composeModifier, PaddingValues paddingValues, AppNavigator appNavigator, BookViewModel bookViewModel, TabTextStyle tabTextStyle, TabColors tabColors, int i) {
        this.variant = 2;
        this.firstCapture = composeModifier;
        this.fourthCapture = paddingValues;
        this.thirdCapture = appNavigator;
        this.secondCapture = bookViewModel;
        this.fifthCapture = tabTextStyle;
        this.sixthCapture = tabColors;
        this.changed = i;
    }

    /**
     * Builds variant 7; the untyped captures are handed to Settings2.show without casts, so their
     * types are checked only by that method.
     */
    public SwitchFunction2(Settings2 settings2, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = 7;
        this.firstCapture = settings2;
        this.secondCapture = obj;
        this.thirdCapture = bool;
        this.fourthCapture = obj2;
        this.fifthCapture = obj3;
        this.sixthCapture = obj4;
        this.changed = i;
    }


// SwitchFunction2.invoke's switch (this.variant):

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
                show = Unit.INSTANCE;
                return show;
