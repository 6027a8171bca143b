// Stays out of the build: the cases of app/discover/ViewModelAction0.java (one R8-merged
// navigation action) that can't come in, moved here unchanged: NavOptions, PremiumRoute(flag) and the navigator's listener exist nowhere (see README). Not
// compiled; the imports are the file's own.

package app.discover;

import app.debug.DebugLog;
import app.functions.Function0;
import app.lang.Unit;
import app.navigation.AppNavigator;
import app.navigation.LibraryTab;
import app.navigation.NavOptions;
import app.navigation.PremiumRoute;
import app.navigation.ProfileRoute;
import app.navigation.SettingsRoute;
import app.session.NavController;

// ViewModelAction0.invoke's switch (this.variant):

            case 14:
                unit = Unit.INSTANCE;
                AppNavigator appNavigator = this.viewModel;
                // getClass is called only for its null check, failing before logging if the
                // navigator is null.
                appNavigator.getClass();
                DebugLog.log(appNavigator, "navigateToPremiumDuringOnboarding.");
                // The true flag marks this premium route as reached during onboarding; variant 15
                // opens the same route with false.
                appNavigator.navController.navigate(new PremiumRoute(true), NavOptions.INSTANCE);
                return unit;
            case 15:
                unit = Unit.INSTANCE;
                DebugLog.log("debugggg", "Go to Premium");
                AppNavigator appNavigator2 = this.viewModel;
                appNavigator2.getClass();
                // Variant 15 logs the same onboarding message even though it navigates with false.
                DebugLog.log(appNavigator2, "navigateToPremiumDuringOnboarding.");
                appNavigator2.navController.navigate(new PremiumRoute(false), NavOptions.INSTANCE);
                return unit;
            case 17:
                unit = Unit.INSTANCE;
                AppNavigator appNavigator3 = this.viewModel;
                // The listener is notified of the dismissal before navigation so it runs while the
                // current screen is still the destination.
                appNavigator3.listener.onDismiss();
                appNavigator3.navigateToHome();
                return unit;
