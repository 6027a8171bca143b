package unnamed;

import androidx.core.splashscreen.SplashScreen;

import app.viewmodel.AppViewModel;

import com.welnorio.activity.FabulyActivity;

import logging.LogCategory;
import logging.Logger;

/** The activity's callbacks; kind 1 keeps the splash screen on until the app view model has loaded. */
public final class IndexedCallback implements SplashScreen.KeepOnScreenCondition {
    private final FabulyActivity activity;
    private final int kind;

    public IndexedCallback(FabulyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        boolean keep = !((AppViewModel) activity.viewModel.getValue()).getLoaded();
        Logger.info("Splash screen evaluates to: " + keep + ".", LogCategory.STARTUP);
        return keep;
    }
}
