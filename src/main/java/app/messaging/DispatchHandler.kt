/*
 * A Handler playing one of several roles, chosen by the type fixed in its constructor, with target
 * holding the object that role works on. handleMessage switches on type: bound-service replies,
 * draining queued local broadcasts, dialog clicks, audio routing callbacks, media browser
 * requests, pending session commands, DRM provisioning and key responses, session events matched
 * by id, and otherwise codec operations for an Encoder. In the media browser role,
 * sendMessageAtTime stamps the Binder caller's uid and pid into the message, and handleMessage
 * reads them back when building a connect task. runOnThread runs work on the looper thread, inline
 * when already there.
 */
package app.messaging

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaCodec
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Pair
import app.broadcast.DownloadBroadcastListener
import app.broadcast.ReceiverRecord
import app.codec.Encoder
import app.codec.QueuedBuffer
import app.collect.ListSnapshot
import app.collect.Registration
import app.common.Logger
import app.core.AudioRoutingListener
import app.belvera.BelveRa
import app.drm.Connection
import app.drm.GlideDownloadListener
import app.drm.ResultPayload
import app.drm.SessionEventDispatcher
import app.events.util.ServiceClient
import app.measurement.BrowserTask
import app.measurement.ListenerAction
import app.measurement.SubscribeTask
import app.media.AudioRoutingCallback
import app.media.MediaService
import app.record.PendingBroadcast
import app.session.ConnectTask
import app.session.ConnectionRecord
import app.session.ControllerInfo
import app.session.DisconnectTask
import app.session.MediaSessionImpl
import app.session.MediaSessionWrapper
import app.session.ResultTask
import app.session.ServiceBinder
import app.support.ResultCallback
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays

class DispatchHandler : Handler {

    // Selects which role this handler plays in handleMessage
    val type: Int
    /**
     * The collaborator for the chosen role: a ServiceClient, DownloadBroadcastListener,
     * WeakReference to a dialog, AudioRoutingListener, MediaService, ConnectionRecord,
     * GlideDownloadListener, Connection or Encoder. handleMessage casts it without checks, so a
     * wrong type throws ClassCastException on the looper thread.
     */
    var target: Any? = null

    /**
     * Dialog role. With no looper argument the Handler binds to the calling thread's looper.
     * target starts null and must be set to a WeakReference before a button message arrives, or
     * the cast in handleMessage throws.
     */
    constructor(): super() {
        type = 2
    }

    /**
     * Media browser role. target starts null, and while it is null every message makes
     * handleMessage clear the whole queue.
     */
    constructor(looper: Looper): super(looper) {
        type = 4
    }

    constructor(
        looper: Looper,
        listener:
        AudioRoutingListener
    ): super(looper) {
        type = 3
        target = listener
    }

    /**
     * Lets the caller pick any role, including those with no dedicated constructor, such as 1, 5
     * to 7 and the Encoder fallback.
     */
    constructor(target: Any?, looper: Looper, type: Int): super(looper) {
        this.type = type
        this.target = target
    }

    /**
     * Service-client role, bound to the calling thread's looper.
     */
    constructor(client: ServiceClient): super() {
        type = 0
        target = client
    }

    /**
     * Every sent message passes through here, and only type 4 adds the caller's identity. A
     * connect request therefore carries a uid and pid only when it goes through the normal send
     * methods.
     */
    override fun sendMessageAtTime(message: Message, uptimeMillis: Long): Boolean {
        when (type) {
            4 -> {
                val data = message.data
                // Setting the class loader lets parcelables placed in the bundle unmarshal with
                // the app's classes when handleMessage reads them.
                data.classLoader = ServiceBinder::class.java.classLoader!!
                // getCallingUid returns the remote caller only while a binder transaction is in
                // progress on this thread; otherwise it returns this process's own uid.
                data.putInt("data_calling_uid", Binder.getCallingUid())
                val pid = Binder.getCallingPid()
                // A pid of 0 or less is not stored. An existing data_calling_pid is then kept, and
                // -1 is written only when the key is absent; for example, pid 0 with no key gives
                // -1.
                if (pid > 0) {
                    data.putInt("data_calling_pid", pid)
                } else if (!data.containsKey("data_calling_pid")) {
                    data.putInt("data_calling_pid", -1)
                }
                return super.sendMessageAtTime(message, uptimeMillis)
            }
            else -> {
                return super.sendMessageAtTime(message, uptimeMillis)
            }
        }
    }

    /**
     * Runs the runnable synchronously when called on this handler's looper thread, and otherwise
     * posts it. From another thread it therefore runs later, in queue order.
     */
    fun runOnThread(runnable: Runnable) {
        if (Thread.currentThread() == looper.thread) {
            runnable.run()
        }
        else {
            post(runnable)
        }
    }

    override fun handleMessage(message: Message) {
        when (type) {
            0 -> {
                // Once BelveRa marks this handler as crashing, messages are dropped. Throwables
                // go to BelveRa rather than the looper.
                if (BelveRa.isCrashing(this)) return
                try {
                    val service = target as ServiceClient
                    // Messages whose what differs from the client's reply type are ignored.
                    if (message.what == service.replyMessageType) {
                        val extras = message.data
                        // A reply carrying the error-type extra is reported as a null result; any
                        // other reply hands over its whole data bundle.
                        if (extras.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                            service.handleResult(null)
                        } else {
                            service.handleResult(extras)
                        }
                        // The client unbinds after its first matching reply. unbindService throws
                        // IllegalArgumentException when the connection is no longer registered,
                        // and that case is ignored.
                        try {
                            service.context.unbindService(service)
                        } catch (ignored: IllegalArgumentException) {
                        }
                    }
                } catch (t: Throwable) {
                    BelveRa.handleThrowable(this, t)
                }
            }
            1 -> {
                if (message.what == 1) {
                    val downloadBroadcastListener = target as DownloadBroadcastListener
                    // Loops until the queue is empty, so broadcasts queued while receivers run are
                    // picked up in the next pass.
                    while (true) {
                        // The queue is copied and cleared under the listener's lock, and receivers
                        // are called outside it, so the lock is not held while receiver code runs.
                        val listeners = synchronized(downloadBroadcastListener.lock) {
                            val listenerCount = downloadBroadcastListener.pendingBroadcasts.size
                            if (listenerCount <= 0) {
                                // This return leaves handleMessage entirely, so the super call
                                // below is reached only for a what other than 1.
                                return
                            }
                            val pending = arrayOfNulls<PendingBroadcast>(listenerCount)
                            downloadBroadcastListener.pendingBroadcasts.toArray(pending)
                            downloadBroadcastListener.pendingBroadcasts.clear()
                            pending
                        }
                        for (requestListener in listeners) {
                            val receivers = requestListener!!.receivers as ArrayList<*>
                            val receiverCount = receivers.size
                            // Receivers marked dead are skipped, and the receiver count is read
                            // once, before delivery.
                            for (i in 0 until receiverCount) {
                                val receiver = receivers[i] as ReceiverRecord
                                if (!receiver.dead)
                                    receiver.receiver.onReceive(downloadBroadcastListener.context, requestListener.intent as Intent?)
                            }
                        }
                    }
                }
                super.handleMessage(message)
            }
            2 -> {
                when (message.what) {
                    // The three dialog button constants are negative, so they cannot clash with
                    // the dismiss code 1.
                    DialogInterface.BUTTON_POSITIVE,
                    DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL -> {
                        val listener = message.obj as DialogInterface.OnClickListener
                        // obj carries the click listener. The dialog comes from the weak reference
                        // and is null once it has been collected.
                        listener.onClick(
                            (target as WeakReference<*>).get() as DialogInterface?,
                            message.what
                        )
                    }
                    1 -> (message.obj as DialogInterface).dismiss()
                }
            }
            3 -> {
                val callback = message.obj as AudioRoutingCallback?
                val listener = target as AudioRoutingListener
                // The callback runs only when the listener accepts it, and the listener is then
                // told it was handled.
                if (listener.shouldHandle(callback)) {
                    callback!!.action.execute()
                    listener.onHandled(callback)
                }
            }
            4 -> {
                // While target is null, every message clears all of this handler's queued messages
                // and callbacks instead of being handled.
                val service = target as MediaService?
                if (service != null) {
                    val binder = service.binder
                    val data = message.data
                    // Each request wraps replyTo in a ServiceBinder for answers and hands a task
                    // to the service's own handler via runOnThread. The task runs inline when that
                    // handler's looper thread is this one.
                    when (message.what) {
                        3 -> {
                            val bundle = data.getBundle("data_options")
                            // The options bundle gets its class loader set before the task reads
                            // any of its values.
                            MediaSessionWrapper.ensureClassLoader(bundle)
                            val mediaId = data.getString("data_media_item_id")
                            val token = data.getBinder("data_callback_token")
                            val callbacks = ServiceBinder(message.replyTo)
                            (binder.service as MediaService).handler.runOnThread(
                                SubscribeTask(binder, callbacks, mediaId, token, bundle)
                            )
                        }
                        4 -> {
                            val mediaId = data.getString("data_media_item_id")
                            val token = data.getBinder("data_callback_token")
                            val callbacks = ServiceBinder(message.replyTo)
                            (binder.service as MediaService).handler.runOnThread(
                                BrowserTask(11, binder, callbacks, mediaId, token, false)
                            )
                        }
                        5 -> {
                            val mediaId = data.getString("data_media_item_id")
                            val receiver = data.getParcelable<ResultCallback>("data_result_receiver")
                            val callbacks = ServiceBinder(message.replyTo)
                            // A request with an empty item id or no result receiver is dropped
                            // without a reply; the same rule holds for search queries and custom
                            // actions below.
                            if (!TextUtils.isEmpty(mediaId) && receiver != null) {
                                (binder.service as MediaService).handler.runOnThread(
                                    BrowserTask(12, binder, callbacks, mediaId, receiver, false)
                                )
                            }
                        }
                        6 -> {
                            val bundle = data.getBundle("data_root_hints")
                            MediaSessionWrapper.ensureClassLoader(bundle)
                            val callbacks = ServiceBinder(message.replyTo)
                            val packageName = data.getString("data_package_name")
                            // These identity values were written by sendMessageAtTime. pid is -1
                            // when no positive calling pid was available and none was supplied.
                            val pid = data.getInt("data_calling_pid")
                            val uid = data.getInt("data_calling_uid")
                            (binder.service as MediaService).handler.runOnThread(
                                ConnectTask(binder, callbacks, uid, packageName, pid, bundle)
                            )
                        }
                        7 -> {
                            val callbacks = ServiceBinder(message.replyTo)
                            (binder.service as MediaService).handler.runOnThread(
                                DisconnectTask(binder, callbacks, 0)
                            )
                        }
                        // Search and custom-action requests build the same ResultTask and differ
                        // only in their bundle keys and final argument.
                        8 -> {
                            val bundle = data.getBundle("data_search_extras")
                            MediaSessionWrapper.ensureClassLoader(bundle)
                            val query = data.getString("data_search_query")
                            val receiver = data.getParcelable<ResultCallback>("data_result_receiver")
                            val callbacks = ServiceBinder(message.replyTo)
                            if (!TextUtils.isEmpty(query) && receiver != null) {
                                (binder.service as MediaService).handler.runOnThread(
                                    ResultTask(binder, callbacks, query, bundle, receiver, 0)
                                )
                            }
                        }
                        9 -> {
                            val bundle = data.getBundle("data_custom_action_extras")
                            MediaSessionWrapper.ensureClassLoader(bundle)
                            val action = data.getString("data_custom_action")
                            val receiver = data.getParcelable<ResultCallback>("data_result_receiver")
                            val callbacks = ServiceBinder(message.replyTo)
                            if (!TextUtils.isEmpty(action) && receiver != null) {
                                (binder.service as MediaService).handler.runOnThread(
                                    ResultTask(binder, callbacks, action, bundle, receiver, 1)
                                )
                            }
                        }
                        else -> Logger.warn(
                            "MBServiceCompat",
                            "Unhandled message: " + message + "\n  Service version: 2\n  Client version: " + message.arg1
                        )
                    }
                } else {
                    removeCallbacksAndMessages(null)
                }
            }
            5 -> {
                if (message.what == 1) {
                    val connectionRecord = target as ConnectionRecord
                    val clientRecords: MediaSessionImpl?
                    val connections: DispatchHandler?
                    synchronized(connectionRecord.lock) {
                        clientRecords = connectionRecord.sessionRef.get() as MediaSessionImpl?
                        connections = connectionRecord.handler
                    }
                    if (clientRecords != null) {
                        val currentConnectionRecord = synchronized(clientRecords.lock) {
                            clientRecords.callback
                        }
                        // Pending commands run only while this record is still the session's
                        // active callback, so a replaced record does nothing.
                        if (connectionRecord === currentConnectionRecord && connections != null) {
                            // The controller from obj is current only for the duration of
                            // handlePending and is cleared afterwards, so later work does not see
                            // it.
                            clientRecords.setCurrentController(message.obj as ControllerInfo?)
                            (target as ConnectionRecord).handlePending(clientRecords, connections)
                            clientRecords.setCurrentController(null)
                        }
                    }
                }
            }
            6 -> {
                // obj is a Pair of the request object it answers and the result, which is either a
                // response payload or the error thrown while obtaining it.
                val obj = message.obj as Pair<*, *>
                val taskKey = obj.first
                val result = obj.second
                when (message.what) {
                    1 -> {
                        val gidListener = target as GlideDownloadListener
                        val taskCallback = gidListener.provisioningManager
                        // A response is dropped when it answers a request other than the current
                        // provisionRequest, or when state is not 2 and the listener is not open.
                        if (taskKey !== gidListener.provisionRequest || (gidListener.state != 2 && !gidListener.isOpen()))
                            return
                        // Clearing the request first makes a duplicate response for the same key
                        // fail the identity check above.
                        gidListener.provisionRequest = null
                        if (result is Exception) {
                            // The flag is false here and true below, where applying the response
                            // fails.
                            taskCallback.onProvisionError(result, false)
                            return
                        }
                        try {
                            gidListener.drm.provideProvisionResponse((result as ResultPayload).data)
                        } catch (e: Exception) {
                            taskCallback.onProvisionError(e, true)
                            return
                        }
                        taskCallback.provisioningSession = null
                        val sessions = taskCallback.sessions as HashSet<*>
                        // Sessions waiting on provisioning are copied and the set emptied before
                        // any is reopened, so the loop iterates a fixed snapshot.
                        val requestListeners = ListSnapshot.copyOf(sessions)
                        sessions.clear()
                        val iterator = requestListeners.listIterator(0)
                        while (iterator.hasNext()) {
                            val requestListener = iterator.next() as GlideDownloadListener
                            // Only sessions whose openInternal returns true go on to request a
                            // license.
                            if (requestListener.openInternal())
                                requestListener.doLicense(true)
                        }
                    }
                    2 -> {
                        val gidListener = target as GlideDownloadListener
                        // Same staleness rule as for provisioning, except that only isOpen is
                        // checked.
                        if (taskKey !== gidListener.keyRequest || !gidListener.isOpen())
                            return
                        gidListener.keyRequest = null
                        val state: ListenerAction
                        // Under the lock, the pending call's registration is released and
                        // pendingCall is cleared whether or not the key response succeeds.
                        // pendingCall must be non-null here.
                        synchronized(gidListener.lock) {
                            val pending = gidListener.pendingCall!!
                            state = ListenerAction(25)
                            (pending.handle as Registration).release()
                            gidListener.pendingCall = null
                        }
                        // NoSuchMethodError is an Error, not an Exception, so it is listed
                        // separately both here and in the catch clauses below.
                        if (result is Exception || result is NoSuchMethodError) {
                            gidListener.onError(false, result as Throwable)
                            return
                        }
                        try {
                            val audioData = gidListener.drm.provideKeyResponse(gidListener.sessionId, (result as ResultPayload).data)
                            // The key set id is replaced only when one is already set and the
                            // response returned a non-empty array.
                            if (gidListener.offlineKeySetId != null && audioData != null && audioData.isNotEmpty())
                                gidListener.offlineKeySetId = audioData
                            // State 4 is set before dispatchers are notified. An exception from a
                            // dispatcher after this point still goes to onError with true.
                            gidListener.state = 4
                            val dispatchers = gidListener.eventDispatchers
                            // Only the elements reference is read under the dispatcher lock; the
                            // iteration happens outside it.
                            val listeners = synchronized(dispatchers.lock) {
                                dispatchers.elements
                            }
                            for (listener in listeners as Set<*>)
                                (listener as SessionEventDispatcher).dispatch(state)
                        } catch (e: Exception) {
                            gidListener.onError(true, e)
                        } catch (e: NoSuchMethodError) {
                            gidListener.onError(true, e)
                        }
                    }
                }
            }
            7 -> {
                // obj holds a session id, and a null array ends handling at once.
                val audioData = (message.obj as ByteArray?) ?: return
                val connection = target as Connection
                val iterator = connection.sessions.iterator()
                var requestListener: GlideDownloadListener
                // Walks the sessions in iterator order, calling checkState on every one visited,
                // including non-matching ones, until a sessionId equals the array by content. With
                // no match the method returns.
                do {
                    if (!iterator.hasNext())
                        return
                    requestListener = iterator.next() as GlideDownloadListener
                    requestListener.checkState()
                } while (!Arrays.equals(requestListener.sessionId, audioData))
                // A license request is made only for what 2 and only when the matched session is
                // in state 4.
                if (message.what != 2 || requestListener.state != 4)
                    return
                requestListener.doLicense(false)
            }
            else -> {
                // Any type not listed above is the Encoder role. Codec calls run on this looper
                // thread, and their RuntimeExceptions are stored in pendingError instead of
                // propagating.
                val encoder = target as Encoder
                var bufferInfo: QueuedBuffer? = null
                when (message.what) {
                    1 -> {
                        bufferInfo = message.obj as QueuedBuffer
                        val index = bufferInfo.index
                        val size = bufferInfo.size
                        val offset = bufferInfo.presentationTimeUs
                        val flags = bufferInfo.flags
                        try {
                            // The buffer is queued from offset 0 with the recorded size,
                            // presentation time and flags.
                            encoder.codec.queueInputBuffer(
                                index,
                                0,
                                size,
                                offset,
                                flags
                            )
                        } catch (str: RuntimeException) {
                            // Keep only the first error that was recorded
                            var index1 = encoder.pendingError
                            // compareAndSet succeeds only while no error is stored. If it fails
                            // and an error exists, the loop stops, so a later failure never
                            // replaces the first; it retries only if the value was cleared in
                            // between.
                            while (true) {
                                if (index1.compareAndSet(null, str))
                                    break
                                if (index1.get() != null)
                                    break
                            }
                        }
                    }
                    2 -> {
                        bufferInfo = message.obj as QueuedBuffer
                        val index = bufferInfo.index
                        var cryptoInfo: MediaCodec.CryptoInfo = bufferInfo.cryptoInfo
                        val offset = bufferInfo.presentationTimeUs
                        val flags = bufferInfo.flags
                        try {
                            // Secure queueing is serialised across Encoder instances through the
                            // shared codecLock.
                            synchronized(Encoder.codecLock) {
                                encoder.codec.queueSecureInputBuffer(
                                    index,
                                    0,
                                    cryptoInfo,
                                    offset,
                                    flags
                                )
                            }
                        } catch (str: RuntimeException) {
                            var index1 = encoder.pendingError
                            while (true) {
                                if (index1.compareAndSet(null, str))
                                    break
                                if (index1.get() != null)
                                    break
                            }
                        }
                    }
                    3 -> {
                        val aacDecoder = encoder.flushCondition
                        aacDecoder.open()
                    }
                    4 -> {
                        val parameters = message.obj as Bundle
                        try {
                            encoder.codec.setParameters(parameters)
                        } catch (e: RuntimeException) {
                            var index = encoder.pendingError
                            while (true) {
                                if (index.compareAndSet(null, e))
                                    break
                                if (index.get() != null)
                                    break
                            }
                        }
                    }
                    else -> {
                        var index = encoder.pendingError
                        // An unknown what is itself recorded as an error whose message is the what
                        // number; for example, what 7 gives IllegalStateException("7").
                        val runtimeException = IllegalStateException(message.what.toString())
                        while (true) {
                            if (index.compareAndSet(null, runtimeException))
                                break
                            if (index.get() != null)
                                break
                        }
                    }
                }
                // Only what 1 and 2 set bufferInfo. Their QueuedBuffer returns to the shared pool
                // even when queueing failed, while parameter, flush and unknown messages return
                // nothing.
                if (bufferInfo != null) {
                    val bufferPool = Encoder.bufferPool
                    synchronized(bufferPool) {
                        bufferPool.add(bufferInfo)
                    }
                }
            }
        }
    }
}
