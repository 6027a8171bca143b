/*
 * Routes many small callbacks through one class, where the integer type fixed at construction
 * picks the branch each switching method runs. Unmatched types fall to each method's else branch
 * rather than failing. apply reads Timing fields, turns a BundleSource into a Bundle, or casts a
 * payload. onEnabledChanged acts only when its flag becomes true: it installs the crash handler
 * and uploads stored crash-shield reports, uploads stored error reports, or starts the report
 * scheduler once. The shared state it touches lives in CrashHandler, ReportScheduler, CrashFlags
 * and BelveRa, each guarded by a lock or an atomic flag. then wraps a finished Task's outcome in
 * an already-successful Task.
 */
package app.bridge

import app.parse.Payload
import app.parse.PeriodicTask
import android.adservices.measurement.MeasurementManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import app.media.AppContexts
import app.media.Composer
import app.media.ExtractorLoader
import app.image2.ApiRequest
import app.image2.BatchRequest
import app.image2.BatchTask
import app.image2.SdkSettings
import app.image2.SdkState
import app.features.DataPolicy
import app.features.Feature
import app.features.FetchInput
import app.features.NameFilter
import app.features.Registry
import app.features.Validation
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import app.diagnostics.ReportCallback
import app.timing.Defaults
import app.timing.Timing
import app.decoders.EmptyComponent
import app.compare.ErrorComparator
import app.scheduling.ReportScheduler
import app.scheduling.ReportTask
import app.crash.CrashHandler
import app.results.RawResult
import app.results.ResultHolder
import app.belvera.BelveRa
import app.errors.ErrorReport
import app.container.CollectionsUtil
import app.tracks.TrackGroupInfo
import app.graph.GraphRequests
import app.reports.CrashFiles
import app.reports.CrashFlags
import app.reports.ReportLoader
import app.util.Consumer
import app.collections.BookProcessedMetadata
import app.reporting.Reporter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.policy.SkipPolicy
import app.requests.FetchRequest
import app.bundles.BundleSource
import app.failure.ErrorDetail
import app.components.ComponentFactory
import java.io.File
import java.lang.reflect.Constructor
import java.util.concurrent.TimeUnit

class DispatchHandler(
    @JvmField val type: Int,
) : FetchRequest, AppContexts, ComponentFactory, SkipPolicy, Consumer<Any?>, FetchInput, Continuation<Any, Any>, ExtractorLoader {
    /**
     * Type 0 returns the start time, 1 the end time, 6 a Bundle and 2 the payload itself. Any
     * other type returns the start time with the unset marker replaced. A p0 of the wrong class
     * throws ClassCastException.
     */
    override fun apply(p0: Any?): Any? {
        when (type) {
            0 -> {
                return (p0 as Timing).startTime
            }

            1 -> {
                return (p0 as Timing).endTime
            }

            6 -> {
                val source = p0 as BundleSource
                val bundle = Bundle()
                val key = BundleSource.keyItems
                val items = source.items
                // Presized to the item count so the list never grows during the loop.
                val list = ArrayList<Bundle>(items.count)
                val iterator = items.listIterator(0)
                while (iterator.hasNext()) {
                    // Every item must be a TrackGroupInfo, and its bundle keeps the item's
                    // position.
                    list.add((iterator.next() as TrackGroupInfo).toBundle())
                }
                // Stored under BundleSource.keyItems, so whatever reads this Bundle must use that
                // same key.
                bundle.putParcelableArrayList(key, list)
                return bundle
            }

            2 -> {
                // The nullable cast lets a null p0 come back as null instead of throwing.
                return p0 as Payload?
            }

            else -> {
                // A start time of 1500 returns 1500, and only the marker value becomes 0.
                val startTime = (p0 as Timing).startTime
                // An unset time maps to zero.
                return if (startTime == -9223372036854775807L) 0L else startTime
            }
        }
    }

    /**
     * Returns false for every type.
     */
    override fun shouldSkip(): Boolean {
        return false
    }

    /**
     * Each branch returns at once when p0 is false, so disabling does nothing and only enabling
     * does work.
     */
    override fun onEnabledChanged(p0: Boolean) {
        when (type) {
            12 -> {
                if (!p0) {
                    return
                }
                // Checking and setting CrashHandler.instance under one lock lets only one caller
                // install a handler. Any later call only logs a warning.
                synchronized(CrashHandler.lock) {
                    if (SdkSettings.isEnabled()) {
                        Reporter.sendPendingReports()
                    }
                    if (CrashHandler.instance != null) {
                        Log.w("fe.a", "Already enabled!")
                    } else {
                        // The existing default handler is passed into the new one before the new
                        // one replaces it, so it is not lost.
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(previousHandler)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                if (Registry.isEnabled(Feature.CrashShield)) {
                    CrashFlags.enabled = true
                    // Without an enabled SDK and an unrestricted data policy, no files are read,
                    // but BelveRa.enabled is still set.
                    if (SdkSettings.isEnabled() && !DataPolicy.isRestricted()) {
                        val reportDir = CrashFiles.reportDir()
                        // A missing directory and a null from listFiles both become an empty
                        // array, so the loop runs zero times.
                        val files: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            reportDir.listFiles(NameFilter(3)) ?: emptyArray()
                        }
                        val requests = ArrayList<ApiRequest>()
                        for (file in files) {
                            val report = ReportLoader.load(file)
                            // Only valid reports become requests, and a JSONException while
                            // building one skips just that report.
                            if (report.isValid()) {
                                val json = JSONObject()
                                try {
                                    json.put("crash_shield", report.toString())
                                    // Each report gets its own POST to the path prefix plus
                                    // "/instruments", with a callback bound to that report.
                                    requests.add(
                                        GraphRequests.newPost(
                                            null,
                                            String.format("%s/instruments", SdkState.pathPrefix()),
                                            json,
                                            ReportCallback(report, 0),
                                        ),
                                    )
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // No batch is built or run when no report qualified.
                        if (requests.isNotEmpty()) {
                            val batch = BatchRequest(requests)
                            // The batch is checked before it runs on the SDK executor.
                            Validation.check(batch)
                            BatchTask(batch).executeOnExecutor(SdkState.executor())
                        }
                    }
                    BelveRa.enabled = true
                }
                Registry.isEnabled(Feature.ThreadCheck)
            }

            13 -> {
                if (!p0) {
                    return
                }
                if (SdkSettings.isEnabled() && !DataPolicy.isRestricted()) {
                    val reportDir = CrashFiles.reportDir()
                    val files: Array<File> = if (reportDir == null) {
                        emptyArray()
                    } else {
                        reportDir.listFiles(NameFilter(4)) ?: emptyArray()
                    }
                    val reports = ArrayList<ErrorReport>()
                    for (file in files) {
                        val report = ErrorReport()
                        val name = file.name
                        report.fileName = name
                        // Reads by file name. An unreadable file leaves the fields unset and is
                        // dropped below, while a missing timestamp key becomes 0.
                        val json = CrashFiles.readReport(name)
                        if (json != null) {
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.errorMessage = json.optString("error_message", null)
                        }
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    // Sorting comes before the cap, so the comparator decides which reports are
                    // kept.
                    BookProcessedMetadata.sortWith(reports, ErrorComparator(14))
                    val array = JSONArray()
                    // Send at most 1000 reports.
                    var i = 0
                    // With 1,200 reports, indices 0 to 999 go into the array and the remaining 200
                    // are not put.
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    // Runs even when no report qualified, sending an empty array.
                    CrashFiles.sendReports("error_reports", array, ReportCallback(reports, 1))
                }
            }

            else -> {
                if (!p0) {
                    return
                }
                val clazz = ReportScheduler::class.java
                // Locks on the ReportScheduler class object, so concurrent enables run this block
                // one at a time.
                synchronized(clazz) {
                    if (BelveRa.isTracked(clazz)) {
                        return
                    }
                    try {
                        // getAndSet makes the start one-shot. The first caller sets the flag and
                        // continues, and every later call returns, even if setup below failed.
                        if (ReportScheduler.started.getAndSet(true)) {
                            return
                        }
                        if (SdkSettings.isEnabled()) {
                            // setUp runs only when the SDK is enabled, but the task is scheduled
                            // either way.
                            ReportScheduler.setUp()
                        }
                        val clazz1 = ReportTask::class.java
                        if (BelveRa.isTracked(clazz1)) {
                            return
                        }
                        try {
                            // Runs the task at once, then 500 ms after each run finishes.
                            ReportTask.executor.scheduleWithFixedDelay(ReportTask.task, 0L, 500L, TimeUnit.MILLISECONDS)
                            return
                        } catch (thr1: Throwable) {
                            // A throwable from scheduling is reported against ReportTask, and one
                            // from the outer block against ReportScheduler. Neither propagates.
                            BelveRa.reportCrash(ReportTask::class.java, thr1)
                            return
                        }
                    } catch (thr: Throwable) {
                        BelveRa.reportCrash(clazz, thr)
                        return
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new one-element array: a PeriodicTask for type 3, and an EmptyComponent
     * for any other type.
     */
    override fun createComponents(): Array<Composer?> {
        when (type) {
            3 -> {
                return arrayOf<Composer?>(PeriodicTask(Defaults.defaultPeriod, 16))
            }

            else -> {
                return arrayOf<Composer?>(EmptyComponent())
            }
        }
    }

    /**
     * Passes p0 unchanged to a registrar method chosen by type: 8, 16, 17, or any other.
     */
    override fun getRegistrarComponent(p0: CollectionsUtil): Any {
        when (type) {
            8 -> {
                return FirebaseInstallationsRegistrar.a(p0)
            }

            16 -> {
                return TransportRegistrar.c(p0)
            }

            17 -> {
                return TransportRegistrar.b(p0)
            }

            else -> {
                return TransportRegistrar.a(p0)
            }
        }
    }

    /**
     * Both outcomes give an already-successful Task, so callers see a failure only inside the
     * ResultHolder, never as a failed Task.
     */
    override fun then(task: Task<Any>): Any {
        if (task.isSuccessful) {
            // The result must be a RawResult before ResultHolder.from converts it.
            return Tasks.forResult(ResultHolder.from(task.result as RawResult))
        } else {
            // Keeps both the exception's message and the exception itself for the holder.
            val jSONObject: ErrorDetail = ErrorDetail(task.exception!!.message, task.exception!!)
            return Tasks.forResult(ResultHolder("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", jSONObject))
        }
    }

    /**
     * Ignores type. shutdown lets queued tasks finish but refuses new ones.
     */
    override fun accept(p0: Any?) {
        (p0 as java.util.concurrent.ExecutorService).shutdown()
    }

    /**
     * Static helpers callable from Java. The casts are nullable, so null passes through while a
     * wrong type throws ClassCastException.
     */
    companion object {
        @JvmStatic
        fun getFontWeightAdjustment(p0: Configuration): Int {
            return p0.fontWeightAdjustment
        }

        @JvmStatic
        fun asMeasurementManager(p0: Any?): MeasurementManager? {
            return p0 as MeasurementManager?
        }

        @JvmStatic
        fun asAutofillManager(p0: Any?): AutofillManager? {
            return p0 as AutofillManager?
        }

        @JvmStatic
        fun asAutofillValue(p0: Any?): AutofillValue? {
            return p0 as AutofillValue?
        }

        @JvmStatic
        fun getMeasurementManagerClass(): Class<*> {
            return MeasurementManager::class.java
        }

        @JvmStatic
        fun getAutofillManagerClass(): Class<*> {
            return AutofillManager::class.java
        }
    }

    /**
     * Returns null unless the static isAvailable call returns exactly true. A null or false result
     * counts as unavailable. ClassNotFoundException and reflection errors are not caught here, and
     * asSubclass throws if FlacExtractor is not a Composer.
     */
    override fun getExtractorConstructor(): Constructor<out Composer?>? {
        val get = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)
        if (get != true) {
            return null
        }
        return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
            .asSubclass(Composer::class.java)
            .getConstructor(Int::class.java)
    }
}
