/*
 * Puts the paywall into an activity from Java by calling paywallScaffold directly, with the
 * composer and a changed mask passed explicitly. The call sits inside a ComposeView that then
 * becomes the activity's content view, so the screen composes as soon as the activity lays it out.
 */
package app.paywall;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import app.ui.SessionViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the paywall the way the decompiled callers compose a Compose source function: through its
 * compiled form, with the composer and the change bits passed by hand.
 */
final class PaywallContent {
    static void show(ComponentActivity activity, SessionViewModel2 viewModel, Function0<Unit> onSkipOrSuccess) {
        ComposeView view = new ComposeView(activity, null, 0);
        view.setContent((composer, changed) -> {
            // A changed mask of 0 asserts nothing about the parameters, so the scaffold compares
            // them itself; the second lambda composes nothing.
            PaywallKtKt.paywallScaffold(viewModel, (c, ch) -> Unit.INSTANCE, onSkipOrSuccess, composer, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
    }
}
