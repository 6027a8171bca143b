/*
 * A zero-argument callback that runs one navigation action on the captured AppNavigator, with the
 * action chosen by variant, and many variants share the same action. The actions are switching to
 * the Home tab, going back, going home, opening the profile or settings route, and opening the
 * premium route with a true or false flag. Every branch makes its single navigation call and
 * returns Unit.
 */
package app.discover;

import logging.Logger;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.navigation.AppNavigator;
import app.navigation.PremiumRoute;
import app.navigation.ProfileRoute;
import app.navigation.SettingsRoute;
import app.navigation.Tab;
import app.session.NavController;

public final class ViewModelAction0 implements Function0 {
    /**
     * Picks the action. Values with no case of their own, such as 17, negative numbers or anything
     * above 28, fall to the default and call navigateToHome.
     */
    public final int variant;
    /**
     * Despite its name, this field holds the AppNavigator. Cases 5, 14, 15, 21, 26 and 27 go past
     * it to its navController directly.
     */
    public final AppNavigator viewModel;

    public ViewModelAction0(AppNavigator appNavigator, int i) {
        this.variant = i;
        this.viewModel = appNavigator;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.variant) {
            case 0:
                unit = Unit.INSTANCE;
                Tab.Home tab = Tab.Home.INSTANCE;
                // Cases 0 and 6 to 10 all pass Tab.Home with the same two flags, so they behave
                // identically.
                this.viewModel.navigateToTab(tab, false, true);
                return unit;
            case 1:
                unit = Unit.INSTANCE;
                // Cases 1, 11, 12, 13, 16, 19, 22, 23 and 25 all just go back.
                this.viewModel.goBack();
                return unit;
            case 2:
                unit = Unit.INSTANCE;
                // Cases 2, 3, 4, 18, 20, 24 and 28, plus the default, all call navigateToHome.
                this.viewModel.navigateToHome();
                return unit;
            case 3:
                unit = Unit.INSTANCE;
                this.viewModel.navigateToHome();
                return unit;
            case 4:
                unit = Unit.INSTANCE;
                this.viewModel.navigateToHome();
                return unit;
            case 5:
                unit = Unit.INSTANCE;
                // Cases 5 and 21 push ProfileRoute through NavController.navigateTo instead of a
                // method on the navigator.
                NavController.navigateTo(this.viewModel.navController, ProfileRoute.INSTANCE);
                return unit;
            case 6:
                unit = Unit.INSTANCE;
                Tab.Home tab2 = Tab.Home.INSTANCE;
                this.viewModel.navigateToTab(tab2, false, true);
                return unit;
            case 7:
                unit = Unit.INSTANCE;
                Tab.Home tab3 = Tab.Home.INSTANCE;
                this.viewModel.navigateToTab(tab3, false, true);
                return unit;
            case 8:
                unit = Unit.INSTANCE;
                Tab.Home tab4 = Tab.Home.INSTANCE;
                this.viewModel.navigateToTab(tab4, false, true);
                return unit;
            case 9:
                unit = Unit.INSTANCE;
                Tab.Home tab5 = Tab.Home.INSTANCE;
                this.viewModel.navigateToTab(tab5, false, true);
                return unit;
            case 10:
                unit = Unit.INSTANCE;
                Tab.Home tab6 = Tab.Home.INSTANCE;
                this.viewModel.navigateToTab(tab6, false, true);
                return unit;
            case 11:
                unit = Unit.INSTANCE;
                this.viewModel.goBack();
                return unit;
            case 12:
                unit = Unit.INSTANCE;
                this.viewModel.goBack();
                return unit;
            case 13:
                unit = Unit.INSTANCE;
                this.viewModel.goBack();
                return unit;
            case 14:
                unit = Unit.INSTANCE;
                AppNavigator appNavigator = this.viewModel;
                // The result is unused, but the call throws NullPointerException if the navigator
                // is null, before anything is logged.
                appNavigator.getClass();
                Logger.log(appNavigator, "navigateToPremiumDuringOnboarding.");
                // Case 14 opens PremiumRoute with true and case 15 with false. Both cases log the
                // same navigateToPremiumDuringOnboarding message first.
                appNavigator.navController.navigate(new PremiumRoute(true));
                return unit;
            case 15:
                unit = Unit.INSTANCE;
                // This extra log line is written only by case 15, before the steps it shares with
                // case 14.
                Logger.log("debugggg", "Go to Premium");
                AppNavigator appNavigator2 = this.viewModel;
                appNavigator2.getClass();
                Logger.log(appNavigator2, "navigateToPremiumDuringOnboarding.");
                appNavigator2.navController.navigate(new PremiumRoute(false));
                return unit;
            case 16:
                unit = Unit.INSTANCE;
                this.viewModel.goBack();
                return unit;
            case 18:
                unit = Unit.INSTANCE;
                this.viewModel.navigateToHome();
                return unit;
            case 19:
                unit = Unit.INSTANCE;
                this.viewModel.goBack();
                return unit;
            case 20:
                unit = Unit.INSTANCE;
                this.viewModel.navigateToHome();
                return unit;
            case 21:
                unit = Unit.INSTANCE;
                NavController.navigateTo(this.viewModel.navController, ProfileRoute.INSTANCE);
                return unit;
            case 22:
                unit = Unit.INSTANCE;
                this.viewModel.goBack();
                return unit;
            case 23:
                unit = Unit.INSTANCE;
                this.viewModel.goBack();
                return unit;
            case 24:
                unit = Unit.INSTANCE;
                this.viewModel.navigateToHome();
                return unit;
            case 25:
                unit = Unit.INSTANCE;
                this.viewModel.goBack();
                return unit;
            case 26:
                unit = Unit.INSTANCE;
                // Cases 26 and 27 both open SettingsRoute through NavController.navigateTo.
                NavController.navigateTo(this.viewModel.navController, SettingsRoute.INSTANCE);
                return unit;
            case 27:
                unit = Unit.INSTANCE;
                NavController.navigateTo(this.viewModel.navController, SettingsRoute.INSTANCE);
                return unit;
            case 28:
                unit = Unit.INSTANCE;
                this.viewModel.navigateToHome();
                return unit;
            default:
                unit = Unit.INSTANCE;
                this.viewModel.navigateToHome();
                return unit;
        }
    }
}
