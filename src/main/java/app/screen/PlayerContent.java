/*
 * Composable lambda that forwards a view model, NotificationPermissionInit, Tab and title to one
 * of two AppHelpers composables. Mode 0 checks the change flags and either calls PremiumHost with
 * 0 or skips. Mode 1 calls DataLayerContent with flags from updateChangedFlags(73), and any other
 * mode calls PremiumHost with flags from updateChangedFlags(1). The four captured values are
 * passed in the same order in every branch.
 */
package app.screen;

import app.fetch.NotificationPermissionInit;
import app.fetch.ReaderViewModel;

import app.navigation.Tab;

import app.network.AppHelpers;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import q1.ComposerHelpers;

import kotlin.jvm.functions.Function2;

public final class PlayerContent implements Function2 {

    public final ReaderViewModel viewModel;

    public final NotificationPermissionInit state;

    public final Tab actions;

    public final String title;

    public final int mode;

    /**
     * The four-argument form always selects mode 0.
     */
    public PlayerContent(ReaderViewModel viewModel, NotificationPermissionInit state, Tab actions, String title) {

        this.mode = 0;

        this.viewModel = viewModel;
        this.state = state;
        this.actions = actions;
        this.title = title;
    }

    public PlayerContent(ReaderViewModel viewModel, NotificationPermissionInit state, Tab actions, String title, int flags, int mode) {

        this.mode = mode;

        this.viewModel = viewModel;
        this.state = state;
        this.actions = actions;
        this.title = title;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        switch (mode) {

            case 0 -> {

                Composer composer = (Composer) o1;

                int x = (Integer) o2;

                // The first argument is false only when the low two bits are exactly 2, for
                // example x = 2; the else branch then skips the group.
                if(composer.shouldExecute(((x & 3) != 2), (x & 1))) {

                    AppHelpers.PremiumHost(viewModel, state, actions, title, composer, 0);

                } else {

                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 1 -> {

                Composer composer = (Composer) o1;

                ((Integer) o2).getClass();

                // The incoming Integer is only cast and checked for null. The flags passed on come
                // from updateChangedFlags(73), not from that Integer.
                int changedFlags = ComposerHelpers.updateChangedFlags(73);

                AppHelpers.DataLayerContent(viewModel, state, actions, title, composer, changedFlags);
            }

            default -> {

                Composer composer = (Composer) o1;

                ((Integer) o2).getClass();

                int changedFlags = ComposerHelpers.updateChangedFlags(1);

                AppHelpers.PremiumHost(viewModel, state, actions, title, composer, changedFlags);
            }
        }

        // Every mode ends here and returns Unit.
        return Unit.INSTANCE;
    }
}
