/*
 * Navigation action selected by kind. Kind 0 sends the navigator home, and every other value,
 * including negative ones, calls goBack. invoke always returns Unit.
 */
package app.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.navigation.AppNavigator;

public final class SimpleCallback implements Function0 {
    public final int kind;
    public final AppNavigator controller;

    public SimpleCallback(AppNavigator appNavigator, int i) {
        this.kind = i;
        this.controller = appNavigator;
    }

    @Override
    public final Object invoke() {
        // Cases 1 and 2 behave like default, so a new kind that needs distinct behavior needs its
        // own case above default.
        switch (this.kind) {
            case 0:
                this.controller.navigateToHome();
                break;
            case 1:
                this.controller.goBack();
                break;
            case 2:
                this.controller.goBack();
                break;
            default:
                this.controller.goBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
