package app.dispatch3

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import activityresult.ActivityResult
import activityresult.ActivityResultCallback
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.ResultReceiver
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import async.AsyncAdapterFactory
import checks.Assertions
import codec.AdapterFactory
import codec.CodecAdapter
import codec.ThreadSupplier
import collect.Containers
import collect.ProgressSource
import collect.TransformedEntry
import com.android.billingclient.api.ProxyBillingActivityV2
import com.welnorio.android.FMediaLibraryService
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzje
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import config.ClientOptions
import core.AppSettings
import core.SyncHost
import crash.Mediator
import crash.ReportCoordinator
import encoding.Encoder
import fragment.CoroutineScope
import fragment.DialogPage
import fragment.FragmentRegistry
import functional.Transformer
import app.graphics.ColorAlpha
import app.network.AppHelpers
import holder.OptionsHolder
import http.Params
import http.ParamsBuilder
import inject.ValueProvider
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import layout.Element
import layout.MeasuredItem
import lazylayout.LayoutResult
import lazylayout.LayoutState
import local.PendingResolution
import local.QueryKey
import local.QueryViewEntry
import media.MimeTypeUtil
import media.Request
import mediacodec.AdapterConfig
import mediautil.MediaLog
import mediautil.MediaUtil
import model.DocKey
import model.PathSegments
import playback.SyncAdapterFactory
import rpc.Metadata
import session.BrowseParams
import session.BrowserCallback
import session.PrefsSyncer
import snapshot.SnapshotScopes
import sorted.KeyIterator
import sorted.SortedKeySet
import tasks.DispatchRunnable
import telemetry.TelemetryClient
import telemetry.TelemetryService
import trace.Tracer
import tracking.Tracked
import transport.ClientStream
import transport.StreamState
import ui.ItemBlock
import ui.UiController
import units.UnitType
import units.UnitValue
import url.EncodedParamsBuilder
import url.UrlCodecs
import urlcodec.ParamDecoding
import vector.ArrayVector
*/
/**
 * One handler for many callers' roles, chosen by kind. The data layer builds kind 23 over its event
 * tracker (app.fetch.ReaderViewModel's eventHandler) and reads nothing of it; the other kinds'
 * constructors and members, R8 merges of library internals, are in this file's comment blocks, out
 * of the build (README).
 */
class MultiTypeHandler(val delegate: Any?, val kind: Int)

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
class MultiTypeHandler(val delegate: Any?, val kind: Int) : ActivityResultCallback<Any?>, BrowserCallback, RemoteCall<Any?, Void>, Transformer, SuccessContinuation<Any?, Void>, ParamsBuilder, Observer<Any?>, AdapterFactory, ValueProvider {

    /**
     * Kinds 14, 15 and 21 get their own delegate types. Every other kind gets an empty HashMap,
     * which addPath relies on.
     */
    constructor(type: Int) : this(when (type) {
        14 -> Containers.newContainer()
        15 -> ArrayVector(arrayOfNulls<Element>(16))
        21 -> AtomicLong()
        else -> HashMap<Any, Any>()
    }, type)

    /**
     * A weak reference is held so this handler does not keep the tracked object alive.
     */
    constructor(target: Tracked) : this(WeakReference(target), 18)

    constructor(encoded: String) : this(Parcel.obtain(), 2) {
        // The decoded bytes are loaded into a fresh parcel and rewound to position 0, so the read
        // methods start at the first value.
        val bytes = Base64.decode(encoded, 0)
        (delegate as Parcel).unmarshall(bytes, 0, bytes.size)
        (delegate as Parcel).setDataPosition(0)
    }

    constructor(coordinator: ReportCoordinator, label: String) : this(coordinator, 12)

    constructor(enumValues: Array<Enum<*>>) : this(enumValues, 3)

    companion object {
        @JvmStatic
        fun itemAt(handler: MultiTypeHandler, index: Int): MeasuredItem {
            val state = handler.delegate as LayoutState
            // reads the current layout result without registering a snapshot read
            val snapshot = SnapshotScopes.current()
            val observer = snapshot?.readObserver()
            val previous = SnapshotScopes.makeNonObservable(snapshot)
            val value: LayoutResult
            try {
                value = state.resultState.value as LayoutResult
            } finally {
                // The restore sits in finally so the previous read observer is reinstated even if
                // the cast above throws.
                SnapshotScopes.restore(snapshot, previous, observer)
            }
            return state.itemFactory.create(index, value.slots, state.params, ItemBlock(index, value))
        }
    }

    override fun appendAll(name: String, values: List<String>) {
        val target = delegate as EncodedParamsBuilder
        val key = UrlCodecs.encodeParameter(name, false)
        val list = values.map { UrlCodecs.encodeParameter(it, true) }
        target.appendAll(key, list)
    }

    override fun accept(client: Any?, source: TaskCompletionSource<Void>) {
        val service: zaa = (client as TelemetryClient).service as TelemetryService
        val data = delegate as TelemetryData
        val parcel = service.zaa()
        zac.zab(parcel, data)
        service.zad(1, parcel)
        // The task is completed only after zad returns. An exception from the send leaves it unset
        // and propagates to the caller.
        source.setResult(null)
    }

    override fun apply(input: Any?): Any? {
        val entry = input as Map.Entry<*, *>
        val target = delegate as ProgressSource
        return TransformedEntry(entry, target)
    }

    @Throws(IOException::class)
    override fun createAdapter(config: AdapterConfig): CodecAdapter {
        val sdkInt = Build.VERSION.SDK_INT
        var useSynchronous = true
        // API 31 and up always uses the asynchronous adapter. Below that, the asynchronous adapter
        // needs API 28 or later, a non-null service and the tv_screen feature. Everything else,
        // including a null service, falls back to the synchronous factory.
        if (sdkInt >= 31) {
            useSynchronous = false
        } else {
            val context = delegate as FMediaLibraryService?
            useSynchronous = true
            if (context != null) {
                // below API 31 the asynchronous adapter is only used on Amazon TV devices
                if (sdkInt < 28 || !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")) {
                    useSynchronous = true
                } else {
                    useSynchronous = false
                }
            }
        }
        if (useSynchronous) {
            return SyncAdapterFactory(28).createAdapter(config)
        }
        val trackType = MimeTypeUtil.trackTypeOf((config.format as Request).sampleMimeType)
        MediaLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.trackTypeName(trackType))
        val asyncFactory = AsyncAdapterFactory(ThreadSupplier(trackType, 0), ThreadSupplier(trackType, 1))
        // Queueing is synchronized on every asynchronous adapter this factory creates.
        asyncFactory.synchronizeQueueing = true
        return asyncFactory.createAdapter(config)
    }

    override fun names(): Set<*> {
        return (ParamDecoding.decode(delegate as EncodedParamsBuilder) as Params).names()
    }

    override fun get(): Any? {
        val options = (delegate as OptionsHolder).options as ClientOptions
        return options.providedValue
    }

    override fun onActivityResult(input: Any?) {
        // Every kind other than 0 treats the delegate as a fragment registry. Kind 0 handles the
        // billing proxy result instead.
        if (kind != 0) {
            val result = input as ActivityResult?
            val fm = delegate as FragmentRegistry
            // Pending launches are matched to results in launch order. Each result consumes the
            // oldest entry, even if its fragment can no longer be found.
            val pending = fm.launchedFragments.pollFirst() as CoroutineScope?
            if (pending == null) {
                Log.w("FragmentManager", "No Activities were started for result for " + this)
                return
            }
            val who = pending.who
            val requestCode = pending.requestCode
            val fillInRetrievedFragment = fm.fragmentStore.findActiveByWho(who)
            if (fillInRetrievedFragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who)
                return
            }
            // A null result here throws NullPointerException after the pending entry has already
            // been removed.
            fillInRetrievedFragment.deliverResult(requestCode, result!!.resultCode, result.data)
            return
        }
        val result = input as ActivityResult
        val proxy = delegate as ProxyBillingActivityV2
        val data = result.data
        val resultCode = result.resultCode
        val intentExtras: Bundle? = if (data == null) null else data.extras
        var additionalLogging = intentExtras
        // Any result code other than -1 adds error details to the bundle. A fresh bundle is
        // created when the intent carried no extras.
        if (resultCode != -1) {
            if (additionalLogging == null) {
                additionalLogging = Bundle()
            }
            zzc.zzo("ProxyBillingActivityV2", "External offer flow finished with resultCode: $resultCode")
            additionalLogging.putInt("INTERNAL_LOG_ERROR_REASON", zzje.ERROR_IN_ACTIVITY_RESULT.zza())
            additionalLogging.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: $resultCode")
        }
        val receivedResultCode = zzc.zzi(data, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = proxy.L
        if (receiver != null) {
            receiver.send(receivedResultCode, additionalLogging)
        } else {
            zzc.zzo("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }
        if (receivedResultCode != 0) {
            zzc.zzo("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: $receivedResultCode")
        }
        // The proxy activity finishes on every path, whether or not a receiver was present.
        proxy.finish()
    }

    override fun onChildrenChanged(first: Int, second: Int, parentId: String?, data: BrowseParams?) {
        val syncer = delegate as PrefsSyncer
        // When the extras are present, they are passed both to notifyChildren and to the posted
        // runnable. Otherwise both receive null. A null parentId throws on either path.
        if (data != null) {
            val extras = data.extras
            if (extras != null) {
                val sdkLevel = MediaUtil.sdkInt
                if (parentId != null) {
                    val loader = syncer.browserImpl
                    loader.notifyChildren(extras, parentId)
                    (loader.service as PrefsSyncer).handler.post(DispatchRunnable(loader, parentId, extras, 15))
                } else {
                    throw IllegalArgumentException("parentId cannot be null in notifyChildrenChanged")
                }
                return
            }
        }
        if (parentId != null) {
            val loader = syncer.browserImpl
            loader.notifyChildren(null, parentId)
            (loader.service as PrefsSyncer).handler.post(DispatchRunnable(loader, parentId, null, 15))
        } else {
            throw IllegalArgumentException("parentId cannot be null in notifyChildrenChanged")
        }
    }

    override fun onChanged(value: Any?) {
        val owner = value as LifecycleOwner?
        val fragment = delegate as DialogPage
        // A null owner is ignored. The view is only moved into the dialog once an owner exists.
        if (owner == null) {
            return
        }
        if (fragment.showsDialog) {
            val view = fragment.requireView()
            // The view must not already have a parent, since it is about to become the dialog's
            // content view.
            if (view.parent != null) {
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }
            if (fragment.dialog != null) {
                if (FragmentRegistry.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.dialog)
                }
                fragment.dialog!!.setContentView(view)
            }
        }
    }

    fun addPath(path: PathSegments): Boolean {
        val map = delegate as HashMap<String, HashSet<PathSegments>>
        // A collection path has an odd segment count. The last segment is the map key, and the
        // remaining parent path is stored under it.
        Assertions.verify(path.segments.size % 2 == 1, "Expected a collection path.")
        val key = path.lastSegment()
        val rest = path.popLast() as PathSegments
        var set = map[key]
        if (set == null) {
            set = HashSet<PathSegments>()
            map.put(key, set)
        }
        // This returns false when the same parent path was already recorded for that key.
        return set.add(rest)
    }

    fun prepare() {
        (delegate as UiController).javaClass
    }

    fun findEnumByName(name: String?): Enum<*> {
        // first throws NoSuchElementException when no constant has the given name. A null name
        // never matches.
        return (delegate as Array<Enum<*>>).first { it.name == name }
    }

    fun readAlignedLong(): Long {
        val stability = ColorAlpha.stability
        val source = delegate as Parcel
        val raw = source.readLong()
        // Only the low six bits are examined. Values 0..15 pass through unchanged, and 16 and
        // above get one added. For example, raw 0x50 has low bits 16 and returns 0x40 or 17 =
        // 0x51.
        val low = 0x3fL and raw
        if (low < 16L) {
            return raw
        }
        // low six bits of 16 and above are shifted up by one
        return raw and 0x3fL.inv() or (low + 1)
    }

    fun readDimension(): Long {
        val source = delegate as Parcel
        // Unit code 1 becomes 1 shl 32 and code 2 becomes 2 shl 32. Any other code leaves the
        // suffix at 0, which returns UNSPECIFIED before the float is read, so the float is
        // consumed only for codes 1 and 2.
        val unitCode = source.readByte().toLong()
        var unitSuffix = 0L
        if (unitCode == 1.toLong()) {
            unitSuffix = 4294967296L
        } else {
            if (unitCode == 2.toLong()) {
                unitSuffix = 8589934592L
            }
        }
        if (UnitType.equalsType(unitSuffix, 0.toLong())) {
            return UnitValue.UNSPECIFIED
        }
        return AppHelpers.packFloatPair(source.readFloat(), unitSuffix)
    }

    override fun then(result: Any?): Task<Void> {
        val settings = result as AppSettings?
        val mediator = (delegate as ReportCoordinator).mediator
        // Missing settings complete successfully with null instead of failing the task, so callers
        // continue without sending reports.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        } else {
            // The task completes only after both the report submission and the sender task finish.
            return Tasks.whenAll(Mediator.submitReports(mediator), mediator.reportSender.send(null, mediator.executors.common))
        }
    }

    fun findCombinedPath(targetId: Int): SortedKeySet {
        val registry = (delegate as SyncHost).syncEngine()
        val views = registry.viewsByQuery
        val targets = registry.queriesByTarget
        val resolution = registry.limboByTarget[targetId] as PendingResolution?
        var combined: SortedKeySet
        // A limbo resolution that has already received its document wins outright. The result is
        // then just that single key, and the query views for the target are not consulted.
        if (resolution != null && resolution.received) {
            combined = DocKey.EMPTY_SET.insert(resolution.key)
        } else {
            combined = DocKey.EMPTY_SET
            if (targets.containsKey(targetId)) {
                val queries = targets[targetId] as List<QueryKey>
                queries.forEach {
                    if (views.containsKey(it)) {
                        var keys = (views[it] as QueryViewEntry).view.syncedKeys as SortedKeySet
                        // iterate the smaller set and insert into the larger one
                        if (combined.map.size() >= keys.map.size()) {
                            val swap = keys
                            keys = combined
                            combined = swap
                        }
                        val iterator = combined.iterator()
                        // Walking the smaller set and inserting into the larger keeps the union
                        // cost proportional to the smaller side. The swap above guarantees that
                        // `combined` is the smaller of the two before this loop.
                        while (((iterator as KeyIterator).source as Iterator<*>).hasNext()) {
                            keys = keys.insert(iterator.next())
                        }
                        combined = keys
                    }
                }
            }
        }
        return combined
    }

    fun sendRequest(metadata: Metadata?, payload: ByteArray?) {
        Tracer.begin()
        try {
            var path = "/" + ((delegate as ClientStream).methodDescriptor.fullName as String)
            // A payload switches the stream to GET, and the encoded payload is appended as the
            // query string of the method path.
            if (payload != null) {
                (delegate as ClientStream).useGet = true
                path = path + "?" + Encoder.standard.encode(payload)
            }
            // Starting the stream happens under the state lock so it is ordered with other state
            // transitions.
            synchronized((delegate as ClientStream).state.lock) {
                StreamState.start((delegate as ClientStream).state, metadata, path)
            }
        } catch (failure: Throwable) {
            // On failure the scope is still touched before rethrowing. Any error from that is
            // attached as suppressed so the original failure is the one thrown.
            try {
                Tracer.scope.javaClass
            } catch (closeFailure: Throwable) {
                failure.addSuppressed(closeFailure)
            }
            throw failure
        }
        Tracer.scope.javaClass
    }
}

*/