/*
 * Runs one of many small deferred actions, chosen by the integer kind, by casting the untyped
 * target and arg to the types that branch expects. A caller builds an instance with a matching
 * pair and then posts or executes it, and each call to run() performs exactly one branch. Two
 * branches build on the class itself: branch 3 posts a new kind-4 instance to the route's handler,
 * and branch 14 runs another instance while holding a barrier lock. Any kind outside 0 to 21,
 * including negatives, falls to the else branch.
 */
package app.dispatch5

import android.app.job.JobParameters
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioRouting
import android.media.metrics.PlaybackStateEvent
import android.os.Handler
import app.media.Event
import app.tasks2.SessionListener
import app.tasks2.SyncLock
import app.tasks2.ConnectionEvent
import app.dispatch5.PlaybackEventHandler
import app.dispatch5.SessionHolder
import app.dispatch5.TaggedAction
import app.ui.compose.ButtonRenderer
import app.util.Timing
import app.util.Limiter
import app.util.SemaphoreHolder
import app.audio.AudioOutput
import app.audio.AudioSupport
import app.bits.BitMasks
import app.check.Checks
import app.common.Consumer
import app.config.FetchConfig
import app.connection.ConnectionHolder
import app.engine.Engine
import app.engine.Worker
import app.gate.Gate
import app.holder.OutputHolder
import app.init.InitTask
import app.input.FetchInput
import app.listener.ModuleContext
import app.logging.Log2
import app.message.Message
import app.notify.EventUtil
import app.observe.Observer
import app.observe.SourceId
import app.playback.OutputAttributes
import app.playback.Request
import app.priority.Priority
import app.remote.RemoteStore
import app.routing.AudioRoute
import app.rpc.Metadata
import app.rpc.MetadataPrefix
import app.rpc.StatusRuntimeException
import app.scheduler.SchedulerConfig
import app.scheduler.SchedulerRegistry
import app.service.ServiceHelper
import app.service.ServiceHolder
import app.stream.Action
import app.stream.NetworkState
import app.stream.OnlineStateTracker
import app.stream.Stream
import app.stream.StreamConfig
import app.stream.StreamState
import app.subscribe.Subscriber
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore

/**
 * The constructor checks nothing, so a target or arg that does not fit kind fails only later, with
 * a ClassCastException from the cast in run().
 */
class DispatchRunnable(val target: Any?, val arg: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val handler = target as PlaybackEventHandler
                val event = arg as PlaybackStateEvent
                PlaybackEventHandler.handlePlaybackStateEvent(handler, event)
            }
            1 -> {
                val holder = target as SessionHolder
                val lock = arg as SyncLock

                // Empty block: only acquires and releases the lock.
                synchronized(lock) {}
                val listener = holder.listener as SessionListener
                val router = listener.player.eventRouter
                // Builds an event for the router's current SourceId and sends it with the fixed
                // code 1013 and a TaggedAction tagged 14.
                router.send(router.buildEvent(router.state.current as SourceId), 1013, TaggedAction(14))
            }
            2 -> {
                val holder3 = target as SessionHolder
                val state = arg as ConnectionEvent

                val listener = holder3.listener as SessionListener
                EventUtil.deliver(listener.player.eventTarget, state)
            }
            3 -> {
                val r = target as AudioRoute
                val device = (arg as AudioRouting).routedDevice
                // A null routed device is dropped here. Otherwise the work continues as kind 4 on
                // the route's handler, so the comparison and update below run on that handler's
                // looper thread.
                if (device != null) (r.handler as Handler).post(DispatchRunnable(r, device, 4))
            }
            4 -> {
                val r = target as AudioRoute
                val deviceInfo = arg as AudioDeviceInfo
                // Nothing happens when no callback is set or no device tracker exists. An
                // unchanged device is also ignored, so support is queried again only when the
                // route really changes.
                if (r.callback != null) {
                    val store = ((r.owner as OutputHolder).output as AudioOutput).deviceTracker
                    if (store != null && deviceInfo != store.routedDevice as AudioDeviceInfo?) {
                        // The new device is stored before the query, so a later kind-4 run with
                        // the same device is skipped.
                        store.routedDevice = deviceInfo
                        store.update(
                            AudioSupport.query(
                                store.context as Context, store.attributes as OutputAttributes, deviceInfo
                            )
                        )
                    }
                }
            }
            5 -> {
                val holder4 = target as FetchConfig
                val configName = arg as String

                holder4.setFlag(configName, java.lang.Boolean.FALSE)
            }
            6 -> {
                val holder = target as ConnectionHolder
                val req = arg as Request

                val manager = holder.manager
                // A session is acquired only while the manager's refCount is non-zero and the
                // holder is not released; in any other case the request is dropped. The looper!!
                // throws if the manager has no looper.
                if (manager.refCount != 0) {
                    if (!holder.released) {
                        val looper = manager.looper!!
                        holder.session = manager.acquire(looper, holder.eventDispatcher, req, false)
                        // The holder is added to the manager's references only after acquire
                        // returns, so a failed acquire leaves it unregistered.
                        manager.references.add(holder)
                    }
                }
            }
            7 -> {
                val stream = target as ModuleContext
                val headers = arg as MetadataPrefix

                val d = stream.stream as Stream

                val extrasMap = HashMap<String, String?>()

                // Header names are decoded from bytes as ISO-8859-1 into a read-only set, and a
                // size of zero gives the shared empty set. For example, three headers where two
                // share a name give a set of two names.
                val keySet = if (headers.size == 0) {
                    Collections.emptySet<String>()
                } else {
                    val hashSet = HashSet<String>(headers.size)
                    for (i in 0 until headers.size) {
                        hashSet.add(String(headers.name(i), Charsets.ISO_8859_1))
                    }
                    Collections.unmodifiableSet(hashSet)
                }

                for (name in keySet) {
                    // A name is kept when its English-lowercased form is in loggedHeaders, so a
                    // header sent as Content-Type matches a logged entry content-type. Its value
                    // is read back through the string codec.
                    if (StreamConfig.loggedHeaders.contains(name.lowercase(Locale.ENGLISH))) {
                        extrasMap.put(name, headers.get(Metadata(name, MetadataPrefix.stringCodec)) as String?)
                    }
                }
                // Nothing is logged when no header qualified.
                if (extrasMap.isNotEmpty()) {
                    Log2.log(
                        1,
                        d.javaClass.simpleName,
                        "(%x) Stream received headers: %s",
                        System.identityHashCode(d),
                        extrasMap
                    )
                }
            }
            8 -> {
                val stream9 = target as ModuleContext
                val status = arg as StatusRuntimeException
                val d = stream9.stream as Stream

                // An OK status is logged at level 1, and any other status at level 2 with the
                // status added.
                if (status.isOk()) {
                    Log2.log(
                        1,
                        d.javaClass.simpleName, "(%x) Stream closed.", System.identityHashCode(d)
                    )

                } else {
                    Log2.log(
                        2,
                        d.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(d),
                        status
                    )
                }
                // The stream must already be started. The close then always uses
                // StreamState.Error, even when the status is OK.
                Checks.isTrue(d.isStarted(), "Can't handle server close on non-started stream!")
                d.close(StreamState.Error, status)
            }
            9 -> {
                val store = target as RemoteStore
                val networkState = arg as NetworkState

                val config = store.onlineStateTracker as OnlineStateTracker
                // The restart is skipped when the change is REACHABLE and the state matches mask
                // 2, or when it is UNREACHABLE and the state matches mask 3. Any other
                // NetworkState value passes both checks.
                if (networkState != NetworkState.REACHABLE || !BitMasks.matches(config.state, 2)) {
                    if (networkState != NetworkState.UNREACHABLE || !BitMasks.matches(config.state, 3)) {
                        // Restart only when the tracked state does not already match the change.
                        if (store.networkEnabled) {
                            Log2.log(
                                1, "RemoteStore", "Restarting streams for network reachability change."
                            )
                            store.restartNetwork()
                        }
                    }
                }
            }
            10 -> {
                val task = target as TaskCompletionSource<Any?>
                val call = arg as Callable<*>
                try {
                    // The callable's result completes the task. A thrown Exception is recorded on
                    // the task and also rethrown, wrapped, to the thread running this.
                    task.setResult(call.call())
                } catch (e: Exception) {
                    task.setException(e)
                    throw RuntimeException(e)
                }
            }
            11 -> {
                val command = target as  Runnable
                val holder6 = arg as SemaphoreHolder
                try {
                    // The release sits in finally, so the permit comes back even when the command
                    // throws and the limiter keeps its capacity.
                    command.run()
                } finally {
                    (holder6 as Limiter).semaphore.release()
                }
            }
            12 -> {
                val t = target as  Timing
                val task = arg as Action
                // The time is taken before the action runs, so lastRunTime holds the start time in
                // epoch milliseconds.
                t.lastRunTime = Date().time
                task.run()
            }
            13 -> {
                val gate = target as Gate
                val action = arg as  Runnable

                // The release here comes after run and not in a finally, so an exception from the
                // action leaves the gate's permit held.
                action.run()
                (gate.semaphore as Semaphore).release()
            }
            14 -> {
                val worker = target as Worker
                val task = arg as DispatchRunnable
                // ensureActive is checked before the barrier lock is taken. Under the lock,
                // prepare runs first and then the nested task.
                worker.lifecycle.ensureActive()

                val syncBarrier = worker.barrier

                synchronized(syncBarrier.lock) {
                    syncBarrier.prepare()
                    task.run()
                }
            }
            15 -> {
                val engine = target as Engine
                val input = arg as FetchInput
                // The load uses the engine's own options and 0, and its return value is stored in
                // result.
                engine.result.set(
                    engine.load(
                        input, engine.options, 0
                    )
                )
            }
            16 -> {
                val service = target as JobInfoSchedulerService
                val params = arg as JobParameters

                // Passing false for the reschedule flag reports the job as finished without asking
                // JobScheduler to run it again.
                service.jobFinished(params, false)
            }
            17 -> {
                val subscriber = target as Subscriber
                val msg = arg as Message
                subscriber.receive(msg)
            }
            18 -> {
                val config = target as ServiceHolder
                val ourService = arg as ServiceHelper
                ServiceHelper.attach(ourService, config.service.handle)
            }
            19 -> {
                val consumer = target as Consumer
                // arg is passed on without a cast, so it may be null.
                consumer.accept(arg)
            }
            20 -> {
                val observer = target as Observer
                val event = arg as Event
                observer.onEvent(event)
            }
            21 -> {
                val dispatchId = target as String
                val event = arg as String

                // The renderer is called with an empty float array as its varargs.
                ButtonRenderer.render(
                    dispatchId, event, *(FloatArray(0))
                )
            }
            else -> {
                val initTask = target as InitTask
                val latch = arg as CountDownLatch
                try {
                    val schedulerConfig =
                        (initTask.settings.context as SchedulerConfig).withPriority(Priority.HIGHEST)

                    SchedulerRegistry.getInstance().scheduler.schedule(
                        schedulerConfig, 1
                    )
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released regardless.
                }
                // Only Exception is caught, so an Error thrown while scheduling would skip this
                // countDown.
                latch.countDown()
            }
        }
    }
}
