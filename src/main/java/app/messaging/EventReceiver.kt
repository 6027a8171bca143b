/*
 * A BroadcastReceiver playing one of several roles, chosen by the kind fixed in its constructor,
 * with owner holding the object the broadcast acts on. onReceive switches on kind. The roles log a
 * named event with cleaned-up keys, finish or refresh custom tab activities, refresh a badge, and
 * route measurement notices to a scheduler. Others run an executor task, forward media buttons,
 * query car state, report audio or change notices, or by default wait for connectivity. In that
 * role register adds the receiver, and the first connected broadcast starts sync, unregisters and
 * drops owner.
 */
package app.messaging

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import app.async.ContextTask
import app.audio.AudioDeviceMonitor
import app.badge.BadgeRequest
import app.broadcast.DownloadBroadcastListener
import app.callback.AudioCallback
import app.capabilities.CapabilitiesResolver
import app.car.CarConnectionMonitor
import app.common.ExecutorHolder
import app.core.BackgroundSync
import app.belvera.BelveRa
import app.events.EventLogger
import app.measurement.Flags
import app.measurement.LocalBroadcastManagerListener
import app.media.PlaybackService
import app.session.MediaSessionWrapper
import app.session.SessionController
import app.worker.WorkerTask
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.android.gms.internal.measurement.zzqp
import com.google.firebase.iid.FirebaseInstanceId
import app.image2.SdkState
import io.ChangeNotifier
import java.util.Objects
import java.util.regex.Pattern

class EventReceiver : BroadcastReceiver {

    val kind: Int
    /**
     * Cast to a kind-specific type on each use; the connectivity role sets it to null after
     * unregistering.
     */
    var owner: Any? = null

    /**
     * Connectivity role with no owner; owner must be set to a BackgroundSync before register is
     * called.
     */
    constructor(): super() {
        kind = 10
    }

    /**
     * Event-logging role; only the application context is kept.
     */
    constructor(context: Context): super() {
        kind = 0
        owner = context.applicationContext
    }

    constructor(owner: Any?, kind: Int): super() {
        this.kind = kind
        this.owner = owner
    }

    constructor(listener: LocalBroadcastManagerListener): super() {
        kind = 4
        owner = listener
    }

    /**
     * Only kind 0 unregisters itself from DownloadBroadcastListener. Errors go to BelveRa.
     */
    fun finalize() {
        when (kind) {
            0 -> {
                if (BelveRa.isCrashing(this)) return
                try {
                    if (BelveRa.isCrashing(this)) return
                    try {
                        // Unregisters using the application context stored by the kind 0
                        // constructor.
                        val manager = DownloadBroadcastListener.getInstance(owner as Context)
                        manager.unregisterReceiver(this)
                    } catch (t: Throwable) {
                        BelveRa.handleThrowable(this, t)
                    }
                } catch (t: Throwable) {
                    BelveRa.handleThrowable(this, t)
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                if (BelveRa.isCrashing(this)) return
                try {
                    val logger = EventLogger(context, null)
                    // With no intent or no event_name extra the name becomes "bf_null", because
                    // string concatenation prints null that way.
                    val eventName = "bf_" + intent?.getStringExtra("event_name")
                    val eventBundle = intent?.getBundleExtra("event_args")
                    // Collects the cleaned keys. Two keys that clean to the same string, such as
                    // "a.b" and "a!b", leave only the value of whichever comes later in keySet
                    // order.
                    val extras = Bundle()
                    val keys = eventBundle?.keySet()
                    if (keys != null) {
                        // Each key is cleaned in three steps: characters other than letters,
                        // digits, space, underscore and hyphen become hyphens, then leading and
                        // trailing runs of spaces and hyphens are removed. For example, "
                        // user.id!" gives "  user-id-", then "user-id-", then "user-id".
                        for (key in keys) {
                            val regex: String
                            run {
                                val pattern = Pattern.compile("[^0-9a-zA-Z _-]")
                                val matcher = pattern.matcher(key)
                                regex = matcher.replaceAll("-")
                            }
                            val regex1: String
                            run {
                                val pattern = Pattern.compile("^[ -]*")
                                val matcher = pattern.matcher(regex)
                                regex1 = matcher.replaceAll("")
                            }
                            val regex2: String
                            run {
                                val pattern = Pattern.compile("[ -]*$")
                                val matcher = pattern.matcher(regex1)
                                regex2 = matcher.replaceAll("")
                            }
                            // A non-String value throws ClassCastException, which goes to
                            // BelveRa, and the event is not logged.
                            extras.putString(regex2, eventBundle?.get(key) as String?)
                        }
                    }

                    // The parameters are built in any case, but the event is logged only once
                    // SdkState reports initialization; otherwise it is discarded.
                    if (SdkState.isInitialized()) {
                        logger.logEvent(extras, eventName)
                    }
                } catch (t: Throwable) {
                    BelveRa.handleThrowable(this, t)
                }
            }
            1 -> {
                (owner as CustomTabActivity).finish()
            }
            2 -> {
                val customTabMainActivity = owner as CustomTabMainActivity
                val newIntent = Intent(customTabMainActivity, CustomTabMainActivity::class.java)
                // The restarted activity gets the refresh action and the URL copied from the
                // broadcast. With CLEAR_TOP and SINGLE_TOP, an existing instance in the task
                // receives the intent instead of a new one being created.
                newIntent.action = "CustomTabMainActivity.action_refresh"
                newIntent.putExtra("CustomTabMainActivity.extra_url",
                    intent!!.getStringExtra("CustomTabMainActivity.extra_url"))
                newIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP)
                customTabMainActivity.startActivity(newIntent)
            }
            3 -> {
                val request = owner as BadgeRequest
                request.refresh()
            }
            4 -> {
                val listener = owner as LocalBroadcastManagerListener
                // Null intents and null actions are only logged as warnings.
                if (intent == null) {
                    val logger = listener.logger
                    LocalBroadcastManagerListener.checkInitialized(logger)
                    logger.warn.log("App receiver called with null intent")
                }
                else {
                    val action = intent.action
                    if (action == null) {
                        val logger = listener.logger
                        LocalBroadcastManagerListener.checkInitialized(logger)
                        logger.warn.log("App receiver called with null action")
                    }
                    else {
                        when (action) {
                            "com.google.android.gms.measurement.BATCHES_AVAILABLE" -> {
                                val logger = listener.logger
                                LocalBroadcastManagerListener.checkInitialized(logger)
                                logger.verbose.log("[sgtm] App Receiver notified batches are available")
                                val scheduler = listener.scheduler
                                LocalBroadcastManagerListener.checkInitialized(scheduler)
                                // Batch notices post a WorkerTask built on this receiver, while
                                // trigger notices below pass the listener instead.
                                scheduler.post(WorkerTask(this, 11))
                            }
                            "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                                zzqp.zza()
                                // Trigger notices are acted on only when the trigger notification
                                // flag is enabled; otherwise they are dropped silently.
                                if (listener.config.isEnabled(null, Flags.TRIGGER_NOTIFICATIONS)) {
                                    val logger = listener.logger
                                    LocalBroadcastManagerListener.checkInitialized(logger)
                                    logger.verbose.log("App receiver notified triggers are available")
                                    val scheduler = listener.scheduler
                                    LocalBroadcastManagerListener.checkInitialized(scheduler)
                                    scheduler.post(WorkerTask(listener, 12))
                                }
                            }
                            else -> {
                                val logger = listener.logger
                                LocalBroadcastManagerListener.checkInitialized(logger)
                                logger.warn.log("App receiver called with unknown action")
                            }
                        }
                    }
                }
            }
            5 -> {
                (owner as ExecutorHolder).executor.execute(ContextTask(this, context, 29))
            }
            6 -> {
                // Only media-button broadcasts carrying a key event reach the session controller,
                // and intent must be non-null here.
                if (Objects.equals(intent!!.action, Intent.ACTION_MEDIA_BUTTON)) {
                    val event: KeyEvent? = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
                    if (event != null) {
                        (((owner as PlaybackService).sessionHolder.session as MediaSessionWrapper).impl as SessionController)
                            .controller.dispatchMediaButtonEvent(event)
                    }
                }
            }
            7 -> {
                val queryHandler = owner as CarConnectionMonitor
                // Starts a query for one column of the car connection uri, with no selection or
                // sort order.
                queryHandler.queryHandler.startQuery(
                    42, null, CarConnectionMonitor.connectionUri,
                    arrayOf("CarConnectionState"),
                    null, null, null)
            }
            8 -> {
                // isInitialStickyBroadcast is true for the sticky value replayed at registration,
                // so only later changes are reported; kind 9 below follows the same rule.
                if (!isInitialStickyBroadcast) {
                    val t2 = owner as AudioDeviceMonitor
                    val audioDeviceCallback = CapabilitiesResolver.resolve(context, intent, t2.audioAttributes as AudioCallback?,
                        t2.routedDevice as AudioDeviceInfo?)
                    t2.onCapabilitiesChanged(audioDeviceCallback)
                }
            }
            9 -> {
                if (!isInitialStickyBroadcast) {
                    (owner as ChangeNotifier).onChanged()
                }
            }
            else -> {
                // owner is cleared after the first connected broadcast, so any broadcast that
                // arrives afterwards does nothing.
                if (owner != null) {
                    val connectivityManager = (owner as BackgroundSync).context.getSystemService(
                        Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    val networkInfo = connectivityManager?.getActiveNetworkInfo()
                    // Broadcasts received while offline leave the receiver registered to wait for
                    // the next change.
                    if (networkInfo != null && networkInfo.isConnected) {
                        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                            Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.")
                        }
                        FirebaseInstanceId.d(owner as BackgroundSync, 0L)
                        (owner as BackgroundSync).context.unregisterReceiver(this)
                        owner = null
                    }
                }
            }
        }
    }

    /**
     * Precondition: owner is a BackgroundSync. The receiver stays registered until onReceive sees
     * a connected network.
     */
    fun register() {
        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d("FirebaseInstanceId", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        (owner as BackgroundSync).context.registerReceiver(this, intentFilter)
    }

    companion object {
        /**
         * This class never assigns instance; getInstance only reads it.
         */
        @JvmField
        var instance: EventReceiver? = null

        @JvmStatic
        fun getInstance(): EventReceiver? {
            // Returns null while BelveRa marks this class as crashing.
            if (BelveRa.isCrashing(EventReceiver::class.java)) return null
            return try {
                instance
            } catch (t: Throwable) {
                BelveRa.handleThrowable(EventReceiver::class.java, t)
                null
            }
        }
    }
}
