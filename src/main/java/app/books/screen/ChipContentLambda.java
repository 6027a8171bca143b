/*
 * A composable lambda that renders BookListScreenKt.scaffold for a captured CategoryViewModel and
 * AppNavigator. Kind 0 checks the incoming flags, then either calls scaffold with flags 0 or skips
 * to the group end. Kind 1 ignores the incoming int and calls scaffold with flags converted from
 * 1.
 */
package app.books.screen;

import app.navigation.AppNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2 {
    public final int kind;
    public final CategoryViewModel viewModel;
    public final AppNavigator navigator;

    /**
     * The two-argument constructor selects kind 0.
     */
    public ChipContentLambda(CategoryViewModel viewModel, AppNavigator navigator) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    /**
     * The three-argument constructor selects kind 1; its changed value is not kept.
     */
    public ChipContentLambda(CategoryViewModel viewModel, AppNavigator navigator, int changed) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // scaffold runs only when shouldExecute returns true. It is given whether the low
                // two bits are not 2, and bit 0. For example, flags 2 make the first argument
                // false, and flags 3 make it true with bit 0 set.
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    BookListScreenKt.scaffold(this.viewModel, this.navigator, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Kind 1 forces bit 0 by building the flags from the constant 1.
                int updateChangedFlags = q1.r_2.updateChangedFlags(1);
                BookListScreenKt.scaffold(this.viewModel, this.navigator, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
