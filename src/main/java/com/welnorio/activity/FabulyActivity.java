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

import com.welnorio.application.FabulyApplication;
import com.singular.sdk.Singular;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActivityContent;
import unnamed.ActivityController;
import unnamed.ActivityLifecycle;
import unnamed.AppLog;
import unnamed.AppServices;
import unnamed.AppViewModel;
import unnamed.BarStyle;
import unnamed.BaseComponentActivity;
import unnamed.CombinedCoroutineContext;
import unnamed.ComponentActivityDefaults;
import unnamed.ComposableContent;
import unnamed.ComposeHostView;
import unnamed.ContextCombiner;
import unnamed.CoroutineLauncher;
import unnamed.DarkModeDetector;
import unnamed.DefaultCoroutineDispatcher;
import unnamed.DispatcherPool;
import unnamed.EdgeToEdgeHostView;
import unnamed.EdgeToEdgeStrategy;
import unnamed.EdgeToEdgeStrategy26;
import unnamed.EdgeToEdgeStrategy28;
import unnamed.EdgeToEdgeStrategy29;
import unnamed.EdgeToEdgeStrategy30;
import unnamed.EdgeToEdgeStrategy35;
import unnamed.EdgeToEdgeStrategyBase;
import unnamed.EdgeToEdgeSupport;
import unnamed.IndexedCallback;
import unnamed.InsetsController26;
import unnamed.InsetsController30;
import unnamed.InsetsController35;
import unnamed.InsetsControllerBase;
import unnamed.IntentHandlingTask;
import unnamed.LifecycleScope;
import unnamed.LifecycleScopeTask;
import unnamed.LinkResolver;
import unnamed.LogCategory;
import unnamed.MainDispatcherHolder;
import unnamed.MethodReference;
import unnamed.ModelHolder;
import unnamed.RefreshCoordinator;
import unnamed.RefreshTask;
import unnamed.RootJob;
import unnamed.RuntimeHelpers;
import unnamed.SavedStateOwnerLookup;
import unnamed.SingularTracker;
import unnamed.SplashScreenApi31;
import unnamed.SplashScreenCompatImpl;
import unnamed.StringChecks;
import unnamed.SystemBarsUpdater;
import unnamed.UserIdProvider;
import unnamed.ValueHolder;
import unnamed.ViewKeyboardController;
import unnamed.ViewModelProducer;
import unnamed.ViewModelStoreOwnerLookup;
import unnamed.KotlinClasses;

public final class FabulyActivity extends BaseComponentActivity {
    public static final int NO_VALUE;
    public final ActivityController controller = new ActivityController(this);
    public final ModelHolder viewModel;

    static {
        NO_VALUE = 0;
    }

    public FabulyActivity() {
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        viewModel = new ModelHolder(KotlinClasses.of(AppViewModel.class), new ViewModelProducer(this, 1), factoryProducer,
                new ViewModelProducer(this, 2));
    }

    /**
     * Splash install comes before super.onCreate, and the keep-on-screen condition is set only
     * after the launch intent has been handled.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        SplashScreenCompatImpl splashScreen;
        if (sdkInt >= 31) {
            splashScreen = new SplashScreenApi31(this);
        } else {
            splashScreen = new SplashScreenCompatImpl(this);
        }
        splashScreen.install();
        super.onCreate(bundle);
        handleIntent(getIntent());
        splashScreen.setKeepOnScreenCondition(new IndexedCallback(this, 1));
        // Edge-to-edge drawing: transparent status bar, default scrims for the navigation bar
        DarkModeDetector statusBarDetector = new DarkModeDetector(23);
        BarStyle statusBarStyle = new BarStyle(0, 0, statusBarDetector);
        int lightScrim = EdgeToEdgeSupport.defaultLightScrim;
        int darkScrim = EdgeToEdgeSupport.defaultDarkScrim;
        DarkModeDetector navigationBarDetector = new DarkModeDetector(23);
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, navigationBarDetector);
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        // The strategy is picked by SDK level once per process and cached in a static field, so
        // later activities reuse it.
        EdgeToEdgeStrategy strategy = EdgeToEdgeSupport.strategy;
        if (strategy == null) {
            if (sdkInt >= 35) {
                strategy = new EdgeToEdgeStrategy35();
            } else if (sdkInt >= 30) {
                strategy = new EdgeToEdgeStrategy30();
            } else if (sdkInt >= 29) {
                strategy = new EdgeToEdgeStrategy29();
            } else if (sdkInt >= 28) {
                strategy = new EdgeToEdgeStrategy28();
            } else if (sdkInt >= 26) {
                strategy = new EdgeToEdgeStrategy26();
            } else {
                strategy = new EdgeToEdgeStrategyBase();
            }
            EdgeToEdgeSupport.strategy = strategy;
        }
        SystemBarsUpdater updater = new SystemBarsUpdater(strategy, statusBarStyle, navigationBarStyle, this, decorView, 2);
        ViewGroup group = (ViewGroup) decorView;
        // Scans the decor children for one tagged with an EdgeToEdgeStrategy, so the updater host
        // view is attached at most once per decor view.
        int index = 0;
        // Adds the hidden host view unless one is already attached to the decor view
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View hostView = new EdgeToEdgeHostView(updater, context);
                hostView.setTag(strategy);
                // View.GONE plus setWillNotDraw keep the host view out of layout and drawing; it
                // only carries the updater.
                hostView.setVisibility(8);
                hostView.setWillNotDraw(true);
                group.addView(hostView);
                break;
            }
            int next = index + 1;
            View childAt = group.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof EdgeToEdgeStrategy) {
                break;
            }
            index = next;
        }
        // Applies the bar styles immediately instead of waiting for the host view to be attached.
        updater.run();
        Window window = getWindow();
        window.getClass();
        strategy.applyToWindow(window);
        Window insetsWindow = getWindow();
        View insetsDecorView = getWindow().getDecorView();
        ViewKeyboardController keyboardController = new ViewKeyboardController(insetsDecorView);
        int insetsSdkInt = Build.VERSION.SDK_INT;
        (insetsSdkInt >= 35 ? new InsetsController35(insetsWindow, keyboardController)
                : insetsSdkInt >= 30 ? new InsetsController30(insetsWindow, keyboardController)
                : insetsSdkInt >= 26 ? new InsetsController26(insetsWindow, keyboardController)
                : new InsetsControllerBase(insetsWindow, keyboardController)).applyDefaults();
        // Reuses the ComposeHostView when one is already the first child of the content frame;
        // otherwise creates one.
        ActivityContent content = new ActivityContent(this, 17);
        ComposableContent composable = new ComposableContent(1447916304, true, content);
        ViewGroup.LayoutParams layoutParams = ComponentActivityDefaults.DEFAULT_LAYOUT_PARAMS;
        View existingView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView composeView;
        if (existingView instanceof ComposeHostView) {
            composeView = (ComposeHostView) existingView;
        } else {
            composeView = null;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
        } else {
            ComposeHostView newComposeView = new ComposeHostView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(composable);
            View rootView = getWindow().getDecorView();
            // Compose looks up lifecycle, ViewModelStore and saved-state owners on the view tree,
            // so each is set on the decor view only where none is present, and before
            // setContentView.
            if (RuntimeHelpers.findLifecycleOwner(rootView) == null) {
                rootView.setTag(com.welnorio.R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelStoreOwnerLookup.find(rootView) == null) {
                rootView.setTag(com.welnorio.R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwnerLookup.find(rootView) == null) {
                rootView.setTag(com.welnorio.R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newComposeView, ComponentActivityDefaults.DEFAULT_LAYOUT_PARAMS);
        }
        // Keeps the screen on
        getWindow().addFlags(128);
    }

    @Override
    public final void onDestroy() {
        AppLog.info("App Destroys", LogCategory.STARTUP);
        super.onDestroy();
    }

    /**
     * setIntent comes before handleIntent so later getIntent calls see this intent rather than the
     * launch one.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        AppLog.info("On new intent.", LogCategory.STARTUP);
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Every resume notifies the app services and starts a refresh on the coordinator's own scope.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Application application = getApplication();
        application.getClass();
        AppServices services = (AppServices) ((FabulyApplication) application).services.getValue();
        services.onAppResumed();
        RefreshCoordinator coordinator = services.core.refreshCoordinator;
        CoroutineLauncher.launch(coordinator.scope, null, new RefreshTask(coordinator, null, 1), 3);
    }

    /**
     * Tracking failures are caught and logged so they never block the rest of intent handling. A
     * null user id clears the custom id and is passed to handleLink as an empty string. The
     * resolver is marked ready and flushed only when handleLink returns without throwing.
     */
    public final void handleIntent(Intent intent) {
        Application application = getApplication();
        application.getClass();
        FabulyApplication fabulyApplication = (FabulyApplication) application;
        LinkResolver resolver = ((AppServices) fabulyApplication.services.getValue()).linkResolver;
        UserIdProvider userIdProvider = resolver.userIdProvider;
        SingularTracker tracker = resolver.tracker;
        try {
            tracker.getClass();
            if (SingularTracker.isEnabled()) {
                String userId = (String) userIdProvider.invoke();
                if (userId == null) {
                    Singular.unsetCustomUserId();
                } else {
                    Singular.setCustomUserId(userId);
                }
            }
            String userId = (String) userIdProvider.invoke();
            tracker.handleLink(intent, userId == null ? "" : userId,
                    new MethodReference(1, resolver, LinkResolver.class, "handleResolvedLink", "handleResolvedLink(Ljava/lang/String;)V", 0, 28));
            resolver.ready = true;
            resolver.flush();
        } catch (Exception e) {
            AppLog.warn("Singular initialization failed; app startup will continue.", LogCategory.TRACKING);
        }
        // A null intent, or one whose data host matches "app.links.example", is not dispatched
        // here. An intent with no data has a null host and is dispatched.
        if (intent != null) {
            Uri data = intent.getData();
            if (!StringChecks.areEqual(data != null ? data.getHost() : null, "app.links.example", true)) {
                ActivityLifecycle lifecycle = this.lifecycleRegistry;
                lifecycle.getClass();
                ValueHolder scopeRef = lifecycle.internalScopeRef;
                LifecycleScope scope;
                // Gets the lifecycle scope, creating and registering it on first use
                lookup: while (true) {
                    scope = (LifecycleScope) ((AtomicReference) scopeRef.value).get();
                    if (scope != null) {
                        break;
                    }
                    RootJob job = RuntimeHelpers.supervisorJob();
                    DefaultCoroutineDispatcher defaultDispatcher = DispatcherPool.defaultDispatcher;
                    CombinedCoroutineContext context = ContextCombiner.plus(job, MainDispatcherHolder.dispatcher.immediate);
                    scope = new LifecycleScope(lifecycle, context);
                    AtomicReference reference = (AtomicReference) scopeRef.value;
                    do {
                        if (reference.compareAndSet(null, scope)) {
                            DefaultCoroutineDispatcher dispatcher = DispatcherPool.defaultDispatcher;
                            // Runs only for the scope that won the compareAndSet, so this task
                            // starts once per lifecycle.
                            CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher.immediate, new LifecycleScopeTask(scope, null, 17), 2);
                            break lookup;
                        }
                    } while (reference.get() == null);
                }
                CoroutineLauncher.launch(scope, null, new IntentHandlingTask(fabulyApplication, intent, null, 6), 3);
                return;
            }
        }
    }
}
