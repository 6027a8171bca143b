package com.welnorio.services;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.media3.session.MediaLibraryService;

import com.welnorio.R;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AndroidAutoHandler;
import unnamed.AppLog;
import unnamed.ArraySequence;
import unnamed.AutomotiveCarConnection;
import unnamed.BitmapSizeLimits;
import unnamed.ButtonBuilder;
import unnamed.CacheSourceFactory;
import unnamed.CarConnectionSource;
import unnamed.Checks;
import unnamed.ContextCombiner;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeImpl;
import unnamed.CustomCommand;
import unnamed.CustomLayoutUpdate;
import unnamed.DefaultImageLoader;
import unnamed.DownloadComponents;
import unnamed.FactoryLoader;
import unnamed.FixedSupplier;
import unnamed.HandlerUtils;
import unnamed.ImageLoader;
import unnamed.ImageLoaderBuilder;
import unnamed.ImmutableSequence;
import unnamed.IndexedCallback;
import unnamed.IoDispatcherPool;
import unnamed.KotlinClasses;
import unnamed.LateinitChecks;
import unnamed.LegacySessionStub;
import unnamed.LibrarySession;
import unnamed.LibrarySessionBuilder;
import unnamed.LibrarySessionCallback;
import unnamed.LibrarySessionImpl;
import unnamed.LogCategory;
import unnamed.MediaCache;
import unnamed.MediaExtractorsFactory;
import unnamed.ModelHolder;
import unnamed.NotificationProvider;
import unnamed.NotificationProviderBuilder;
import unnamed.ObservableState;
import unnamed.PendingIntents;
import unnamed.PlaybackSourceFactory;
import unnamed.PlaybackSpeed;
import unnamed.PlayerAudioAttributes;
import unnamed.PlayerBuilder;
import unnamed.PlayerImpl;
import unnamed.ProjectionCarConnection;
import unnamed.RuntimeHelpers;
import unnamed.ScaledImageLoader;
import unnamed.Scopes;
import unnamed.SequenceBuilder;
import unnamed.Sequences;
import unnamed.ServicePlayerListener;
import unnamed.ServiceRunnable;
import unnamed.SessionController;
import unnamed.SessionPlayer;
import unnamed.SessionSetupTask;
import unnamed.SessionSnapshot;
import unnamed.SizeLimitedImageLoader;
import unnamed.SourceFactory;
import unnamed.StateFlows;
import unnamed.UpstreamSourceFactory;
import unnamed.ValueHolder;
import unnamed.WhenErrors;
import unnamed.WrappingFactory;

/**
 * The [MediaLibraryService] for the application.
 *
 * Responsible for setting up the player, the notification and the media session,
 * and for keeping the session's custom layout up to date.
 */
public final class FMediaLibraryService extends MediaLibraryService {
    public static final int UNSET;
    public LibrarySession player;
    public volatile SessionSnapshot mediaSession;
    public AndroidAutoHandler androidAutoHandler;
    public ModelHolder androidAutoViewModel;
    public ValueHolder carConnection;
    public final CoroutineScopeImpl serviceScope;
    public final ObservableState carConnectedState;
    public final IndexedCallback carConnectionListener;

    static {
        UNSET = 0;
    }

    public FMediaLibraryService() {
        KotlinClasses.of(FMediaLibraryService.class).getSimpleName();
        serviceScope = Scopes.create(ContextCombiner.plus(RuntimeHelpers.supervisorJob(), IoDispatcherPool.io));
        carConnectedState = StateFlows.create(Boolean.FALSE);
        carConnectionListener = new IndexedCallback(this, 0);
    }

    /**
     * Every controller gets the same session. It is null before onCreate builds it and after
     * onDestroy clears it.
     */
    @Override
    public final LibrarySession h(SessionController controller) {
        return player;
    }

    @Override
    public final LibrarySession n(SessionController controller) {
        return player;
    }

    /**
     * Throws when called before onCreate has assigned the handler.
     */
    public final AndroidAutoHandler getAndroidAutoHandler() {
        AndroidAutoHandler handler = androidAutoHandler;
        if (handler == null) {
            LateinitChecks.throwUninitialized("androidAutoHandler");
            throw null;
        }
        return handler;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        applicationContext.getClass();
        CoroutineScopeImpl scope = serviceScope;
        androidAutoViewModel = new ModelHolder(scope, applicationContext);
        Object speed20Command = AndroidAutoHandler.SPEED_20_COMMAND;
        ModelHolder autoViewModel = androidAutoViewModel;
        if (autoViewModel == null) {
            LateinitChecks.throwUninitialized("androidAutoViewModel");
            throw null;
        }
        androidAutoHandler = new AndroidAutoHandler(autoViewModel, scope);
        NotificationProviderBuilder notificationBuilder = new NotificationProviderBuilder(this);
        // The builder is single-use: the flag set after construction makes any second build fail
        // this check.
        Checks.checkState(!notificationBuilder.built);
        NotificationProvider notificationProvider = new NotificationProvider(notificationBuilder);
        notificationBuilder.built = true;
        notificationProvider.smallIconResId = R.drawable.notification_icon;
        ServiceRunnable setProvider = new ServiceRunnable(7, this, notificationProvider);
        HandlerUtils.postOrRun(this.c, setProvider);
        // Playback reads through the download cache
        CacheSourceFactory cacheFactory = new CacheSourceFactory(0, (byte) 0);
        MediaCache downloadCache = FDownloadService.downloadCache;
        cacheFactory.cache = DownloadComponents.getCache(this);
        // Created lazily and stored in the static field, so playback and downloads use the same
        // upstream factory.
        if (FDownloadService.upstreamFactory == null) {
            FDownloadService.upstreamFactory = new UpstreamSourceFactory(2);
        }
        UpstreamSourceFactory upstreamFactory = FDownloadService.upstreamFactory;
        upstreamFactory.getClass();
        cacheFactory.upstreamFactory = upstreamFactory;
        PlayerAudioAttributes audioAttributes = new PlayerAudioAttributes(1, 0, 1, 1, 0, false, true);
        PlayerBuilder playerBuilder = new PlayerBuilder(this);
        Checks.checkState(!playerBuilder.buildCalled);
        // 30000 ms gives 30-second seek steps, matching the "Rewind 30 seconds" button label.
        playerBuilder.seekBackIncrementMs = 30000L;
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.seekForwardIncrementMs = 30000L;
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.audioAttributes = audioAttributes;
        playerBuilder.handleAudioFocus = true;
        WrappingFactory dataSourceFactory = new WrappingFactory(this, 10);
        MediaExtractorsFactory extractorsFactory = new MediaExtractorsFactory();
        PlaybackSourceFactory sourceFactory = new PlaybackSourceFactory(dataSourceFactory, extractorsFactory);
        sourceFactory.dataSourceFactory = cacheFactory;
        FactoryLoader loader = sourceFactory.loader;
        // Replacing the loader's data source also clears its cached suppliers and factories, so
        // none built with the old source are reused. When it is already set, the caches are kept.
        if (cacheFactory != (SourceFactory) loader.dataSourceFactory) {
            loader.dataSourceFactory = cacheFactory;
            ((HashMap) loader.suppliers).clear();
            ((HashMap) loader.factories).clear();
        }
        // Each builder setter is guarded by buildCalled. Once it is set below, the builder cannot
        // be changed or built again.
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.mediaSourceFactorySupplier = new FixedSupplier(sourceFactory, 2);
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        PlayerImpl exoPlayer = new PlayerImpl(playerBuilder);
        ServicePlayerListener playerListener = new ServicePlayerListener(this);
        exoPlayer.listeners.add(playerListener);
        ArraySequence emptyLayout = Sequences.empty();
        Object bitmapLimitsRef = LibrarySessionBuilder.bitmapLimitsRef;
        LibrarySessionCallback callback = new LibrarySessionCallback(this);
        LibrarySessionBuilder sessionBuilder = new LibrarySessionBuilder(this, exoPlayer, callback);
        PackageManager packageManager = getPackageManager();
        packageManager.getClass();
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.welnorio");
        PendingIntent activity;
        // With no launch intent, an empty FLAG_IMMUTABLE PendingIntent is used. Otherwise the
        // launch intent gets NEW_TASK and RESET_TASK_IF_NEEDED, and the PendingIntent is IMMUTABLE
        // and UPDATE_CURRENT.
        if (launchIntentForPackage == null) {
            activity = PendingIntent.getActivity(this, 0, new Intent(), 67108864);
            activity.getClass();
        } else {
            launchIntentForPackage.addFlags(270532608);
            activity = PendingIntent.getActivity(this, 0, launchIntentForPackage, 201326592);
            activity.getClass();
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 31 the session activity must be an activity PendingIntent, or checkArgument
        // throws.
        if (sdkInt >= 31) {
            Checks.checkArgument(PendingIntents.isActivity(activity));
        }
        sessionBuilder.sessionActivity = activity;
        sessionBuilder.mediaButtonPreferences = ImmutableSequence.copyOf(emptyLayout);
        Checks.checkState(!sessionBuilder.built);
        sessionBuilder.built = true;
        Object lock = LibrarySession.LOCK;
        int maxBitmapSize = (Integer) LibrarySessionImpl.maxBitmapSize.get();
        Context context = sessionBuilder.context;
        // Below API 27 the limit is raised to at least 320 dp in pixels. At density 2.0 that is
        // 640 px.
        if (sdkInt < 27) {
            maxBitmapSize = Math.max(maxBitmapSize,
                    (int) TypedValue.applyDimension(1, 320.0F, context.getResources().getDisplayMetrics()));
        }
        ImageLoader imageLoader = sessionBuilder.bitmapLoader;
        // A default loader is built only when none was supplied; a supplied one is wrapped with
        // the size limit instead.
        if (imageLoader == null) {
            ImageLoaderBuilder loaderBuilder = new ImageLoaderBuilder(context);
            loaderBuilder.maxBitmapSize = maxBitmapSize;
            loaderBuilder.makeShared = true;
            sessionBuilder.bitmapLoader = new DefaultImageLoader(loaderBuilder);
        } else {
            sessionBuilder.bitmapLoader = new SizeLimitedImageLoader(imageLoader, maxBitmapSize, 14);
        }
        // Only API 29 adds display-based scaling limits. They are computed once and cached in a
        // static reference shared by later sessions.
        if (sdkInt == 29) {
            ImageLoader baseLoader = sessionBuilder.bitmapLoader;
            AtomicReference limitsRef = LibrarySessionBuilder.bitmapLimitsRef;
            BitmapSizeLimits limits = (BitmapSizeLimits) limitsRef.get();
            if (limits == null) {
                // Derives the limits from the display size in both orientations
                Display defaultDisplay = context.getSystemService(WindowManager.class).getDefaultDisplay();
                Point size = new Point();
                defaultDisplay.getSize(size);
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                int y = realSize.y;
                int x = realSize.x;
                // Derives the usable size in the other orientation from the gap between real and
                // usable size. Real 1080x2340 with usable 1080x2210 gives rotated 2340x950, so the
                // limits are max(180,368)=368 and max(390,158)=390.
                int rotatedWidth = y - (x - size.x);
                int rotatedHeight = x - (y - size.y);
                Point rotatedSize = new Point(rotatedWidth, rotatedHeight);
                int sizeLimit = Math.max(size.x / 6, size.y / 6);
                int rotatedSizeLimit = Math.max(rotatedSize.x / 6, rotatedSize.y / 6);
                Object defaultLimits = BitmapSizeLimits.DEFAULT_LIMITS;
                int[] sizeLimits = {sizeLimit, rotatedSizeLimit};
                limits = new BitmapSizeLimits(sizeLimits);
                limitsRef.set(limits);
            }
            sessionBuilder.bitmapLoader = new ScaledImageLoader(9, baseLoader, limits);
        }
        ImageLoader currentLoader = sessionBuilder.bitmapLoader;
        sessionBuilder.bitmapLoader = new WrappingFactory(currentLoader, 6);
        PendingIntent sessionActivity = sessionBuilder.sessionActivity;
        ImmutableSequence mediaButtonPreferences = sessionBuilder.mediaButtonPreferences;
        ImageLoader bitmapLoader = sessionBuilder.bitmapLoader;
        boolean periodicPositionUpdates = sessionBuilder.periodicPositionUpdates;
        int errorReplicationMode = sessionBuilder.errorReplicationMode;
        Context sessionContext = sessionBuilder.context;
        String id = sessionBuilder.id;
        PlayerImpl sessionPlayer = sessionBuilder.player;
        ArraySequence customLayout = sessionBuilder.customLayout;
        ArraySequence commandButtons = sessionBuilder.commandButtons;
        LibrarySessionCallback sessionCallback = sessionBuilder.callback;
        Bundle tokenExtras = sessionBuilder.tokenExtras;
        Bundle sessionExtras = sessionBuilder.sessionExtras;
        boolean playIfSuppressed = sessionBuilder.playIfSuppressed;
        LibrarySession session = player = new LibrarySession(sessionContext, id, sessionPlayer, sessionActivity, customLayout,
                mediaButtonPreferences, commandButtons, sessionCallback, tokenExtras, sessionExtras, bitmapLoader,
                playIfSuppressed, periodicPositionUpdates, errorReplicationMode);
        // Devices with the automotive feature use the automotive connection; all others use the
        // projection connection.
        ValueHolder connection = new ValueHolder();
        connection.value = getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? new AutomotiveCarConnection() : new ProjectionCarConnection(this);
        carConnection = connection;
        ((CarConnectionSource) connection.value).addListener(carConnectionListener);
        // Remaining session setup runs asynchronously on the service scope after onCreate returns.
        CoroutineLauncher.launch(scope, null, new SessionSetupTask(this, exoPlayer, session, null, 10), 3);
    }

    /**
     * Throws if onCreate never set carConnection. The listener is removed before teardown.
     */
    @Override
    public final void onDestroy() {
        ValueHolder connection = carConnection;
        if (connection == null) {
            LateinitChecks.throwUninitialized("carConnection");
            throw null;
        }
        ((CarConnectionSource) connection.value).removeListener(carConnectionListener);
        LibrarySession session = player;
        // The player is released first, then the session is removed from the global registry under
        // its lock and released. Failures are swallowed, and player is cleared so
        // updateCustomLayout becomes a no-op.
        if (session != null) {
            session.getPlayer().release();
            try {
                synchronized (LibrarySession.LOCK) {
                    LibrarySession.SESSIONS.remove(session.impl.sessionId);
                }
                session.impl.release();
            } catch (Exception e) {
                // Release failures are ignored while the service shuts down
            }
            player = null;
        }
        // Cancelling the scope stops any setup or handler work still running.
        Scopes.cancel(serviceScope, null);
        super.onDestroy();
    }

    /**
     * Only logs; nothing here stops the service or the player when the task is removed.
     */
    @Override
    public final void onTaskRemoved(Intent intent) {
        AppLog.info("onTaskRemoved", LogCategory.PLAYER_SERVICE);
    }

    /**
     * Builds the button layout in the order Previous, Rewind, Speed, and Next. Next is added only
     * when the playlist has more than one item.
     */
    public final void updateCustomLayout() {
        LibrarySession session = player;
        if (session == null) {
            return;
        }
        SessionPlayer sessionPlayer = session.getPlayer();
        sessionPlayer.getClass();
        int itemCount = sessionPlayer.getItemCount();
        boolean defaultValue = false;
        int hasNext = itemCount > 1 ? 1 : 0;
        CustomCommand speed20Command = AndroidAutoHandler.SPEED_20_COMMAND;
        float speed = sessionPlayer.getPlaybackParameters().speed;
        PlaybackSpeed playbackSpeed;
        // Buckets the current speed upward: 0.8 maps to SPEED10, 1.25 to SPEED15, and anything
        // above 1.5 to SPEED20.
        if (speed <= 0.7F) {
            playbackSpeed = PlaybackSpeed.SPEED07;
        } else if (speed <= 1.0F) {
            playbackSpeed = PlaybackSpeed.SPEED10;
        } else if (speed <= 1.2F) {
            playbackSpeed = PlaybackSpeed.SPEED12;
        } else if (speed <= 1.5F) {
            playbackSpeed = PlaybackSpeed.SPEED15;
        } else {
            playbackSpeed = PlaybackSpeed.SPEED20;
        }
        SequenceBuilder buttons = ImmutableSequence.builder();
        ButtonBuilder previousButton = new ButtonBuilder(57413);
        previousButton.displayName = "Previous section";
        previousButton.setPlayerCommand(7);
        previousButton.setSlots(6);
        buttons.add(previousButton.build());
        ButtonBuilder rewindButton = new ButtonBuilder(57434);
        rewindButton.displayName = "Rewind 30 seconds";
        rewindButton.setPlayerCommand(11);
        rewindButton.setSlots(2);
        buttons.add(rewindButton.build());
        ButtonBuilder speedButton = new ButtonBuilder(0);
        // The label, icon and command blocks must each cover every PlaybackSpeed value. An
        // unhandled value hits noBranchMatched before the layout is published.
        int ordinal = playbackSpeed.ordinal();
        String speedLabel;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            WhenErrors.noBranchMatched();
                            return;
                        }
                        speedLabel = "2x";
                    } else {
                        speedLabel = "1.5x";
                    }
                } else {
                    speedLabel = "1.2x";
                }
            } else {
                speedLabel = "1x";
            }
        } else {
            speedLabel = "0.7x";
        }
        speedButton.displayName = speedLabel;
        int iconOrdinal = playbackSpeed.ordinal();
        int speedIcon;
        if (iconOrdinal != 0) {
            if (iconOrdinal != 1) {
                if (iconOrdinal != 2) {
                    if (iconOrdinal != 3) {
                        if (iconOrdinal != 4) {
                            WhenErrors.noBranchMatched();
                            return;
                        }
                        speedIcon = R.drawable.speed_20;
                    } else {
                        speedIcon = R.drawable.speed_15;
                    }
                } else {
                    speedIcon = R.drawable.speed_12;
                }
            } else {
                speedIcon = R.drawable.speed_10;
            }
        } else {
            speedIcon = R.drawable.speed_07;
        }
        speedButton.iconResId = speedIcon;
        int commandOrdinal = playbackSpeed.ordinal();
        CustomCommand speedCommand;
        if (commandOrdinal != 0) {
            if (commandOrdinal != 1) {
                if (commandOrdinal != 2) {
                    if (commandOrdinal != 3) {
                        if (commandOrdinal != 4) {
                            WhenErrors.noBranchMatched();
                            return;
                        }
                        speedCommand = AndroidAutoHandler.SPEED_20_COMMAND;
                    } else {
                        speedCommand = AndroidAutoHandler.SPEED_15_COMMAND;
                    }
                } else {
                    speedCommand = AndroidAutoHandler.SPEED_12_COMMAND;
                }
            } else {
                speedCommand = AndroidAutoHandler.SPEED_10_COMMAND;
            }
        } else {
            speedCommand = AndroidAutoHandler.SPEED_07_COMMAND;
        }
        Checks.checkNotNull(speedCommand, "sessionCommand should not be null.");
        // A button carries either a session command or a player command. This check requires that
        // no player command is set on the speed button.
        Checks.checkArgumentWithMessage("playerCommands is already set. Only one of sessionCommand and playerCommand should be set.",
                speedButton.playerCommand == -1 ? true : defaultValue);
        speedButton.sessionCommand = speedCommand;
        speedButton.iconUri = null;
        speedButton.setSlots(3);
        buttons.add(speedButton.build());
        if (hasNext != 0) {
            ButtonBuilder nextButton = new ButtonBuilder(57412);
            nextButton.displayName = "Next section";
            nextButton.setPlayerCommand(9);
            nextButton.setSlots(6);
            buttons.add(nextButton.build());
        }
        ArraySequence layout = buttons.build();
        layout.getClass();
        // The same layout goes to the session, the legacy stub, and every connected controller, so
        // all clients show identical buttons.
        LibrarySessionImpl sessionImpl = session.impl;
        ImmutableSequence customLayout = ImmutableSequence.copyOf(layout);
        sessionImpl.customLayout = customLayout;
        LegacySessionStub legacyStub = sessionImpl.legacyStub;
        legacyStub.customLayout = customLayout;
        legacyStub.refresh();
        sessionImpl.dispatchToControllers(new CustomLayoutUpdate(customLayout));
    }
}
