/*
 * Runs one of several background jobs, chosen by an integer type. Each job casts five untyped
 * slots back to the types it needs. The jobs fetch a JSON key document over HTTP and wake a
 * waiting thread, await a Play services task and hand on its result, attach a completion listener
 * to an async operation, fetch a browse root, check and send a custom command, load a paged or
 * unpaged list of children, and measure text inside a nested state snapshot. The primary
 * constructor fills the slots for any type, and the two secondary constructors fix the slot layout
 * for types 4 and 5. Hand-off between threads goes only through the locks, references, flags,
 * signals and futures passed in.
 */
package tasks

import android.content.Context
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Trace
import android.util.Log
import androidx.car.app.utils.ListenerRunnable
import audio.AudioRoutingListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import common.ConditionSignal
import common.FutureUtil
import concurrent.ImmediateExecutor
import encoding.CharsetDefaults
import fonts.FontResolver
import forwarding.FutureResultRelay
import handlers.ResultHandler
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import lists.PlaceholderValue
import measure.ParagraphMetrics
import metrics.DisplayDensity
import metrics.WritingDirection
import org.json.JSONObject
import results.FetchedResult
import search.SearchQuery
import session.AsyncOperation
import session.BrowseParams
import session.ClientInfo
import session.CustomCommand
import session.OperationState
import session.ParamsConverter
import session.PrefsSyncer
import session.ResultForwarder
import session.ResultTransform
import shared.BookProcessedMetadata
import shared.Callback
import snapshots.MutableStateSnapshot
import snapshots.SnapshotManager
import snapshots.StateSnapshot
import streams.Log2
import styling.StyleResolver
import styling.StyleSpec
import util.CollectionsUtil

/**
 * The meaning of payload, holder, name, handle and extras depends on type. A slot holding the
 * wrong class for the chosen case fails with ClassCastException inside run().
 */
class BackgroundTask(
    val payload: Any?, val holder: Any?, val name: Any?,
    val handle: Any?, val extras: Any?,
    val type: Int
) : Runnable {

    /**
     * Builds a type 4 task. session goes to payload, controller to holder, customAction to name,
     * callback to handle and extrasBundle to extras, which is the layout case 4 reads back.
     */
    constructor(
        extrasBundle: Bundle?,
        customAction: String?,
        session: PrefsSyncer?,
        controller: ClientInfo?,
        callback: Callback?
    ) : this(session, controller, customAction, callback, extrasBundle, 4)

    /**
     * Builds a type 5 task, placing parentId in name, callback in handle and options in extras,
     * the slots case 5 reads them from.
     */
    constructor(
        session: PrefsSyncer?,
        controller: ClientInfo?,
        callback: BookProcessedMetadata?,
        options: Bundle?,
        parentId: String?
    ) : this(session, controller, parentId, callback, options, 5)

    // The type selects which of the background jobs below is run.
    override fun run() {
        when (type) {
            0 -> {
                // Case 0 fetches a JSON document from this URL, stores the entry under kid into
                // result, and then wakes a thread waiting on condition.
                val openIdKeyUrl = payload as URL
                @Suppress("UNCHECKED_CAST")
                val result = holder as Ref.ObjectRef<String?>
                val kid = name as String
                val reentrantLock = handle as ReentrantLock
                val condition = extras as Condition
                val connection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    val inputStreamReader = InputStreamReader(inputStream, CharsetDefaults.DEFAULT)

                    val bufferedReader = BufferedReader(inputStreamReader, 8192)
                    // The whole body is read as text through a reader buffered at 8192 chars
                    // before any parsing.
                    val data = Log2.readText(bufferedReader)

                    connection.inputStream.close()
                    // optString returns a value even when kid is absent, so any document that
                    // parses sets result.element. If an exception is thrown, the element keeps its
                    // earlier value.
                    result.element = JSONObject(data).optString(kid)
                } catch (e: Exception) {
                    // Failures are only logged, tagged with PublicKeyProvider's class name, and
                    // the waiter is still woken in finally.
                    Log.d(PublicKeyProvider::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // The lock must be held to signal its Condition. Doing this in finally wakes
                    // the waiter whether the fetch succeeded or not.
                    reentrantLock.lock()
                    try {
                        condition.signal()
                    } finally {
                        reentrantLock.unlock()
                    }
                }
            }
            1 -> {
                // Case 1 blocks this thread until source's task completes, then hands its result,
                // cast to FetchedResult?, to the handler together with the context, query and
                // util.
                val handler = payload as ResultHandler
                @Suppress("UNCHECKED_CAST")
                val source = holder as TaskCompletionSource<Any?>
                val context = name as Context
                val query = handle as SearchQuery
                val util = extras as CollectionsUtil
                try {
                    // Tasks.await must not be called on the main thread, and a failed task
                    // surfaces here as ExecutionException.
                    handler.handle(context, Tasks.await(source.task) as FetchedResult?, query, util)
                } catch (e: InterruptedException) {
                    // Both exceptions are wrapped in RuntimeException, so a failed or interrupted
                    // wait ends run() with an unchecked throw.
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }
            2 -> {
                val listener = payload as AudioRoutingListener
                val operation = holder as AsyncOperation
                val firstFlag = name as AtomicBoolean
                val state = handle as OperationState
                val secondFlag = extras as AtomicBoolean
                // Case 2 starts the operation and attaches a ListenerRunnable, carrying the
                // listener, both flags and the state, to the future it returns, using
                // ImmediateExecutor.INSTANCE.
                operation.run().addListener(
                    ListenerRunnable(listener, firstFlag, state, secondFlag, 1),
                    ImmediateExecutor.INSTANCE
                )
            }
            3 -> {
                val session = payload as PrefsSyncer
                @Suppress("UNCHECKED_CAST")
                val reference = holder as AtomicReference<Any?>
                val controller = name as ClientInfo
                val params = handle as BrowseParams
                val signal = extras as ConditionSignal
                // Case 3 stores the root into reference before opening signal, so a thread
                // released by the signal finds the root already set.
                reference.set(session.callbacks.getRoot(controller, params))
                signal.open()
            }
            4 -> {
                val session = payload as PrefsSyncer
                val customAction = name as String?
                val controller = holder as ClientInfo
                val callback: BookProcessedMetadata = handle as Callback
                val extrasBundle = extras as Bundle?
                val command = CustomCommand(Bundle.EMPTY, customAction)
                // If the controller lacks permission, the callback fails at once and nothing is
                // sent.
                if (!session.permissions.isCommandAllowed(controller, command)) {
                    callback.fail()
                } else {
                    val future = session.callbacks.sendCustomCommand(controller, command, extrasBundle)
                    // The relay is attached to the same future it reads, so the callback gets the
                    // command's result once that future completes.
                    future.addListener(FutureResultRelay(future, callback, 16), ImmediateExecutor.INSTANCE)
                }
            }
            5 -> {
                val session = payload as PrefsSyncer
                val controller = holder as ClientInfo
                val callback = handle as BookProcessedMetadata
                val options = extras as Bundle?
                val parentId = name as String?
                val callbacks = session.callbacks
                // Case 5 loads the children of parentId. A controller not allowed command code
                // 50003 gets null delivered and no request is made.
                val allowed = session.permissions.isCommandCodeAllowed(controller, 50003)
                var params: BrowseParams? = null
                if (!allowed) {
                    callback.deliver(null)
                } else {
                    val executor = ImmediateExecutor.INSTANCE
                    if (options != null) {
                        // Using the context's class loader lets the bundle unparcel the app's own
                        // classes when its values are first read.
                        options.classLoader = callbacks.context.classLoader
                        try {
                            // getInt returns 0 for a missing key, so a bundle without PAGE_SIZE
                            // fails the pageSize > 0 test and takes the unpaged path.
                            val page = options.getInt("android.media.browse.extra.PAGE")
                            val pageSize = options.getInt("android.media.browse.extra.PAGE_SIZE")
                            params = ParamsConverter.fromBundle(callbacks.context, options)
                            // For example, PAGE 0 with PAGE_SIZE 20 requests 20 children, while
                            // PAGE -1 or PAGE_SIZE 0 falls through to the request below.
                            if (page >= 0 && pageSize > 0) {
                                val future = FutureUtil.transform(
                                    callbacks.getChildren(controller, parentId, pageSize, params),
                                    ResultTransform(session, 1)
                                )
                                // FutureUtil.transform applies ResultTransform to the children
                                // result, and ResultForwarder then passes the transformed value to
                                // the callback.
                                future.addListener(ResultForwarder(future, callback, 1), executor)
                                // Returning here stops the unpaged request below from also being
                                // sent for the same callback.
                                return
                            }
                        } catch (e: BadParcelableException) {
                            // A bundle that cannot be read falls back to an unpaged request.
                        }
                    }
                    // The unpaged request asks for Int.MAX_VALUE children. params is null when
                    // there were no options or when reading them threw before fromBundle finished;
                    // otherwise it is what fromBundle built.
                    val future = FutureUtil.transform(
                        callbacks.getChildren(controller, parentId, Int.MAX_VALUE, params),
                        ResultTransform(session, 1)
                    )
                    future.addListener(ResultForwarder(future, callback, 1), executor)
                }
            }
            else -> {
                val style = payload as StyleSpec
                val direction = holder as WritingDirection
                val text = name as String
                val density = handle as DisplayDensity
                val fontResolver = extras as FontResolver
                // The default case measures text inside a nested mutable snapshot of the current
                // one, within a trace section named BackgroundTextMeasurement.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Only a mutable current snapshot can host a nested mutable one. Any other
                    // current snapshot, or a null from nestedMutable, throws
                    // IllegalStateException.
                    val snapshot = (SnapshotManager.current() as? MutableStateSnapshot)?.nestedMutable(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        // enter makes the nested snapshot current and returns the one it replaced,
                        // which the finally below restores even if measuring throws.
                        val previous = snapshot.enter()
                        try {
                            val resolvedStyle = StyleResolver.resolve(style, direction)
                            ParagraphMetrics(
                                text, resolvedStyle, PlaceholderValue.EMPTY, PlaceholderValue.EMPTY,
                                fontResolver, density
                            ).measure()
                        } finally {
                            StateSnapshot.restore(previous)
                        }
                    } catch (e: Throwable) {
                        // On any failure the snapshot is disposed without its changes being
                        // applied, and the error is rethrown.
                        snapshot.dispose()
                        throw e
                    }
                    // Changes made while measuring are applied only after the measuring finishes
                    // without throwing, and the result of applying them is checked before
                    // disposal.
                    snapshot.applyChanges().check()
                    snapshot.dispose()
                } finally {
                    // endSection in finally pairs with beginSection on this thread, even when a
                    // step above throws.
                    Trace.endSection()
                }
            }
        }
    }
}
