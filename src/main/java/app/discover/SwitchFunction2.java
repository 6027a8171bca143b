package app.discover;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.books.screen.BookListScreenKt;
import app.books.screen.CategoryViewModel;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import app.navigation.AppNavigator;
import androidx.compose.runtime.Composer;
import q1.r_2;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;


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
                SharedTransitionScope tabTextStyle = (SharedTransitionScope) this.fifthCapture;
                AnimatedVisibilityScope tabColors = (AnimatedVisibilityScope) this.sixthCapture;
                Composer composeComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of the changed mask before updateChangedFlags forces the callee to
                // recompose rather than skip, as this lambda is a restart of that call.
                SubscriptionScreens.ShowContent(composeModifier, discoverViewModel, appNavigator, paddingValues, tabTextStyle, tabColors, composeComposer, r_2.G(this.changed | 1));
                show = Unit.INSTANCE;
                return show;
            case 6:
                Modifier composeModifier5 = (Modifier) this.firstCapture;
                CategoryViewModel categoryViewModel = (CategoryViewModel) this.secondCapture;
                AppNavigator appNavigator4 = (AppNavigator) this.thirdCapture;
                PaddingValues paddingValues4 = (PaddingValues) this.fourthCapture;
                SharedTransitionScope tabTextStyle5 = (SharedTransitionScope) this.fifthCapture;
                AnimatedVisibilityScope tabColors4 = (AnimatedVisibilityScope) this.sixthCapture;
                Composer composeComposer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                BookListScreenKt.chipList(composeModifier5, categoryViewModel, appNavigator4, paddingValues4, tabTextStyle5, tabColors4, composeComposer7, r_2.G(this.changed | 1));
                show = Unit.INSTANCE;
                return show;
        }
        // The other variants (MyBooksScreen, the session map, scaffold content, word details,
        // settings, the creator screen) are in SwitchFunction2Kinds.java, out.
        return Unit.INSTANCE;
    }
}
