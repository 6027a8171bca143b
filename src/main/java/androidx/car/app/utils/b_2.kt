/*
 * Runs one deferred task per instance, picked by the integer kind stored at construction. The
 * three captured values are kept untyped and cast back inside run to the types that kind expects.
 * The tasks include: a guarded or result-reporting call, starting a floating action mode, auth
 * result handling, chaining pending results, local mutation writes and target allocation, font
 * loading, playback and session event forwarding, audio track release, and reflective query calls
 * through dynamic proxies. Instances share no state of their own; each run reads only its fields
 * and the objects they reference. The kind must match what is put in each slot, because a mismatch
 * fails with ClassCastException only when run executes.
 */
package androidx.car.app.utils

import analytics.StatsCollector
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.ActionMode
import android.view.KeyEvent
import androidx.car.app.IOnDoneCallback
import androidx.car.app.serialization.f_2
import androidx.lifecycle.p_2
import androidx.lifecycle.q_2
import androidx.lifecycle.x_2
import audio.TrackReleaser
import auth.AuthRequest
import auth.BundleResultHandler
import auth.WebResultHandler
import callbacks.ResultLogger
import com.google.android.gms.tasks.TaskCompletionSource
import collect.FrozenList
import collect.FrozenListBuilder
import errors.ApiException
import errors.ApiServiceException
import events.EventData
import fontload.FontConfigs
import fontload.LoadCallback
import fontprovider.FontLoaderImpl
import fontprovider.LoaderCallback
import fonts.FontLoader
import futures.AsyncTransform
import futures.BasePending
import futures.Cancelled
import futures.PendingResult
import futures.SameThreadExecutor
import futures.SettablePending
import handlers.IntentHandler
import handlers.PeriodTracker
import kotlin.jvm.internal.m_2
import listeners.EventError
import local.LocalData
import local.PostedRunnable
import local.Purpose
import local.TargetEntry
import local.TargetHolder
import local.WriteResult
import media.MediaEntry
import media.Period
import mutation.Change
import player.ListenerBridge
import player.PeriodQueue
import playback.DispatchTarget
import playback.PlaybackListener
import proxies.ArgsHandler
import proxies.BuilderQueryWrapper
import proxies.QueryHandler
import proxies.QueryParams
import proxies.QueryWrapper
import proxies.SharedUtils
import queue.SyncClient
import session.BrowserCompat
import session.CommandEntry
import session.CommandSet
import session.ControllerRecord
import session.ItemArtwork
import session.LegacyStub
import session.ListenerRecord
import session.PendingKeyEvent
import session.PredefinedCommands
import session.ResultCode
import session.SessionImpl
import session.SessionOwner
import session.StateUpdate
import session.StateUtil
import session.StubTask
import sessionutil.FutureCallbackRunner
import source.LoadData
import source.PeriodId
import sync.MutableListener
import sync.QueryTarget
import sync.SyncCoordinator
import tasks.Step
import time.Moment
import util.Logs
import util.ReleaseListener
import work.WriteTask
import java.lang.reflect.Proxy
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runnable that performs one of several captured tasks, chosen by [a].
 */
class b_2 : Runnable {
    /**
     * Selects the branch of run. The first and third constructors set 1 and 19; other values come
     * from the four-argument constructor. Any value outside 0 to 25 falls to the last branch.
     */
    @JvmField
    val a: Int

    /**
     * d, b and c hold the task's captured objects, and their types depend on a. The four-argument
     * constructor stores its second argument in c and its third in b, not in declaration order.
     */
    @JvmField
    val d: Any?

    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    constructor(d: IOnDoneCallback?, b: String?, c: d_2?) {
        // Always kind 1, so this constructor yields the branch that reports a call's outcome to
        // the done callback.
        a = 1
        this.d = d
        this.b = b
        this.c = c
    }

    /**
     * Generic form: first goes to d, second to c, third to b and kind to a. For example, (handler,
     * intent, completion, 3) gives d=handler, c=intent and b=completion, which is what branch 3
     * reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        a = kind
        d = first
        c = second
        b = third
    }

    /**
     * Kind is fixed to 19. The browser goes to d, the action to b and the extras to c, matching
     * the reads in that branch.
     */
    constructor(owner: SessionOwner?, d: BrowserCompat?, b: String?, c: Bundle?) {
        a = 19
        this.d = d
        this.b = b
        this.c = c
    }

    /**
     * Each branch casts the fields back to its own types, so a wrongly built instance throws here
     * rather than at construction.
     */
    override fun run() {
        when (a) {
            0 -> {
                // Kind 0: calls a() on hostCall only when the lifecycle state compares at least
                // CREATED. A null lifecycle counts as not created and only logs a warning.
                val lifecycle = d as q_2?
                val hostCall = c as d_2?
                val callName = b as String
                try {
                    if (lifecycle != null && (lifecycle as x_2).c.compareTo(p_2.CREATED) >= 0) {
                        // hostCall is asserted non-null here, so a null call with a passing
                        // lifecycle throws NullPointerException out of run.
                        hostCall!!.a()
                    } else {
                        Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching $hostCall")
                    }
                } catch (e: f_2) {
                    // f_2 failures are logged with callName and swallowed; other exceptions
                    // propagate out of run.
                    Log.e("CarApp.Dispatch", "Serialization failure in " + callName, e)
                }
            }

            1 -> {
                // Kind 1: runs the call and passes its result to k.d, labelled callName plus "
                // onSuccess", inside an a_2 built from callback, result and callName.
                val callback = d as IOnDoneCallback?
                val callName = b as String
                val hostCall = c as d_2
                try {
                    val result: Any? = hostCall.a()
                    k.d(callName + " onSuccess", a_2(callback, result, callName, 0))
                } catch (e: RuntimeException) {
                    k.f(callback, callName, e)
                    throw RuntimeException(e)
                } catch (e: f_2) {
                    k.f(callback, callName, e)
                }
            }

            2 -> {
                // Kind 2: starts a floating action mode on the toolbar's view and stores the
                // returned mode, even a null one, in its holder.
                val toolbar = d as TextToolbar
                val callback = c as MenuCallback?
                val session = b as MenuSession
                val actionMode: ActionMode? = toolbar.view.startActionMode(
                    FloatingMenuCallback(callback),
                    ActionMode.TYPE_FLOATING
                )
                m_2.b(toolbar.actionModeHolder, actionMode)
                // A null action mode means none was started, so the menu session is closed instead
                // of being left open.
                if (actionMode == null) {
                    session.close()
                }
            }

            3 -> {
                // Kind 3: the completion source gets a null result in finally, so waiters are
                // released even when handleIntent throws; that exception still leaves run.
                val handler = d as IntentHandler
                val intent = c as Intent?
                @Suppress("UNCHECKED_CAST")
                val completion = b as TaskCompletionSource<Any?>
                try {
                    handler.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }

            4 -> {
                // Kind 4: finish gets the values only after validate passes. On ApiException,
                // finish is called with null values and the exception.
                val handler = d as BundleResultHandler
                val request = c as AuthRequest
                val values = b as Bundle?
                try {
                    handler.validate(request, values)
                    handler.finish(request, values, null)
                } catch (e: ApiException) {
                    handler.finish(request, null, e)
                }
            }

            5 -> {
                // Kind 5: ApiServiceException is caught first, so its error type, message and
                // code, as a string, reach onFailure. Other ApiExceptions report only the message,
                // with null type and code.
                val handler = d as WebResultHandler
                val request = c as AuthRequest
                val values = b as Bundle?
                try {
                    handler.validate(request, values)
                    handler.onSuccess(request, values)
                } catch (e: ApiServiceException) {
                    val error = e.error
                    handler.onFailure(request, error.type, error.message(), error.code.toString())
                } catch (e: ApiException) {
                    handler.onFailure(request, null, e.message, null)
                }
            }

            6 -> {
                // Kind 6: waits for source, then feeds its value through transform into target.
                // Cancellation of source cancels target without interrupting it. An
                // ExecutionException passes on its cause, or itself when the cause is null.
                val source = d as PendingResult
                val target: BasePending = c as SettablePending
                val transform = b as AsyncTransform
                val value: Any? = try {
                    SharedUtils.awaitDone(source)
                } catch (e: CancellationException) {
                    target.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    target.setException(cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    // RuntimeException and Error thrown while waiting also go to target. Each
                    // failure path returns before transform runs.
                    target.setException(e)
                    return
                } catch (e: Error) {
                    target.setException(e)
                    return
                }
                try {
                    // setFrom ties target to the pending result returned by transform; any throw
                    // from apply becomes target's exception instead.
                    target.setFrom(transform.apply(value))
                } catch (e: Throwable) {
                    target.setException(e)
                }
            }

            7 -> {
                // Kind 7: step is skipped when target already holds Cancelled. Otherwise step
                // runs, then the result is set, and any throw from either becomes target's
                // exception.
                val target: BasePending = d as SettablePending
                val step = c as Step
                val result = b as ResultCode?
                try {
                    if (target.value !is Cancelled) {
                        step.run()
                        target.set(result)
                    }
                } catch (e: Throwable) {
                    target.setException(e)
                }
            }

            8 -> {
                // Kind 8: delivers value and error to the delegate unless the listener is muted at
                // the moment run executes.
                val listener = d as MutableListener
                val value = c
                val error = b as EventError?
                if (!listener.muted) {
                    listener.delegate.onEvent(value, error)
                }
            }

            9 -> {
                // Kind 9: writes the mutations locally in one transaction and records the
                // completion under the current user and batch id. It then emits the resulting
                // changes and calls fillWrites on remote.
                val client = d as SyncClient
                val mutations = c as List<*>
                val completion = b as TaskCompletionSource<*>?
                val engine = client.engine as SyncCoordinator
                engine.checkCallback("writeMutations")
                val localData = engine.localData
                // One timestamp is taken for the whole batch, so every mutation in it shares the
                // same write time.
                val writeTime = Moment(Date())
                // keys is a set, so two mutations on the same key add that key once.
                val keys = HashSet<Any?>()
                for (mutation in mutations) {
                    keys.add((mutation as Change).key)
                }
                val writeResult = localData.persistence.runTransaction(
                    "Locally write mutations",
                    WriteTask(localData, keys, mutations, writeTime)
                ) as WriteResult
                val batchId = writeResult.batchId
                val pendingWrites = engine.pendingWrites
                @Suppress("UNCHECKED_CAST")
                var userWrites = pendingWrites.get(engine.currentUser) as MutableMap<Any?, Any?>?
                if (userWrites == null) {
                    userWrites = HashMap()
                    pendingWrites.put(engine.currentUser, userWrites)
                }
                // completion may be null and is still stored under batchId.
                userWrites.put(batchId, completion)
                // Changes are emitted only after the completion is registered, and fillWrites is
                // called last.
                engine.emitChanges(writeResult.changes, null)
                engine.remote.fillWrites()
            }

            10 -> {
                // Kind 10: a missing font config raises RuntimeException. Like any throw in this
                // block, it is reported through onFailed and the executor is then shut down.
                val loader = d as FontLoader
                val callback = c as LoadCallback
                val executor = b as ThreadPoolExecutor
                try {
                    val config = FontConfigs.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loaderImpl = config.loader as FontLoaderImpl
                    // The executor is assigned under the loader's lock before load is called.
                    synchronized(loaderImpl.lock) {
                        loaderImpl.executor = executor
                    }
                    config.loader.load(LoaderCallback(callback, executor))
                } catch (e: Throwable) {
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }

            11 -> {
                // Kind 11: takes the next target id and advances the generator by 2, so issued ids
                // keep one parity. For example, nextId 4 hands out 4 and leaves 6.
                val localData = d as LocalData
                val holder = c as TargetHolder
                val query = b as QueryTarget?
                val idGenerator = localData.idGenerator
                val targetId = idGenerator.nextId
                idGenerator.nextId = targetId + 2
                holder.targetId = targetId
                // The entry records the last version from target metadata, with purpose LISTEN.
                val entry = TargetEntry(
                    query,
                    targetId,
                    localData.persistence.targetMetadata().lastVersion(),
                    Purpose.LISTEN
                )
                holder.target = entry
                val targetCache = localData.targetCache
                // After the add, the cache's highest id and highest sequence only grow, each
                // raised to the entry's value when larger. count then rises by one before the
                // metadata is saved.
                targetCache.add(entry)
                val entryId = entry.targetId
                if (entryId > targetCache.highestId) {
                    targetCache.highestId = entryId
                }
                val sequenceNumber = entry.sequenceNumber
                if (sequenceNumber > targetCache.highestSequence) {
                    targetCache.highestSequence = sequenceNumber
                }
                targetCache.count += 1L
                targetCache.saveMetadata()
            }

            12 -> {
                // Kind 12: replaces the tracker's queue with a frozen copy of the built periods.
                // When the list is non-empty, its first element becomes playing, and reading must
                // be non-null or requireNonNull throws.
                val queue = d as PeriodQueue
                val builder = c as FrozenListBuilder
                val reading = b as PeriodId?
                val collector: StatsCollector = queue.analytics
                val periods = builder.build()
                val tracker = collector.tracker
                val player = collector.player
                Objects.requireNonNull(player)
                Objects.requireNonNull(tracker)
                tracker.queue = FrozenList.copyOf(periods)
                if (!periods.isEmpty()) {
                    tracker.playing = periods.get(0) as PeriodId?
                    Objects.requireNonNull(reading)
                    tracker.reading = reading
                }
                // current is computed from player, queue, playing and period only when it is null;
                // an existing current is kept.
                if ((tracker.current as PeriodId?) == null) {
                    tracker.current = PeriodTracker.findCurrent(
                        player,
                        tracker.queue as FrozenList?,
                        tracker.playing as PeriodId?,
                        tracker.period as Period?
                    )
                }
                // Timelines are refreshed from the player's current timeline on every run, whether
                // or not the queue was empty.
                tracker.updateTimelines(player.currentTimeline())
            }

            13 -> {
                // Kinds 13 to 15 unpack the Pair as an Int id and a PeriodId and forward them to
                // the owner's event listener. A first element that is not an Int throws on the
                // cast.
                val bridge = d as ListenerBridge
                val ids = c as Pair<*, *>
                val data = b as LoadData?
                bridge.owner.eventListener.onLoadData(ids.first as Int, ids.second as PeriodId?, data)
            }

            14 -> {
                val bridge = d as ListenerBridge
                val ids = c as Pair<*, *>
                val error = b as Exception?
                bridge.owner.eventListener.onError(ids.first as Int, ids.second as PeriodId?, error)
            }

            15 -> {
                val bridge = d as ListenerBridge
                val ids = c as Pair<*, *>
                val data = b as EventData?
                bridge.owner.eventListener.onEventData(ids.first as Int, ids.second as PeriodId?, data)
            }

            16 -> {
                // Kind 16: a cancelled or failed bitmap fetch is logged and replaced by null, so
                // target is still set with artwork for entry. Other exceptions leave target unset
                // and escape run.
                val source = d as PendingResult
                val target: BasePending = c as SettablePending
                val entry = b as MediaEntry?
                val bitmap: Bitmap? = try {
                    SharedUtils.awaitDone(source) as Bitmap?
                } catch (e: CancellationException) {
                    Logs.warn(e, "MLSLegacyStub", "failed to get bitmap")
                    null
                } catch (e: ExecutionException) {
                    Logs.warn(e, "MLSLegacyStub", "failed to get bitmap")
                    null
                }
                target.set(ItemArtwork.withBitmap(entry, bitmap))
            }

            17 -> {
                // Kind 17: forwards the action only when the controller's connection has command
                // code 50002.
                val stub = d as LegacyStub
                val controller = c as ControllerRecord?
                val action = b as String?
                if (stub.connections.hasCommand(controller, 50002)) {
                    stub.callback.onCommand(controller, action)
                }
            }

            18 -> {
                // Kind 18: removes the subscription from both maps, by key and by binder. The
                // binder must be non-null, or requireNonNull throws before either removal.
                val session = d as SessionImpl
                val controller = c as ControllerRecord
                val key = b as String?
                val binder = controller.binder
                Objects.requireNonNull(binder)
                session.idSubscriptions.remove(key, controller)
                session.binderSubscriptions.remove(binder, key)
            }

            19 -> {
                // Kind 19: a disconnected controller is treated as having the empty command set,
                // so then only actions known to PredefinedCommands pass.
                val browser = d as BrowserCompat
                val action = b as String
                val extras = c as Bundle?
                browser.checkThread()
                val controller = browser.controller
                val entries = (if (!controller.isConnected()) CommandSet.EMPTY else controller.commands()).entries.elements()
                var match: CommandEntry? = null
                while (entries.hasNext()) {
                    val entry = entries.next() as CommandEntry
                    // A match needs code 0 and an equal action string, and the first match ends
                    // the scan.
                    if (entry.code == 0 && entry.action.equals(action)) {
                        match = entry
                        break
                    }
                }
                if (match != null || PredefinedCommands.isKnown(action)) {
                    val command = CommandEntry(extras, action)
                    val defaultExtras = Bundle.EMPTY
                    browser.checkThread()
                    // When disconnected, a result already completed with ResultCode(-100) is used,
                    // so the logger still gets an outcome.
                    val pending: PendingResult = if (controller.isConnected()) {
                        controller.send(command)
                    } else {
                        SharedUtils.completed(ResultCode(-100))
                    }
                    val logger = ResultLogger(action, 2)
                    val executor = SameThreadExecutor.INSTANCE
                    // The logging listener is attached with SameThreadExecutor.INSTANCE rather
                    // than a thread pool.
                    pending.addListener(FutureCallbackRunner(5, pending, logger, false), executor)
                }
            }

            20 -> {
                // Kind 20: a controller the session owns gets the key dispatched in-session.
                // Otherwise a StubTask of kind 8 is dispatched with the controller's remote info.
                // pending is cleared in both cases, but only if neither call throws.
                val pendingKey = d as PendingKeyEvent
                val controller = c as ControllerRecord
                val event = b as KeyEvent?
                val session = pendingKey.session as SessionImpl
                if (session.ownsController(controller)) {
                    session.dispatchKey(event, false, false)
                } else {
                    val stub = session.stub
                    val remoteInfo = controller.remoteInfo
                    Objects.requireNonNull(remoteInfo)
                    stub.dispatch(1, StubTask(stub, 8), remoteInfo, true)
                }
                pendingKey.pending = null
            }

            21 -> {
                // Kind 21: applies the update to the session state only while the session is not
                // released, and record must be non-null.
                val session = d as SessionImpl
                val record = c as ListenerRecord?
                val update = b as StateUpdate?
                if (!session.isReleased()) {
                    val state = session.state
                    Objects.requireNonNull(record)
                    StateUtil.apply(state, update)
                }
            }

            22 -> {
                // Kind 22: flushes and releases the track, and the finally block runs even if
                // either call throws.
                val track = d as AudioTrack
                val handler = c as Handler
                val listener = b as ReleaseListener?
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The listener is posted only while the handler's looper thread is still
                    // alive.
                    if (handler.looper.thread.isAlive) {
                        handler.post(PostedRunnable(listener, 9))
                    }
                    // The counter is changed under the shared lock. For example, with 2 pending,
                    // one release leaves 1 and keeps the executor; the last release reaches 0.
                    synchronized(TrackReleaser.lock) {
                        // The shared release executor is shut down once no release is pending.
                        if (--TrackReleaser.pendingReleases == 0) {
                            TrackReleaser.executor!!.shutdown()
                            TrackReleaser.executor = null
                        }
                    }
                }
            }

            23 -> {
                // Kinds 23 and 24 forward to the PlaybackListener held in c, with the target's
                // window index and period id; c is cast only here.
                val target = d as DispatchTarget
                val listener = c
                val error = b as Exception?
                (listener as PlaybackListener).onError(target.windowIndex, target.periodId, error)
            }

            24 -> {
                val target = d as DispatchTarget
                val listener = c
                val data = b as EventData?
                (listener as PlaybackListener).onEventData(target.windowIndex, target.periodId, data)
            }

            25 -> {
                // Kind 25 is skipped when BelveRa reports QueryWrapper as crashing. Otherwise it
                // builds a dynamic proxy of listenerType whose calls go to QueryHandler, then
                // reflectively calls queryMethod on the client with params.type and that proxy.
                val wrapper = d as QueryWrapper
                val params = c as QueryParams
                val callback = b as Runnable?
                if (!BelveRa.isCrashing(QueryWrapper::class.java)) {
                    try {
                        val types = arrayOfNulls<Class<*>>(1)
                        val listenerType = wrapper.listenerType
                        types[0] = listenerType
                        val listener = Proxy.newProxyInstance(
                            listenerType.classLoader,
                            types,
                            QueryHandler(wrapper, params, callback)
                        )
                        val clientType = wrapper.clientType
                        val queryMethod = wrapper.queryMethod
                        // If the wrapper is reported crashing, or fetching client throws, client
                        // stays null and the query is still called. A fetch failure goes to
                        // BelveRa.handle.
                        val crashing = BelveRa.isCrashing(wrapper)
                        var client: Any? = null
                        if (!crashing) {
                            try {
                                client = wrapper.client
                            } catch (e: Throwable) {
                                BelveRa.handle(wrapper, e)
                            }
                        }
                        SharedUtils.callMethod(clientType, queryMethod, client, params.type, listener)
                    } catch (e: Throwable) {
                        // Any throw in the whole block is handed to BelveRa.handle for the class
                        // and is not rethrown.
                        BelveRa.handle(QueryWrapper::class.java, e)
                    }
                }
            }

            else -> {
                // Any other kind works like 25, but the proxy uses ArgsHandler with params and
                // callback. The query argument is built reflectively: newBuilder on paramsType
                // with no receiver, then setType with params.type, then build.
                val wrapper = d as BuilderQueryWrapper
                val params = c as QueryParams
                val callback = b as Runnable?
                if (!BelveRa.isCrashing(BuilderQueryWrapper::class.java)) {
                    try {
                        val types = arrayOfNulls<Class<*>>(1)
                        val listenerType = wrapper.listenerType
                        types[0] = listenerType
                        val listener = Proxy.newProxyInstance(
                            listenerType.classLoader,
                            types,
                            ArgsHandler(wrapper, arrayOf<Any?>(params, callback), 1)
                        )
                        val clientType = wrapper.clientType
                        val queryMethod = wrapper.queryMethod
                        val crashing = BelveRa.isCrashing(wrapper)
                        var queryParams: Any? = null
                        val client: Any?
                        if (!crashing) {
                            client = try {
                                wrapper.client
                            } catch (e: Throwable) {
                                BelveRa.handle(wrapper, e)
                                null
                            }
                        } else {
                            client = null
                        }
                        val builderType = wrapper.builderType
                        // isCrashing is checked again after the client fetch. If it reports
                        // crashing, or building throws, queryParams stays null and the query call
                        // still goes ahead with it.
                        if (!BelveRa.isCrashing(wrapper)) {
                            try {
                                val builder = SharedUtils.callMethod(wrapper.paramsType, wrapper.newBuilderMethod, null)
                                val typedBuilder = SharedUtils.callMethod(builderType, wrapper.setTypeMethod, builder, params.type)
                                queryParams = SharedUtils.callMethod(builderType, wrapper.buildMethod, typedBuilder)
                            } catch (e: Throwable) {
                                BelveRa.handle(wrapper, e)
                            }
                        }
                        SharedUtils.callMethod(clientType, queryMethod, client, queryParams, listener)
                    } catch (e: Throwable) {
                        BelveRa.handle(BuilderQueryWrapper::class.java, e)
                    }
                }
            }
        }
    }
}
