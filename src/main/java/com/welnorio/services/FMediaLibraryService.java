/*
 * Builds the playback side of the app: a cache-backed ExoPlayer wrapped in a MediaLibrarySession,
 * plus the notification, the launch PendingIntent and a car-connection observer, all set up in
 * onCreate. onGetSession gives the same session to every controller. updateCustomLayout rebuilds
 * the session's buttons from the current item count and playback speed. serviceScope is shared by
 * BookViewModel, AndroidAutoBrowser and SessionSetupTask, and onDestroy cancels it after removing
 * the car observer and releasing the player and session. Playback reads media through the download
 * cache and the HTTP factory that FDownloadService keeps in static fields.
 */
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

import androidx.car.app.connection.CarConnection;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.session.CommandButton;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;

import app.androidauto.AndroidAutoBrowser;

import com.google.common.collect.ImmutableList;
import com.welnorio.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import logging.LogCategory;
import logging.Logger;

import app.tasks2.TaskDispatcher;
import unnamed.DownloadComponents;
import unnamed.LibrarySessionCallback;
import unnamed.PlaybackSpeed;
import app.viewmodel.PlayerListener;
import unnamed.SessionSetupTask;
import app.data.BookViewModel;

/**
 * The [MediaLibraryService] for the application.
 *
 * Responsible for setting up the player, the notification and the media session,
 * and for keeping the session's custom layout up to date.
 */
public final class FMediaLibraryService extends MediaLibraryService {
    public static final int UNSET;
    /**
     * Null before onCreate builds the session and after onDestroy clears it. onGetSession and
     * updateCustomLayout both read this field.
     */
    public MediaLibrarySession player;
    public AndroidAutoBrowser androidAutoHandler;
    public BookViewModel androidAutoViewModel;
    public CarConnection carConnection;
    /**
     * Because of the SupervisorJob, a failing child coroutine does not cancel its siblings; they
     * all run on the IO dispatcher until onDestroy cancels the scope.
     */
    public final CoroutineScope serviceScope;
    /**
     * Starts as false.
     */
    public final MutableStateFlow carConnectedState;
    /**
     * The same instance is registered in onCreate and removed in onDestroy; removeObserver only
     * works with the instance that was added.
     */
    public final TaskDispatcher carConnectionListener;

    static {
        UNSET = 0;
    }

    public FMediaLibraryService() {
        Reflection.getOrCreateKotlinClass(FMediaLibraryService.class).getSimpleName();
        serviceScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        carConnectedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        carConnectionListener = new TaskDispatcher(this, 0);
    }

    @Override
    public final MediaLibrarySession onGetSession(MediaSession.ControllerInfo controller) {
        // Returns the single shared session for every controller. Before onCreate or after
        // onDestroy it is null, and the media library rejects the connection.
        return player;
    }

    /**
     * Throws until onCreate has assigned the handler.
     */
    public final AndroidAutoBrowser getAndroidAutoHandler() {
        AndroidAutoBrowser handler = androidAutoHandler;
        if (handler == null) {
            throw new IllegalStateException("lateinit property androidAutoHandler has not been initialized");
        }
        return handler;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        applicationContext.getClass();
        CoroutineScope scope = serviceScope;
        // The view model and the Android Auto browser share serviceScope, so cancelling it in
        // onDestroy also stops their coroutines.
        androidAutoViewModel = new BookViewModel(scope, applicationContext);
        BookViewModel autoViewModel = androidAutoViewModel;
        androidAutoHandler = new AndroidAutoBrowser(autoViewModel, scope);
        DefaultMediaNotificationProvider notificationProvider = new DefaultMediaNotificationProvider.Builder(this).build();
        notificationProvider.setSmallIcon(R.drawable.notification_icon);
        setMediaNotificationProvider(notificationProvider);
        // Playback reads through the download cache
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
        cacheFactory.setCache(DownloadComponents.getCache(this));
        // The HTTP factory is created here only if the download side has not created it yet; after
        // that, both services use the same instance.
        if (FDownloadService.upstreamFactory == null) {
            FDownloadService.upstreamFactory = new DefaultHttpDataSource.Factory();
        }
        DefaultHttpDataSource.Factory upstreamFactory = FDownloadService.upstreamFactory;
        upstreamFactory.getClass();
        cacheFactory.setUpstreamDataSourceFactory(upstreamFactory);
        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(1).setUsage(1).build();
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        // Both seek increments are 30000 ms, which is 30 seconds, matching the "Rewind 30 seconds"
        // button label in updateCustomLayout.
        playerBuilder.setSeekBackIncrementMs(30000L);
        playerBuilder.setSeekForwardIncrementMs(30000L);
        // Passing true makes the player manage audio focus itself.
        playerBuilder.setAudioAttributes(audioAttributes, true);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(this, extractorsFactory);
        // Every media source reads through cacheFactory, so content already in the download cache
        // plays from the cache rather than over HTTP.
        sourceFactory.setDataSourceFactory(cacheFactory);
        playerBuilder.setMediaSourceFactory(sourceFactory);
        ExoPlayer exoPlayer = playerBuilder.build();
        PlayerListener playerListener = new PlayerListener(this);
        exoPlayer.addListener(playerListener);
        LibrarySessionCallback callback = new LibrarySessionCallback(this);
        MediaLibrarySession.Builder sessionBuilder = new MediaLibrarySession.Builder(this, exoPlayer, callback);
        PackageManager packageManager = getPackageManager();
        packageManager.getClass();
        // Returns null when the package has no launchable activity; the branch below then builds
        // the PendingIntent from an empty Intent.
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.welnorio");
        PendingIntent activity;
        if (launchIntentForPackage == null) {
            activity = PendingIntent.getActivity(this, 0, new Intent(), 67108864);
            activity.getClass();
        } else {
            launchIntentForPackage.addFlags(270532608);
            activity = PendingIntent.getActivity(this, 0, launchIntentForPackage, 201326592);
            activity.getClass();
        }
        sessionBuilder.setSessionActivity(activity);
        // The session starts with no button preferences; updateCustomLayout supplies the buttons
        // later.
        sessionBuilder.setMediaButtonPreferences(ImmutableList.of());
        // The session is stored before the car observer and the setup task start, so code they run
        // can already see it.
        MediaLibrarySession session = player = sessionBuilder.build();
        // Devices with the automotive feature use the automotive connection; all others use the
        // projection connection (the car library's CarConnection picks one).
        carConnection = new CarConnection(this);
        // observeForever is not tied to a lifecycle, which is why onDestroy must remove this
        // observer.
        carConnection.getType().observeForever(carConnectionListener);
        // SessionSetupTask receives the player and session and runs on serviceScope, so onDestroy
        // cancels it too.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionSetupTask(this, exoPlayer, session, null, 10));
    }

    @Override
    public final void onDestroy() {
        CarConnection connection = carConnection;
        if (connection == null) {
            // Reached only if onCreate never assigned carConnection.
            throw new IllegalStateException("lateinit property carConnection has not been initialized");
        }
        connection.getType().removeObserver(carConnectionListener);
        MediaLibrarySession session = player;
        // The player is released first, then the session. Failures are swallowed, and player is
        // cleared so updateCustomLayout becomes a no-op.
        if (session != null) {
            session.getPlayer().release();
            try {
                session.release();
            } catch (Exception e) {
                // Release failures are ignored while the service shuts down
            }
            player = null;
        }
        // Cancelling the scope stops the view model, browser and setup-task coroutines before the
        // service itself is destroyed.
        CoroutineScopeKt.cancel(serviceScope, null);
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        // Only logs; removing the task does not stop the service here.
        Logger.INSTANCE.info("onTaskRemoved", LogCategory.PLAYER_SERVICE);
    }

    /**
     * Rebuilds the session's button layout from the player's current state, and does nothing when
     * the session is null.
     */
    public final void updateCustomLayout() {
        MediaLibrarySession session = player;
        if (session == null) {
            return;
        }
        androidx.media3.common.Player sessionPlayer = session.getPlayer();
        sessionPlayer.getClass();
        int itemCount = sessionPlayer.getMediaItemCount();
        boolean defaultValue = false;
        // More than one media item enables the Next button. With zero or one item the layout has
        // three buttons, and with two or more it has four.
        int hasNext = itemCount > 1 ? 1 : 0;
        float speed = sessionPlayer.getPlaybackParameters().speed;
        PlaybackSpeed playbackSpeed;
        // Each bucket is inclusive at its upper bound. For example, 0.5 gives SPEED07, 1.0 gives
        // SPEED10, 1.1 gives SPEED12, 1.5 gives SPEED15 and 3.0 gives SPEED20.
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
        // Buttons appear in the order they are added: previous, rewind, speed, then next when
        // present.
        ImmutableList.Builder<CommandButton> buttons = ImmutableList.builder();
        CommandButton.Builder previousButton = new CommandButton.Builder(57413);
        previousButton.setDisplayName("Previous section");
        previousButton.setPlayerCommand(7);
        previousButton.setSlots(6);
        buttons.add(previousButton.build());
        CommandButton.Builder rewindButton = new CommandButton.Builder(57434);
        rewindButton.setDisplayName("Rewind 30 seconds");
        // This player command relies on the 30-second seek-back increment set in onCreate for its
        // label to hold.
        rewindButton.setPlayerCommand(11);
        rewindButton.setSlots(2);
        buttons.add(rewindButton.build());
        // The speed button passes 0 to the builder and takes its icon from the custom resource set
        // below.
        CommandButton.Builder speedButton = new CommandButton.Builder(0);
        int ordinal = playbackSpeed.ordinal();
        String speedLabel;
        // Ordinals 0 to 4 map to "0.7x", "1x", "1.2x", "1.5x" and "2x"; any other ordinal throws
        // NoWhenBranchMatchedException. For example, speed 1.1 gives SPEED12, whose label is
        // "1.2x".
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw new kotlin.NoWhenBranchMatchedException();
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
        speedButton.setDisplayName(speedLabel);
        int iconOrdinal = playbackSpeed.ordinal();
        int speedIcon;
        // The same ordinal mapping picks the icon; for example, the "1.2x" case uses speed_12.
        if (iconOrdinal != 0) {
            if (iconOrdinal != 1) {
                if (iconOrdinal != 2) {
                    if (iconOrdinal != 3) {
                        if (iconOrdinal != 4) {
                            throw new kotlin.NoWhenBranchMatchedException();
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
        speedButton.setCustomIconResId(speedIcon);
        int commandOrdinal = playbackSpeed.ordinal();
        SessionCommand speedCommand;
        // The same mapping picks the session command from the AndroidAutoBrowser companion, so the
        // button's command matches its label and icon.
        if (commandOrdinal != 0) {
            if (commandOrdinal != 1) {
                if (commandOrdinal != 2) {
                    if (commandOrdinal != 3) {
                        if (commandOrdinal != 4) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        speedCommand = AndroidAutoBrowser.Companion.getPlaybackSpeed200();
                    } else {
                        speedCommand = AndroidAutoBrowser.Companion.getPlaybackSpeed150();
                    }
                } else {
                    speedCommand = AndroidAutoBrowser.Companion.getPlaybackSpeed120();
                }
            } else {
                speedCommand = AndroidAutoBrowser.Companion.getPlaybackSpeed100();
            }
        } else {
            speedCommand = AndroidAutoBrowser.Companion.getPlaybackSpeed070();
        }
        // Throws if the companion returned no command for this speed.
        Assertions.checkNotNull(speedCommand, "sessionCommand should not be null.");
        speedButton.setSessionCommand(speedCommand);
        speedButton.setSlots(3);
        buttons.add(speedButton.build());
        // The Next button is left out when the player holds one item or none.
        if (hasNext != 0) {
            CommandButton.Builder nextButton = new CommandButton.Builder(57412);
            nextButton.setDisplayName("Next section");
            nextButton.setPlayerCommand(9);
            nextButton.setSlots(6);
            buttons.add(nextButton.build());
        }
        ImmutableList<CommandButton> layout = buttons.build();
        layout.getClass();
        // The same layout goes to the session, the platform session and every connected
        // controller, so all clients show identical buttons.
        session.setCustomLayout(layout);
    }
}
