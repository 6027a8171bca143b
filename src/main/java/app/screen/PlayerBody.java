/*
 * Composes the player's navigation host inside a sheet, then starts an effect keyed on the title.
 * d receives a SharedTransitionScope, the composer and change flags, and first decides whether to
 * skip. Otherwise it builds or reuses a NavGraphLambda from the captured navigator, view model,
 * actions, padding, controls flag and scope, and renders the NavController's graph with the
 * default enter and exit routes. A second remembered SuspendWork goes to the effect. The two
 * remembered slots are read in a fixed order, which must stay the same on every composition.
 */
package app.screen;

import app.fetch.NotificationPermissionInit;
import app.fetch.ReaderViewModel;

import app.navigation.AppNavigator;
import app.navigation.Tab;

import app.navigation2.NavGraphLambda;

import androidx.navigation.NavController;

import dataInit.SuspendWork;

import androidx.compose.animation.SharedTransitionScope;

import ie.ResultUtils;

import kotlin.Unit;

import ob.Route;
import ob.Routes;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import q1.ComposerConstants;
import q1.ComposerHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import zm.SheetContentFunction;

public final class PlayerBody implements SheetContentFunction {

    public final NavController navigator;

    public final Tab theme;

    public final AppNavigator onBack;

    public final ReaderViewModel viewModel;

    public final NotificationPermissionInit actions;

    public final PaddingValues scope;

    /**
     * One of the NavGraphLambda keys, so toggling it rebuilds the graph builder.
     */
    public final boolean showControls;

    /**
     * Key of the effect and one of the inputs to its SuspendWork.
     */
    public final String title;

    public PlayerBody(NavController navigator, Tab theme, AppNavigator appNavigator, ReaderViewModel viewModel, NotificationPermissionInit actions, PaddingValues padding, boolean showControls, String title) {

        this.navigator = navigator;
        this.theme = theme;

        this.onBack = appNavigator;
        this.viewModel = viewModel;

        this.actions = actions;
        this.scope = padding;

        this.showControls = showControls;

        this.title = title;
    }

    @Override
    public final Object d(Object p1, Object p2, Object p3) {

        SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) p1;

        Composer composer = (Composer) p2;

        int changedFlags = (Integer) p3;

        // When the caller gives no change state for sharedTransitionScope (bits 1 and 2 clear), it is checked
        // here: 4 means changed, 2 means unchanged.
        if ((changedFlags & 6) == 0) changedFlags |= composer.changed(sharedTransitionScope) ? 4 : 2;

        // The mask 19 covers bit 0 and the sharedTransitionScope bits. A result of 18 means nothing changed, so
        // the body may be skipped.
        if (composer.shouldExecute(((changedFlags & 19) != 18), (changedFlags & 1))) {

            // The same enter and exit pair is passed to render twice.
            Route enter = Routes.DEFAULT.enter;
            Route exit = Routes.DEFAULT.exit;

            AppNavigator appNavigator = this.onBack;
            ReaderViewModel viewModel = this.viewModel;

            NotificationPermissionInit actions = this.actions;
            PaddingValues padding = this.scope;

            boolean showControls = this.showControls;

            // Uses | instead of || so every changed call runs. Each call records its value in the
            // composer, and skipping some would leave later slots out of step. (changedFlags & 14)
            // == 4 holds when the scope was flagged changed, as by the 4 set above.
            boolean changed = composer.changedInstance(appNavigator)
                    | composer.changedInstance(viewModel)
                    | composer.changedInstance(actions)
                    | composer.changed(padding)
                    | composer.changed(showControls)
                    | ((changedFlags & 14) == 4);

            Object remembered = composer.rememberedValue();

            // Rebuilt on first composition, when the slot holds EMPTY, or when any key changed.
            if (changed || remembered == ComposerConstants.EMPTY) {

                remembered = new NavGraphLambda(appNavigator, viewModel, actions, padding, showControls, sharedTransitionScope);

                composer.updateRememberedValue(remembered);
            }

            Function1 navGraph = (Function1) remembered;

            ResultUtils.render(navigator, theme, null, null, null, enter, exit, enter, exit, navGraph, composer, 920125440);

            String title = this.title;

            // A second remembered slot holds the effect's work, keyed on title, viewModel and
            // appNavigator.
            changed = composer.changed(title)
                    | composer.changedInstance(viewModel)
                    | composer.changedInstance(appNavigator);

            remembered = composer.rememberedValue();

            if (changed || remembered == ComposerConstants.EMPTY) {

                remembered = new SuspendWork(title, viewModel, appNavigator, null, 4);

                composer.updateRememberedValue(remembered);
            }

            Function2 work = (Function2) remembered;

            // The title is passed as the effect's key together with the work, so a new title also
            // comes with a freshly built SuspendWork.
            ComposerHelpers.effect(title, composer, work);

        } else {

            // When nothing changed, the existing content stays, and neither remembered slot is
            // read.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
