/*
 * Runs one of thirty unrelated jobs, chosen by method, on whichever thread executes it, treating
 * receiver and arg as the typed inputs of that job. Cases 0 to 5 and 13 to 16 forward a credential
 * result, error or option set to a ResultDispatcher. Other cases store or restore an App Check
 * token in SharedPreferences, complete TaskCompletionSource tasks, queue or persist analytics
 * events, apply an access-token refresh, or detect the current network type. Instances are built
 * with the job number last, for example by SwitchLambda for cases 0 to 2. Every branch casts its
 * inputs with as, so a wrong pairing of method and arguments fails with ClassCastException when
 * run, not when constructed.
 */
package app.tasks3

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Typeface
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import app.analytics.AccessTokenAppIdPair
import app.analytics.AppEvent
import app.analytics.AppEventQueue
import app.analytics.EventDiskStore
import app.analytics.EventLogger
import app.analytics.SessionEvents
import app.audio.AudioManagerHolder
import app.auth.AuthResult
import app.lambdas.ArgumentBinder
import app.bridge.ViewBridge
import app.callbacks.ResultDispatcher
import app.common.ErrorMessage
import app.coroutine.TaggedHolder
import app.belvera.BelveRa
import app.credentials.CredentialCallback
import app.credentials.OptionWrapper
import app.dispatch5.EventRouter
import app.dispatch5.RouterHost
import app.enums.Ordinals
import app.executor.SerialRunner
import app.firebase.FirebaseMessagingHelper
import app.account.Token
import app.firebase.TokenStorage
import app.image2.AuthToken
import app.image2.FetchContext
import app.image2.FetchInput
import app.image2.FetchRequest
import app.image2.RefreshState
import app.image2.TokenManager
import app.messaging.EventReceiver
import app.network.setup.NetworkState
import app.protocol.ContentTypeProvider
import app.protocol.ResultSupplier
import app.receivers.ConnectivityReceiver
import app.results.CredentialResult
import app.scope.Registry
import app.settings.SettingsReader
import app.source.PeriodId
import app.style.Channel
import app.style.ChannelCallback
import app.style.ChannelHolder
import app.style.DeviceInfo
import app.style.Signal
import app.style.TypefaceConstants
import app.tasks2.ConnectionEvent
import app.tasks2.CountersEvent
import app.tasks2.SessionListener
import app.tasks2.SyncLock
import app.account.TaggedWrapper
import app.tasks2.ValueProvider
import app.typeface.TypefaceHolder
import app.ui.model.ModelState
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONException
import org.json.JSONObject

public class TaskRunnable : Runnable {

    /**
     * Any value not matched by cases 0 to 28, negatives included, runs the network-type detection
     * in the else branch.
     */
    @JvmField val method: Int;
    @JvmField val receiver: Any?;

    @JvmField val arg: Any?;

    public constructor(receiver: Any?, arg: Any?, method: Int) {
        this.method = method;
        this.receiver = receiver;

        this.arg = arg
    }

    override fun run() {
        when (method) {
            // The response is read from the ObjectRef only when the runnable executes, so whatever
            // was stored into element after scheduling is what gets delivered.
            0 -> {
                val cb : CredentialCallback = receiver as CredentialCallback;
                val response : Any? = (arg as Ref.ObjectRef<*>).element;

                (cb as ResultDispatcher).onResult(response);
            }
            // The callback receives an ErrorMessage built from the exception's message and the
            // fixed value 12, not the throwable itself; a null message stays null.
            1 -> {
                val cb : CredentialCallback = receiver as CredentialCallback;
                val e : Throwable = arg as Exception

                val t = ErrorMessage(e.message, 12)

                (cb as ResultDispatcher).onResult(t);
            }
            2 -> {
                val cb : CredentialCallback = receiver as CredentialCallback;
                val clear : Any? = arg

                (cb as ResultDispatcher).onResult(clear);
            }
            // Unlike the result cases, option metadata is delivered through onOptions on the
            // callback the receiver returns at run time.
            3 -> {
                val owner : EventReceiver = receiver as EventReceiver;
                val metadata : OptionWrapper = arg as OptionWrapper;

                (owner.callback() as ResultDispatcher).onOptions(metadata)
            }
            // The callback is fetched from the receiver when the runnable executes, not when it
            // was created.
            4 -> {
                val owner : EventReceiver = receiver as EventReceiver;
                val response : Ref.ObjectRef<*> = arg as Ref.ObjectRef<*>;

                val callback : CredentialCallback = owner.callback()

                (callback as ResultDispatcher).onResult(response.element);
            }
            5 -> {
                val owner : EventReceiver = receiver as EventReceiver;
                val authResult : AuthResult = arg as AuthResult

                (owner.callback() as ResultDispatcher).onResult(authResult);
            }
            // Forwards the model state to the listener of the NetworkState that the TaggedHolder
            // targets; the cast fails if the target has any other type.
            6 -> {
                val owner = receiver as TaggedHolder
                val tag: ModelState = arg as ModelState

                val network = (owner.target as NetworkState).listener;

                network.onStateChanged(tag)
            }
            // Routes the connection event to the owning session's event sink through
            // Registry.dispatchEvent.
            7 -> {
                val driver : Registry = receiver as Registry;

                val tag : ConnectionEvent = arg as ConnectionEvent

                val listener = driver.owner as SessionListener
                val sdkInt = DeviceInfo.sdkInt

                Registry.dispatchEvent(listener.session.eventSink, tag)
            }
            // The new model state is stored on the session before the event with code 25 is sent,
            // so anything reading modelState while handling that event sees the new value.
            8 -> {
                val owner = receiver as Registry;
                val ev: ModelState = arg as ModelState;

                val listener = owner.owner as SessionListener
                val sdkInt = DeviceInfo.sdkInt

                with (listener.session) {
                    this.modelState = ev;

                    listeners.sendEvent(25, TaggedWrapper(ev));
                }
            }
            9 -> {
                val tag = receiver as Registry
                val sync = arg as SyncLock
                // Entering the lock makes the counters' latest values visible to this thread.
                synchronized (sync) {
                }
                val listener = tag.owner as SessionListener
                val sdkInt = DeviceInfo.sdkInt
                // The event time comes from the collector's current reading period, and that one
                // time is used both as the send time and inside the CountersEvent.
                val collector = listener.session.eventCollector
                val eventTime = collector.createEventTime(collector.periodTracker.readingPeriod as PeriodId)

                collector.sendEvent(eventTime, 1020, CountersEvent(eventTime, sync))
            }
            // Restores a cached App Check token from SharedPreferences and completes the task with
            // null in every outcome: token found, missing, or discarded.
            10 -> {
                val wrapper = receiver as FirebaseMessagingHelper;
                val task = arg as TaskCompletionSource<Void?>;

                val storage = wrapper.storage
                val tag : String = TokenStorage.logger.tag
                val preferences = storage.preferences

                val tokenTypeStr : String? = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val encodedAppCheckToken : String? = (preferences.get() as SharedPreferences).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)

                var token : Token? = null

                // Both the type and the encoded token must be present; if either is missing,
                // nothing is parsed or removed and token stays null.
                if (tokenTypeStr != null && encodedAppCheckToken != null) {
                    try {
                        // A stored type of DEFAULT_APP_CHECK_TOKEN maps to 1 and
                        // UNKNOWN_APP_CHECK_TOKEN keeps 2. Any other string throws, and the catch
                        // below handles it.
                        var tokenType = 2
                        if (tokenTypeStr == "DEFAULT_APP_CHECK_TOKEN") {
                            tokenType = 1
                        } else if (tokenTypeStr != "UNKNOWN_APP_CHECK_TOKEN") {
                            throw IllegalArgumentException(
                                "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + tokenTypeStr)
                        }

                        when (Ordinals.indexOf(tokenType)) {
                            0 -> token = Token.fromJson(encodedAppCheckToken)
                            1 -> token = Token.fromRawToken(encodedAppCheckToken)
                            else -> Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        };
                    } catch (e : IllegalArgumentException) {
                        // An unrecognized type string is logged here and both stored keys are
                        // removed, so the next read finds nothing and token stays null.
                        Log.e(tag,
                            "Failed to parse TokenType of stored token  with type [$tokenTypeStr] with exception: ${e.message}",
                            null)

                        (preferences.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }

                // A null token leaves any existing cachedToken untouched.
                if (token != null) {
                    wrapper.cachedToken = token
                }

                task.setResult(null)
            }
            // Stores a token. A non-null Token is serialized as JSON with its token, receivedAt
            // and expiresIn fields and saved under the DEFAULT_APP_CHECK_TOKEN type.
            11 -> {
                val wrapper = receiver as FirebaseMessagingHelper;
                val token = arg as Token?;

                val storage = wrapper.storage.preferences

                if (token is Token) {
                    val editor = (storage.get() as SharedPreferences).edit()

                    var serializedToken : String?

                    try {
                        val json = JSONObject();

                        json.put("token", token.token);
                        json.put("receivedAt", token.receivedAt);
                        json.put("expiresIn", token.expiresIn);

                        serializedToken = json.toString();
                    } catch (e : JSONException) {
                        Log.e("fh.b", "Could not serialize token: ${e.message}");
                        // On a JSON failure the token key is written with null, which
                        // SharedPreferences treats as removing that key, while the type is still
                        // written.
                        serializedToken = null
                    }

                    editor
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serializedToken)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply()
                } else {
                    (storage.get() as SharedPreferences).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token!!.token)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply();
                }
            }
            12 -> {
                    EventRouter.applyPending(receiver as RouterHost, arg as LongSparseArray<*>)
                }
            // Cases 13 to 16 mirror cases 3 to 5 for a ViewBridge owner; case 16 forwards a
            // CredentialResult instead of an AuthResult.
            13 -> {
                val owner : ViewBridge = receiver as ViewBridge;
                val metadata : OptionWrapper = arg as OptionWrapper;

                (owner.callback() as ResultDispatcher).onOptions(metadata)
            }
            14 -> {
                val owner : ViewBridge = receiver as ViewBridge;
                val response : Ref.ObjectRef<*> = arg as Ref.ObjectRef<*>;

                val callback : CredentialCallback = owner.callback()

                (callback as ResultDispatcher).onResult(response.element);
            }
            15 -> {
                val owner : ViewBridge = receiver as ViewBridge;
                val authResult : AuthResult = arg as AuthResult

                (owner.callback() as ResultDispatcher).onResult(authResult);
            }
            16 -> {
                val owner : ViewBridge = receiver as ViewBridge;
                val authResult : CredentialResult = arg as CredentialResult

                (owner.callback() as ResultDispatcher).onResult(authResult);
            }
            17 -> {
                val back = receiver as ContentTypeProvider;

                val front : Intent = arg as Intent;

                back.handleIntent(front);
            }
            // Completes the task with the value of messaging.a(), turning any Exception it throws
            // into a failed task instead of letting it escape run.
            18 -> {
                val messaging = receiver as FirebaseMessaging;
                val taskCompletionSource : TaskCompletionSource<Any?> = arg as TaskCompletionSource<Any?>;

                FirebaseMessaging.l

                try {
                    taskCompletionSource.setResult(messaging.a());
                } catch (e: Exception) {
                    taskCompletionSource.setException(e);
                }
            }
            // Same pattern as case 18, with ResultSupplier.compute as the value source.
            19 -> {
                val wrapper = receiver as ResultSupplier;
                val taskCompletionSource : TaskCompletionSource<Any?> = arg as TaskCompletionSource<Any?>;

                try {
                    taskCompletionSource.setResult(wrapper.compute());
                } catch (e: Exception) {
                    taskCompletionSource.setException(e);
                }
            }
            // Stores the audio service, which may be null, in AudioManagerHolder before
            // signal.open() is called, so the value is in place before open runs.
            20 -> {
                val service = receiver as Context;
                val signal = arg as Signal

                AudioManagerHolder.audioManager = service.getSystemService("audio") as AudioManager?

                signal.open();
            }
            // First completes every queued FetchInput with its paired FetchContext, then applies
            // each pending refresh to the current access token.
            21 -> {
                val callbacks = receiver as ArrayList<Pair<*, *>>

                val request: FetchRequest = arg as FetchRequest

                for (entry in callbacks) {
                    val input = entry.first as FetchInput
                    val second = entry.second

                    input.onCompleted(second as FetchContext);
                }

                for (unit in request.pendingRefreshes as ArrayList<RefreshState>) {
                    val info = unit.refreshResult;
                    val g: AuthToken = unit.token;
                    val c = unit.permissionsFetched;
                    val d = unit.permissions;
                    val e = unit.declinedPermissions;
                    val f1 = unit.expiredPermissions;
                    val gs = unit.owner.refreshing;

                    var info_c = info.accessToken as String?;

                    val info_a = info.expiresAt;

                    val info_d = info.dataAccessExpiration as Long?;

                    var g_c = info.graphDomain as String?;

                    try {
                        val holder = TokenManager.holder
                        if (holder.instance().currentToken != null) {
                            val current = holder.instance().currentToken

                            // A refresh is applied only if a current token exists, its userId
                            // matches the refreshed token's userId by ===, and at least one holds:
                            // permissions were fetched, an access token came back, or expiresAt is
                            // nonzero.
                            if (current?.userId === g.userId && (c.get() || (info_c != null) || info_a != 0)) {
                                var expirationDate = g.expires;

                                // Expiry precedence: an absolute expiresAt in seconds wins, then
                                // expiresIn seconds from now, then the old expiry. For example,
                                // expiresIn 3600 gives the current time plus 3,600,000 ms.
                                if (info.expiresAt != 0) {
                                    expirationDate = Date((info.expiresAt * 1000L));
                                } else if (info.expiresIn != 0) {
                                    val now = Date().time
                                    expirationDate = Date(((info.expiresIn * 1000L) + now));
                                }

                                // Each field missing from the refresh result falls back to the old
                                // token's value. The three permission sets are replaced only when
                                // permissions were fetched.
                                info_c = info_c ?: g.token;

                                val resultPermissions = if (c.get()) d else g.permissions;
                                val declinedPermissions = if (c.get()) e else g.declinedPermissions;
                                val expiredPermissions = if (c.get()) f1 else g.expiredPermissions;
                                g_c = g_c ?: g.graphDomain;

                                // The new token keeps the old application id, user id and source,
                                // records now as its refresh time, and converts
                                // dataAccessExpiration from seconds to a Date when present.
                                val realInfo = AuthToken(info_c, g.applicationId, g.userId, resultPermissions, declinedPermissions, expiredPermissions, g.source, expirationDate, Date(), (if (info_d != null) (Date(info_d * 1000L)) else (g.dataAccessExpiration)), g_c);

                                holder.instance().setCurrentToken(realInfo, true);
                            }
                        }
                    } finally {
                        // The owner's refreshing flag is cleared for every pending refresh, even
                        // when the token is skipped or setCurrentToken throws.
                        gs.set(false);
                    }
                }
            }
            // scheduleNext runs in finally, so the runner moves on to its next task even if this
            // one throws; the exception still propagates out of run.
            22 -> {
                val runner = receiver as SerialRunner
                try {
                    (arg as Runnable).run();
                } finally {
                    runner.scheduleNext();
                }
            }
            23 -> {
                (receiver as TypefaceHolder).applyTypeface(arg as Typeface);
            }
            24 -> {
                val key = receiver as AccessTokenAppIdPair;
                val event = arg as AppEvent

                // Does nothing once BelveRa has disabled AppEventQueue.
                if (BelveRa.isDisabled(AppEventQueue::class.java)) {
                    return
                }

                try {
                    val store = AppEventQueue.store

                    // The add is done while holding the store's lock, which serializes it with
                    // other code that locks the same store. If getOrCreate returns null, the event
                    // is dropped.
                    synchronized(store) {
                        val collection = store.getOrCreate(key)
                        collection?.add(event)
                    }

                    val loggerTag = EventLogger.tag

                    // If the flush behavior is not 2 and more than 100 events are stored (101, for
                    // example), a flush with reason 5 runs at once. Otherwise a flush is scheduled
                    // 15 seconds out, but only when none is already pending, so repeated events do
                    // not stack timers.
                    if (SettingsReader.flushBehavior() != 2 && AppEventQueue.store.eventCount() > 100) {
                        AppEventQueue.flush(5)
                    } else if (AppEventQueue.scheduledFlush == null) {
                        AppEventQueue.scheduledFlush =
                            AppEventQueue.executor.schedule(AppEventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                    }
                } catch (e: Throwable) {
                    // Any throwable is handed to BelveRa instead of escaping run.
                    BelveRa.handleThrowable(AppEventQueue::class.java, e)
                }
            }
            25 -> {
                val key = receiver as AccessTokenAppIdPair;
                val appEvents = arg as SessionEvents

                // Checked before persisting, so a disabled queue writes nothing to disk.
                if (BelveRa.isDisabled(AppEventQueue::class.java)) {
                    return
                }

                try {
                    // Persistence failures go to BelveRa, like in case 24.
                    EventDiskStore.persist(key, appEvents)
                } catch (e: Throwable) {
                    BelveRa.handleThrowable(AppEventQueue::class.java, e)
                }
            }
            // Tries to load each class in a fixed list of names and records which ones load, both
            // as a Bundle of per-library flags and as a bitmask.
            26 -> {
                val applicationContext = receiver as Context;
                val logger = arg as EventLogger;

                val bundle = Bundle()

                val appCoreClassNames =
                    arrayOf("com.facebook.core.Core",
                        "com.facebook.login.Login",
                        "com.facebook.share.Share",
                        "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService")

                // Tags pair with class names by index, so the two arrays must keep the same length
                // and order.
                val appCoreLibraryTags =
                    arrayOf("core_lib_included",
                        "login_lib_included",
                        "share_lib_included",
                        "places_lib_included",
                        "messenger_lib_included",
                        "applinks_lib_included",
                        "marketing_lib_included",
                        "gamingservices_lib_included",
                        "all_lib_included",
                        "billing_client_lib_included",
                        "billing_service_lib_included")

                var kitsMask = 0

                for (i in appCoreClassNames.indices) {
                    try {
                        // A class that cannot be found leaves both its flag and its bit unset.
                        Class.forName(appCoreClassNames[i])
                        bundle.putInt(appCoreLibraryTags[i], 1)
                        // Bit i marks the i-th class as present. For example, if only the first
                        // and third classes load, the mask is 0b101 = 5.
                        kitsMask = kitsMask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                    }

                }

                val preferences = applicationContext.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)

                // The SDK event is logged only when the mask differs from the stored one, which
                // defaults to 0. The first run therefore logs unless no class loads, and later
                // runs with the same classes log nothing.
                if (preferences.getInt("kitsBitmask", 0) != kitsMask) {
                    preferences.edit().putInt("kitsBitmask", kitsMask).apply()

                    logger.logSdkEvent(bundle, "fb_sdk_initialize");
                }
            }
            // Replaces the binder's value with the provider's result, then posts a ChannelCallback
            // that carries the new value.
            27 -> {
                val binder = receiver as ArgumentBinder;
                val provider = arg as ValueProvider;

                val updated = provider.apply(binder.value)
                binder.value = updated;

                val send = ChannelCallback(binder, updated, 1);

                with (binder.channel as ChannelHolder) {
                    // The post is skipped once the handler's looper thread has died, though the
                    // binder's value has already been updated.
                    if (handler.looper.thread.isAlive) {
                        post(send);
                    }
                }
            }
            // Registers, for CONNECTIVITY_CHANGE broadcasts, a ConnectivityReceiver built from the
            // channel and the value 5.
            28 -> {
                val handler = receiver as Channel;
                val context = arg as Context;

                val intentFilter = IntentFilter()

                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")

                context.registerReceiver(ConnectivityReceiver(handler, 5), intentFilter)
            }
            else -> {
                // Classifies the active network into a numeric state and hands it to the channel.
                val handler = receiver as ConnectivityReceiver
                val context = arg as Context

                val channel : Channel = handler.target as Channel

                val cm: ConnectivityManager? = context.getSystemService("connectivity") as ConnectivityManager?

                var networkState = 0;

                // The state stays 0 when there is no ConnectivityManager or reading the active
                // network throws SecurityException. A missing or disconnected network gives 1.
                run detect@{
                    if (cm == null) {
                        return@detect
                    }
                    // Without permission to read the active network the state stays unknown.
                    val info: NetworkInfo? = try {
                        cm.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@detect
                    }
                    if (info != null && info.isConnected) {
                        // Wi-Fi maps to 2, WiMAX to 5, Ethernet to 7 and any other connected type
                        // to 8; the three mobile types are refined by subtype.
                        networkState = when (info.type) {
                            ConnectivityManager.TYPE_WIFI -> 2;
                            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                                // Subtypes 1 and 2 give 3, the listed middle range gives 4, 13
                                // gives 5, 18 gives 2, and unlisted subtypes give 6. Subtype 20
                                // gives 9 on API 29 and later and otherwise keeps the earlier
                                // state, which is 0 here.
                                when (info.subtype) {
                                    1, 2 -> 3
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                    13 -> 5
                                    18 -> 2
                                    20 -> if (Build.VERSION.SDK_INT >= 29) 9 else networkState
                                    else -> 6
                                }
                            }
                            ConnectivityManager.TYPE_WIMAX -> 5
                            ConnectivityManager.TYPE_ETHERNET -> 7
                            else -> 8
                        }
                    } else {
                        networkState = 1
                    }
                }

                // On API 31 and later a state of 5 is not reported directly; a network type
                // listener is registered on the channel instead. Every other state goes straight
                // to updateNetworkType.
                if (Build.VERSION.SDK_INT >= 31 && networkState == 5) {
                    TypefaceConstants.registerNetworkTypeListener(context, channel);
                } else {
                    channel.updateNetworkType(networkState);
                }
            }
        }
    }
}
