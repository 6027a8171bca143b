package app.dispatch4

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderCompat
import activityresult.ActivityResult
import activityresult.ActivityResultCallback
import analytics.AnalyticsEventReceiver
import android.app.Notification
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.dispatch5.SessionHolder
import app.measurement.Logger
import app.net.reader.SuspendBlock
import app.parser.Snapshot
import app.parser.Snapshots
import app.reflect.ReflectJavaClass
import app.store.ValueStore
import arrays.ArrayUtils
import breadcrumbs.BreadcrumbSource
import collect.StringJoiner
import collection.LongMap
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import components.ComponentProvider
import config.AppConfig
import config.ConfigWrapper
import crashlytics.BreadcrumbHandler
import crashlytics.BreadcrumbTask
import crashlytics.Mediator
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import events.BadgeView
import events.Mapper
import factories.ProviderFactory
import flags.ClassFlag
*/
import kotlinx.coroutines.flow.MutableStateFlow
import flow.StateFlows
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import fragments.FragmentManager
import fragments.LaunchedFragmentInfo
import functions.ReadObserver
import iid.RpcClient
import instance.InstanceHolder
import java.io.IOException
import java.util.ArrayList
import layout.PositionCalculator
import lazyjava.JavaPackageFragment
import loaders.PackageFragmentProvider
import lookup.NoLookupLocation
import media.DictionaryUiState
import media.MediaTask
import observers.Observer
import org.json.JSONException
import org.json.JSONObject
import pointer.PointerInputChange
import pointer.PointerInputData
import pointer.PointerInputEventData
import prefetch.PrefetchScheduler
import progress.ProgressSource
import provision.Provider
import registry.Registry
import results.ResultChecks
import settings.AppSettings
import strings.StringHelper
import telemetry.TelemetryClient
import telemetry.TelemetryService
import touch.PointerEventData
import tracks.TrackController
import tracks.TrackLayout
import tuples.ValuePair
import unit.Constraints
import util.LogUtil
*/

/**
 * Each instance serves exactly one of the interface roles below, chosen by kind. Every method
 * casts target to the type its role needs, so calling a method meant for a different kind fails
 * with ClassCastException.
 *
 * Only kind 20, the dark-mode state of the user's settings, is in the build; the other kinds, R8
 * merges of library internals, are in this file's comment blocks, out of the build (README).
 */
class DispatchHolder {

    // Selects the behaviour of this instance and what [target] holds
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * Only kinds 6, 12, 20 and 22 create a target here. Every other kind leaves target null until
     * it is assigned, for example by registerBreadcrumbHandler.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> target = StateFlows.create(null)
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            22 -> target = LongMap<Any?>(null)
        }
    }

    constructor(notification: Notification) {
        this.kind = 2
        this.target = notification
    }

    constructor(text: EditText) {
        this.kind = 4
        this.target = Registry(text)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Storing the handler in target is what lets onEvent forward events. Until this runs, target
     * is null and onEvent drops every event without a word.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun accept(client: Any?, result: Any?) {
        val source = result as TaskCompletionSource<Any?>?
        val service: zaa = (client as TelemetryClient).getService() as TelemetryService
        // target must already hold the telemetry payload, for example one passed to the
        // two-argument constructor. The payload is written into the parcel, and the transaction is
        // sent with code 1.
        val telemetryData = target as com.google.android.gms.common.internal.v_2
        val parcel: Parcel = service.zaa()
        zac.zab(parcel, telemetryData)
        service.zad(1, parcel)
        // The task is completed only after the call has been sent. If the transaction throws,
        // setResult is never reached and the task stays pending.
        source!!.setResult(null)
    }

    fun addExtraData(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? { return null }

    override fun onEvent(params: Bundle?, name: String?) {
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The "$A$:" prefix marks the breadcrumb as coming from an analytics event. A null
                // params bundle throws NullPointerException here, which the JSONException handler
                // does not catch.
                val breadcrumb = "\$A\$:" + toJsonEvent(params!!, name)
                val reporter = handler.reporter
                // The timestamp is taken relative to the reporter's start time. For example,
                // startTime 1000 and a current time of 4500 give elapsed 3500.
                val elapsed = System.currentTimeMillis() - reporter.startTime
                reporter.worker.executor.submit(BreadcrumbTask(reporter, elapsed, breadcrumb, 0))
            } catch (jSONException: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
*/
        }
    }

    fun disable() {
        val stateFlowImpl = target as MutableStateFlow<Any?>
        stateFlowImpl.updateState(null, false)
    }

    fun enable() {
        val stateFlowImpl = target as MutableStateFlow<Any?>
        stateFlowImpl.updateState(null, true)
    }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

    override fun transform(previous: Any?, value: Any?): Any? {
        val mapper = target as Mapper
        return mapper.apply(value)
    }

    /**
     * Kind 16 wraps an AppConfig. Every other kind expects target to be a Provider of a Context
     * and returns that Context's package name.
     */
    override fun get(): Any {
        when (this.kind) {
            16 -> {
                val config = (target as InstanceHolder).value as AppConfig
                return ConfigWrapper(config)
            }
            else -> {
                val context = (target as Provider).get() as Context
                val pkgName = context.getPackageName()
                // A null package name is turned into NullPointerException, so this provider never
                // returns null.
                return pkgName ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }
    }

    fun findFocusedNode(focus: Int): NodeInfo? { return null }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult?
        val fragmentManager = target as FragmentManager
        // pollFirst takes the oldest pending launch, so results are matched to launches in
        // first-in, first-out order. Each result uses up exactly one entry, even when its fragment
        // is gone.
        val poll = fragmentManager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (poll != null) {
            val who = poll.who
            val requestCode = poll.requestCode
            val fragment = fragmentManager.fragmentStore.findFragmentByWho(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            } else {
                // The request code comes from the polled launch record, not from the result. A
                // null result throws here.
                fragment.onActivityResult(requestCode, activityResult!!.resultCode, activityResult.data)
            }
        } else {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
        }
    }

    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            val inputMethodManager = view.getContext().getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    fun onAudioSinkError(error: Exception) {
        LogUtil.e("MediaCodecAudioRenderer", "Audio sink error", error)
        val renderer = target as DictionaryUiState
        val sessionHolder: SessionHolder = renderer.sessionHolder
        val handler = sessionHolder.handler as Handler?
        if (handler != null) {
            handler.post(MediaTask(sessionHolder, error, 8))
        }
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean { return false }

    fun convertToPointerEvent(eventData: PointerEventData, positionCalculator: PositionCalculator): BadgeView {
        // target maps each pointer id to the last data seen while that pointer was down. It
        // carries pointer state from one event to the next.
        val previousData = target as LongMap<Any?>
        val list = eventData.pointers as List<*>
        val result = LongMap<Any?>(list.size)
        val size = list.size
        var i = 0
        while (i < size) {
            val data = list[i] as PointerInputEventData
            val id = data.id
            val previous = previousData.get(id) as PointerInputData?
            val previousUptime: Long = if (previous == null) data.uptime else previous.uptime
            val previousDown: Boolean
            val previousPosition: Long
            if (previous == null) {
                previousPosition = data.position
                previousDown = false
            } else {
                // The stored position is in screen coordinates, so it is converted back to local
                // coordinates. This keeps it valid if the view moved between events.
                previousPosition = positionCalculator.screenToLocal(previous.positionOnScreen)
                previousDown = previous.down
            }
            result.put(data.id, PointerInputChange(data.id, data.uptime, data.position, data.down, data.pressure, previousUptime, previousPosition, previousDown, data.type, data.historical, data.scrollDelta, data.originalEventPosition))
            val down = data.down
            // Only pointers that are still down are remembered. Removing released ones means a
            // reused id later starts fresh instead of joining up with old data.
            if (down) {
                previousData.put(id, PointerInputData(data.uptime, data.positionOnScreen, down))
            } else {
                previousData.remove(id)
            }
            i++
        }
        return BadgeView(result, eventData)
    }

    fun addDefinition(definition: Logger) {
        ResultChecks.throwOnFailure((target as ValueStore).register(definition))
    }

    /**
     * A nested class is found through its outer class's inner-classes scope, recursing up to the
     * top-level class. A top-level class is resolved through the first package fragment for its
     * package. The result is null when any step finds nothing.
     */
    fun findClassDescriptor(javaClass: ReflectJavaClass): ClassDescriptor? {
        val classId = javaClass.classId()
        ClassFlag.values()
        val declaringClass = javaClass.klass.getDeclaringClass()
        val outerClass = if (declaringClass != null) ReflectJavaClass(declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor = findClassDescriptor(outerClass)
            val classifier: ClassifierDescriptor? = outerDescriptor?.innerClassesScope()?.findClassifier(javaClass.name(), NoLookupLocation.FROM_JAVA_LOADER)
            return classifier.let {
                if (it is ClassDescriptor) it else null
            }
        } else {
            val fragments = (target as PackageFragmentProvider).getPackageFragments(classId.packageFqName())
            return (StringJoiner.firstOrNull(ArrayUtils.asList(fragments)) as JavaPackageFragment?)
                ?.let { packageFragment ->
                    packageFragment.components.javaResolver.resolveClass(javaClass.name(), javaClass)
                }
        }
    }

    fun collectEntries(index: Int): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        val trackController = target as TrackController
        val currentSnapshot: Snapshot? = Snapshots.currentSnapshot()
        val readObserver: ReadObserver? = currentSnapshot?.readObserver()
        // The current snapshot is made current again for the duration of this block, and the
        // finally block restores the previous one even when scheduling throws.
        val previousSnapshot = Snapshots.makeCurrent(currentSnapshot)
        try {
            // The cached layout is used when available. Otherwise the layout state is read, and a
            // null layout yields an empty list.
            val trackLayout = if (trackController.isLayoutCached) trackController.cachedLayout else trackController.layoutState.getValue() as TrackLayout?
            if (trackLayout != null) {
                val counter = kotlin.jvm.internal.w_2()
                counter.a = 1
                val pairs = trackLayout.spansForIndex.invoke(index) as List<*>
                val size = pairs.size
                var i = 0
                while (i < size) {
                    val pair = pairs[i] as ValuePair
                    val scheduler: PrefetchScheduler = trackController.prefetchScheduler
                    val spanIndex = (pair.first as Number).toInt()
                    val constraints = (pair.second as Constraints).value
                    val registry = TrackController.registry
                    // One prefetch request is scheduled for each span at the given index, using
                    // that span's constraints. The results are returned in the same order as the
                    // spans.
                    arrayList.add(scheduler.schedule(spanIndex, constraints, false, SuspendBlock(null, counter, pairs, index, trackLayout)))
                    i++
                }
            }
        } finally {
            Snapshots.restoreCurrent(currentSnapshot, previousSnapshot, readObserver)
        }
        return arrayList
    }

    fun requestEditorFocus() {
        val view = target as View?
        if (view != null) {
            // Focus falls back in steps: the view itself if it edits text or is in edit mode, then
            // the window's focused view, then the root content view.
            val findFocus: View? = (if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.getRootView().findFocus()
            }) ?: view.getRootView().findViewById<View>(android.R.id.content)
            if (findFocus != null && findFocus.hasWindowFocus()) {
                // The follow-up is posted only when the window has focus. Without focus the
                // request would have no effect.
                findFocus.post(ViewTask(findFocus, 8))
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        val settings = result as AppSettings?
        val observer = target as Observer
        // With no settings, cached reports are left unsent and unsentReportsHandled is not
        // completed. The task still succeeds, with a null result.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val mediator = observer.controller as Mediator
        Mediator.prepare(mediator)
        mediator.reportManager.sendReports(null, mediator.worker.executor)
        mediator.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    override fun then(task: Task<Any?>): Any? {
        target as RpcClient
        // getResult rethrows an IOException from a failed task as itself. A null bundle and an
        // unknown bundle both end in SERVICE_NOT_AVAILABLE.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle != null) {
            val str = bundle.getString("registration_id")
            if (str != null) {
                return str
            }
            val str2 = bundle.getString("unregistered")
            if (str2 != null) {
                return str2
            }
            val str3 = bundle.getString("error")
            // The error value "RST" is reported as an instance id reset instead of being passed on
            // as a raw error string.
            if ("RST" == str3) {
                throw IOException("INSTANCE_ID_RESET")
            }
            if (str3 != null) {
                throw IOException(str3)
            }
            val valueOf = bundle.toString()
            // The 21 reserves room for "Unexpected response: ", which is 21 characters long.
            Log.w("FirebaseInstanceId", StringHelper.concat(StringBuilder(valueOf.length + 21), "Unexpected response: ", valueOf), Throwable())
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    companion object {
        @JvmStatic
        fun toJsonEvent(bundle: Bundle, name: String?): String {
            val jsonObject = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            jsonObject.put("name", name)
            jsonObject.put("parameters", parameters)
            return jsonObject.toString()
        }
    }
*/
}
