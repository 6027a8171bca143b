/*
 * Hosts the app's Compose screen and routes each intent the activity receives through attribution
 * and link handling. onCreate installs the splash screen, handles the starting intent, then sets
 * the Compose content. onNewIntent replaces the stored intent and runs the same handleIntent path.
 * handleIntent reads the shared AppServices from FabulyApplication, syncs the Singular custom user
 * id, passes the intent to the tracker's link handling and marks the LinkResolver ready. It then
 * launches an IntentHandlingTask for any intent whose data host is not the link domain. onResume
 * notifies the services and starts a refresh on the RefreshCoordinator's own scope.
 */
package com.welnorio.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.tasks2.TaskDispatcher;
import app.viewmodel.ActivityLambda;
import app.viewmodel.AppViewModel;
import app.viewmodel.InitAppCoroutine;

import com.welnorio.application.FabulyApplication;
import com.singular.sdk.Singular;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import logging.LogCategory;
import logging.Logger;

import unnamed.ActivityContent;
import unnamed.ActivityController;
import unnamed.AppServices;
import unnamed.IntentHandlingTask;
import unnamed.LinkResolver;
import unnamed.MethodReference;
import unnamed.RefreshCoordinator;
import unnamed.SingularTracker;
import unnamed.UserIdProvider;

public final class FabulyActivity extends ComponentActivity {
    public static final int NO_VALUE;
    public final ActivityController controller = new ActivityController(this);
    public final ViewModelLazy viewModel;

    static {
        NO_VALUE = 0;
    }

    public FabulyActivity() {
        ActivityLambda factoryProducer = new ActivityLambda(this, 0);
        // AppViewModel is created lazily on the first getValue(). The ActivityLambda ids 1, 0 and
        // 2 fill ViewModelLazy's store, factory and creation-extras slots, in that argument order.
        viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(AppViewModel.class), new ActivityLambda(this, 1), factoryProducer,
                new ActivityLambda(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The splash screen library requires this call before super.onCreate, so it cannot move
        // below it.
        SplashScreen splashScreen = SplashScreen.Companion.installSplashScreen(this);
        super.onCreate(bundle);
        // Only the starting intent is handled here; intents delivered while the activity already
        // exists arrive through onNewIntent.
        handleIntent(getIntent());
        // The splash screen stays visible while the TaskDispatcher(this, 1) condition returns
        // true; the library checks it again before each draw.
        splashScreen.setKeepOnScreenCondition(new TaskDispatcher(this, 1));
        // Edge-to-edge drawing: transparent status bar, default scrims for the navigation bar
        EdgeToEdge.enable(this);
        // Reuses the ComposeView when one is already the first child of the content frame;
        // otherwise creates one.
        ActivityContent content = new ActivityContent(this, 17);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1447916304, true, content));
        // Keeps the screen on
        getWindow().addFlags(128);
    }

    @Override
    public final void onDestroy() {
        Logger.info("App Destroys", LogCategory.STARTUP);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // getClass() on a null intent throws NullPointerException, so a null intent fails here
        // rather than inside handleIntent.
        intent.getClass();
        Logger.info("On new intent.", LogCategory.STARTUP);
        super.onNewIntent(intent);
        // setIntent comes before handleIntent, so any later getIntent() call returns this newer
        // intent instead of the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Application application = getApplication();
        application.getClass();
        // The cast assumes the application object is a FabulyApplication; any other type throws
        // ClassCastException. The services value is shared with handleIntent.
        AppServices services = (AppServices) ((FabulyApplication) application).services.getValue();
        services.onAppResumed();
        RefreshCoordinator coordinator = services.core.refreshCoordinator;
        // The coroutine runs on the coordinator's scope, not the activity's lifecycle scope, and
        // each resume launches a new InitAppCoroutine.
        BuildersKt.launch(coordinator.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new InitAppCoroutine(coordinator, 1));
    }

    public final void handleIntent(Intent intent) {
        Application application = getApplication();
        application.getClass();
        FabulyApplication fabulyApplication = (FabulyApplication) application;
        LinkResolver resolver = ((AppServices) fabulyApplication.services.getValue()).linkResolver;
        UserIdProvider userIdProvider = resolver.userIdProvider;
        SingularTracker tracker = resolver.tracker;
        try {
            tracker.getClass();
            // The custom user id is synced only when tracking is enabled. A null id clears it, and
            // any other value sets it.
            if (SingularTracker.isEnabled()) {
                String userId = (String) userIdProvider.invoke();
                if (userId == null) {
                    Singular.unsetCustomUserId();
                } else {
                    Singular.setCustomUserId(userId);
                }
            }
            // The provider is queried a second time here, and a null id is passed as an empty
            // string.
            String userId = (String) userIdProvider.invoke();
            tracker.handleLink(intent, userId == null ? "" : userId,
                    new MethodReference(1, resolver, LinkResolver.class, "handleResolvedLink", "handleResolvedLink(Ljava/lang/String;)V", 0, 28));
            // If any earlier step in this try block throws, ready stays unchanged and flush is
            // skipped. The catch below only logs, so startup continues.
            resolver.ready = true;
            resolver.flush();
        } catch (Exception e) {
            Logger.warn("Singular initialization failed; app startup will continue.", LogCategory.TRACKING);
        }
        if (intent != null) {
            Uri data = intent.getData();
            // The host comparison ignores case, and an intent without data gives a null host,
            // which never matches. For example, a URI with host APP.LINKS.EXAMPLE launches no
            // task, while one with host open does.
            if (!StringsKt.equals(data != null ? data.getHost() : null, "app.links.example", true)) {
                // The lifecycle scope, created and registered on first use
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                // lifecycleScope is cancelled when the activity is destroyed, and this task is
                // cancelled with it.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntentHandlingTask(fabulyApplication, intent, null, 6));
                return;
            }
        }
    }
}
