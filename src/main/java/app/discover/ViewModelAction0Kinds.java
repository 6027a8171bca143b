// Stays out of the build: the cases of app/discover/ViewModelAction0.java (one R8-merged
// navigation action) that can't come in, moved here unchanged: kind 17: the player view model's onDismiss exists nowhere (see README). Not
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

            case 17:
                /**
                 * This kind yields Unit after its two calls; the result carries no value.
                 */
                unit = Unit.INSTANCE;
                /**
                 * In this kind the field named viewModel holds the AppNavigator whose listener and
                 * home navigation are used.
                 */
                AppNavigator appNavigator3 = this.viewModel;
                // The listener is notified of the dismissal before navigation so it runs while the
                // current screen is still the destination.
                appNavigator3.listener.onDismiss();
                /**
                 * Runs only after onDismiss returns; if the listener throws, the navigation never
                 * happens.
                 */
                appNavigator3.navigateToHome();
                return unit;
