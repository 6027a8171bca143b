package app.firebase

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.TrafficStats
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.parser.x_2
import c3.a2_2
import c3.b2_2
import c3.m0_2
import c3.z1_2
*/
import com.google.android.gms.common.internal.i0_2
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.internal.firebase_auth_api.zzt
*/
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
*/
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.DefaultFirebaseAppCheck
import com.google.firebase.appcheck.GetTokenContinuation
import com.google.firebase.auth.FirebaseAuth
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import e3.c0_2
import e3.g0_2
import f0.p0_2
import app.media.o0_2
*/
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.FunctionsMultiResourceComponent
import com.google.firebase.functions.HttpsCallableResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.CancellationException
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import jo.k0_2
import jo.l0_2
*/
import kotlinx.coroutines.tasks.await
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import p5.w_2
import q1.f2_2
import q1.h1_2
import q1.u0_2
import r1.j0_2
*/
import reporting.ErrorReporter
import fh.a
import fh.h
import fh.j
import kh.a
import kh.c
import lh.a
import lh.b
import lh.c
import vi.a
import vi.b
import vi.e
import zg.a
import zg.b
import zg.c
import zg.d
import zg.e
import zg.g
import dd.a
import li.a
import li.c
import logging.logDebug
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import sg.o2_2
import sg.y0_2

class TaskRequest : a2_2, OnFailureListener, Continuation<Any?, Task<*>>, lo.f_2, n6.g_2, p5.l_2<Any?>, j0_2 {
*/
class TaskRequest : OnFailureListener {
    // Selects the role of this instance; the constructors and toString branch on it.
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                primary = fq.d_2.a()
                secondary = LinkedHashMap<Any?, Any?>()
                // Adding this instance to gr.p_2.a keeps it reachable from there.
                gr.p_2.a.add(this)
            }
            27 -> {
                primary = p0_2<Any?, Any?>()
                secondary = p0_2<Any?, Any?>()
            }
            else -> primary = s1.b_2(arrayOfNulls<g0_2>(16))
        }
    }

    constructor(startColor: Int, endColor: Int) {
        kind = 14
        primary = intArrayOf(startColor, endColor)
        // With two colors the stops are 0 and 1; with three they are 0, 0.5 and 1.
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 14
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                this.primary = context
                this.secondary = null
            }
            else -> {
                val cache = a8.h_2(5)
                // Every kind other than 25 keeps the application context rather than the given
                // one, so no shorter-lived context is held.
                this.primary = context.applicationContext
                this.secondary = cache
            }
        }
    }

    constructor(view: View) {
        kind = 0
        this.primary = view
        // LazyThreadSafetyMode.NONE uses no locking, so the first access must not race across
        // threads.
        this.secondary = lazy(LazyThreadSafetyMode.NONE) {
            (primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

*/
    constructor(analytics: FirebaseAnalytics) {
        kind = 1
        primary = analytics
        val component = FirebaseApp.d().b(FunctionsMultiResourceComponent::class.java)
        i0_2.h(component, "Functions component does not exist.")
        var functions: FirebaseFunctions?
        synchronized(component) {
            functions = component.b.get("us-central1") as FirebaseFunctions?
            if (functions == null) {
                functions = component.a.a()
                component.b.put("us-central1", functions)
            }
        }
        secondary = functions
        val app = FirebaseApp.d()
        app.a()
        val options = app.c
        val projectId = options.g
        val appId = options.b
        val apiKey = options.a
        // Only the first 8 characters of the key are logged, followed by "***". A null key logs as
        // "null***".
        val apiKeyHead = if (apiKey != null) apiKey.take(8) else null
        Logger.log(
            "AndroidEventsAndFunctionsRemoteDataSource",
            "FirebaseOptions projectId=" + projectId + " appId=" + appId + " apiKey=" + apiKeyHead + "***"
        )
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    constructor(handler: hj.p_2, tenant: String) {
        kind = 18
        primary = tenant
        secondary = handler
    }

    constructor(file: File) {
        kind = 16
        primary = file
        // The backup sits next to the file. For example, "state.xml" gets "state.xml.bak".
        secondary = File(file.path + ".bak")
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                secondary = value
                // Records the thread that built this instance.
                primary = Thread.currentThread()
            }
            else -> {
                secondary = value
                primary = ArrayList<String>()
            }
        }
    }

*/
    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

    constructor(value: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        secondary = value
    }

    constructor(colors: ArrayList<*>, stops: ArrayList<*>) {
        kind = 14
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        // Stops must have at least as many entries as colors, or this throws
        // IndexOutOfBoundsException. Elements must be Int and Float respectively.
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i] as Int
            (secondary as FloatArray)[i] = stops[i] as Float
        }
    }

    constructor(strings: l0_2, qualifiedNames: k0_2) {
        kind = 19
        primary = strings
        secondary = qualifiedNames
    }

    constructor(source: o2_2, values: IntArray) {
        kind = 17
        primary = y0_2.t(source)
        secondary = values
    }

    constructor(loader: u9.q_2) {
        kind = 13
        primary = loader
        val sdk = Build.VERSION.SDK_INT
        // The choice depends on the SDK level. Below 26, or when ma.e_2.a is set, o0_2(false) is
        // used; 26 and 27 use ma.h_2; 28 and above use o0_2(true).
        secondary = if (sdk < 26 || ma.e_2.a) {
            o0_2(false)
        } else if (sdk != 26 && sdk != 27) {
            o0_2(true)
        } else {
            ma.h_2()
        }
    }

*/
    override fun onFailure(e: Exception) {
        Logger.logDebug("blabla", "ON FAILURE ${(primary as dd.f_2).a.a.a.c()} $e")
        (secondary as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.failure(e))
    }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

    override fun then(task: Task<Any?>): Task<*> {
        val siteKey: String?
        if (!task.isSuccessful) {
            val exception = task.exception
            i0_2.g(exception)
            val message = exception!!.message
            i0_2.g(message)
            return Tasks.forException<RecaptchaTasksClient>(lh.o_2(message))
        }
        val result = task.result as zzahs
        val st = result.zza()
        if (zzac.zzc(st)) {
            val str = "No Recaptcha Enterprise siteKey configured for tenant/project " + (primary as String?)
            return Tasks.forException<RecaptchaTasksClient>(lh.o_2(str))
        }
        // The site key is the fourth of exactly four '/'-separated parts. For example "a/b/c/key"
        // gives "key", while three or five parts, or an empty last part as in "a/b/c/", are
        // rejected as an invalid format.
        val parts: List<String> = zzt.zza('/').zza(st)
        siteKey = if (parts.size != 4) null else parts[3]
        if (TextUtils.isEmpty(siteKey)) {
            val str = "Invalid siteKey format " + st
            return Tasks.forException<RecaptchaTasksClient>(Exception(str))
        }
        if (Log.isLoggable("RecaptchaHandler", 4))
            Log.i(
                "RecaptchaHandler",
                "Successfully obtained site key for tenant " + (primary as String?)
            )

        val recaptchaHandler = secondary as hj.p_2
        val app = recaptchaHandler.a as zg.g_2
        app.a()
        val recaptchaTasksClient = Recaptcha.fetchTaskClient(
            app.a as Application,
            siteKey as String
        )

        val handler = secondary as hj.p_2
        val tenantId = primary as String?
        synchronized(handler.b) {
            handler.d = result
            (handler.c as HashMap<Any?, Any?>)[tenantId] = recaptchaTasksClient

            return recaptchaTasksClient
        }
    }

    val persistenceFile: File
        get() {
            // Double-checked under this instance's lock, so the path is built only once. The file
            // name includes the app's f() value.
            if (primary == null) {
                synchronized(this) {
                    if (primary == null) {
                        val app = secondary as zg.g_2
                        app.a()
                        val filesDir = app.a.filesDir
                        val string =
                            "PersistedInstallation." + (secondary as zg.g_2).f() + ".json"
                        primary = File(filesDir, string)
                    }
                }
            }
            return primary as File
        }

    fun getInputMethodManager() = (secondary as Lazy<*>).value as InputMethodManager

    fun clearFields() {
        primary = null
        secondary = null
    }

    fun appendKeyValue(value: Any?, key: String) {
        (primary as ArrayList<String>).add("$key=${value?.toString()}")
    }

    override fun a(index: Int): String {
        val (path, hints) = getQualifiedName(index)
        val className = hints.joinToString(".")
        if (path.isEmpty()) {
            return className
        }
        return path.joinToString("/") + "/" + className
    }

    /**
     * True when any entry along the chain is of the local kind.
     */
    override fun f(index: Int): Boolean = getQualifiedName(index).third

    override fun getString(index: Int): String = (primary as l0_2).b[index] as String

    override fun apply(): b2_2 {
        val state = primary as c3.u0_2
        val primaryTab = getPrimaryTab()
        if (primaryTab != null) {
            state.d(primaryTab, false)
        }
        return state.f(secondary)
    }

    override fun cancel() {
        val primaryTab = getPrimaryTab()
        if ((primaryTab?.f) != null) {
            c3.u0_2.c(primary as c3.u0_2, secondary)
        }
    }

    override fun e(callback: ti.o_2): Boolean {
        val primaryTab = getPrimaryTab()
        val composition: h1_2? = primaryTab?.f
        if (primaryTab != null && composition != null && !composition.c()) {
            primaryTab.a(15)
            val state = primary as c3.u0_2
            val key = secondary
            val snapshot = x_2.e()
            val observer = if (snapshot != null) snapshot.e() else null
            val previous = x_2.h(snapshot)
            val done = try {
                val node = state.a
                node.D = true
                val resumed = try {
                    composition.e(callback)
                } catch (e: Throwable) {
                    throw z1_2(primaryTab.i, key, e)
                }
                node.D = false
                resumed
            } finally {
                // The previous snapshot is restored even when the composition throws. Such a throw
                // is wrapped in z1_2 together with the tab's i and the key.
                x_2.k(snapshot, previous, observer)
            }
            if (!done) {
                primaryTab.a(16)
            }
            return done
        }
        // With no tab, or a composition for which c() is already true, there is nothing to resume,
        // and the call reports done.
        return true
    }

    override fun h(): Boolean {
        val primaryTab = getPrimaryTab()
        return primaryTab?.f?.c() ?: true
    }

    fun getPrimaryTab(): m0_2? {
        val state = primary as c3.u0_2
        // Null when the key maps to no node or the node has no entry in state.f.
        val node = state.v.g(secondary) as g0_2?
        if (node != null) {
            return state.f.g(node) as m0_2?
        }
        return null
    }

    override fun b(): Any? = primary as w_2?

    override fun c(integer: Int?): List<*> {
        val list = (primary as j0_2).c(null)
        val writer = secondary as f2_2
        val group = writer.v
        // A negative group means no prefix is added, and only the delegate's list is returned.
        if (group < 0) {
            return list
        }
        return l9.a_2.i(writer, integer, group, writer.E(writer.b, group)) + list
    }

    override fun d(sequence: CharSequence, start: Int, end: Int, rasterizer: p5.t_2): Boolean {
        // When bit 4 of the rasterizer flags is set, no span is added, but the call still reports
        // success.
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        // The wrapper is created once, on the first call. Non-Spannable text is copied into a
        // SpannableString, and later calls reuse this wrapper.
        if ((primary as w_2?) == null) {
            primary = w_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = p5.u_2(rasterizer)
        (primary as w_2).setSpan(span, start, end, 33)
        return true
    }

    override fun r(): n6.h_2 {
        return n6.n_2(primary as Context, (secondary as a8.h_2).r())
    }

    /**
     * The chain is walked from the entry up through its parents (entry.c) until -1. addFirst puts
     * the outermost name first. For example, class Inner inside Outer in package a/b gives path
     * [a, b] and hints [Outer, Inner], which a() joins as "a/b/Outer.Inner".
     */
    fun getQualifiedName(index: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
        val path = LinkedList<String>()
        val hints = LinkedList<String>()
        var next = false
        var dictionaryId = index
        while (dictionaryId != -1) {
            val entry = (secondary as k0_2).b[dictionaryId] as jo.j0_2
            val key = (primary as l0_2).b[entry.d] as String
            // Ordinals of the name kind: 0 class, 1 package, 2 local.
            when (entry.e!!.ordinal) {
                0 -> hints.addFirst(key)
                1 -> path.addFirst(key)
                2 -> {
                    hints.addFirst(key)
                    next = true
                }
            }
            dictionaryId = entry.c
        }
        return Triple(path, hints, next)
    }

    fun ensureSoftwareConfig(options: ia.n_2): ia.n_2 {
        var extras = options.j
        val configKey = ia.i_2.b
        val changed: Boolean
        // When the check fails, config is replaced with ARGB_8888 and a copy is built. Otherwise
        // the same options instance is returned.
        if (yf.b_2.e(u9.m_2.e(options, configKey) as Bitmap.Config?) && !(secondary as ma.d_2).b()) {
            val map = extras.a.toMutableMap()
            val config: Bitmap.Config? = Bitmap.Config.ARGB_8888
            if (config != null) {
                map.put(configKey, config)
            } else {
                map.remove(configKey)
            }
            extras = u9.i_2(jd.j_2.d0(map))
            changed = true
        } else {
            changed = false
        }
        if (changed) {
            return ia.n_2(
                options.a, options.b, options.c, options.d, options.e,
                options.f, options.g, options.h, options.i, extras
            )
        }
        return options
    }

    fun createOptions(request: ia.g_2, size: ja.h_2): ia.n_2 {
        val context = request.a
        val scale = request.r
        val precision = request.s
        val diskCacheKey = request.e
        val fileSystem = request.f
        val memoryCachePolicy = request.k
        val diskCachePolicy = request.l
        val networkCachePolicy = request.m
        val configKey = ia.i_2.b
        var config = u9.m_2.d(request, configKey) as Bitmap.Config?
        val rgb565Key = ia.i_2.g
        val allowRgb565 = u9.m_2.d(request, rgb565Key) as Boolean
        val transformationsKey = ia.h_2.a
        val configValid = if (!(u9.m_2.d(request, transformationsKey) as List<*>).isEmpty()) {
            (u9.m_2.d(request, configKey) as Bitmap.Config?) in ma.n_2.a
        } else {
            true
        }
        val hardwareAllowed = !(yf.b_2.e(u9.m_2.d(request, configKey) as Bitmap.Config?) &&
            (yf.b_2.e(u9.m_2.d(request, configKey) as Bitmap.Config?) &&
                !(u9.m_2.d(request, ia.i_2.f) as Boolean) || !(secondary as ma.d_2).a(size)))
        // Config falls back to ARGB_8888 in two cases: transformations are present and the
        // requested config is not in ma.n_2.a, or the hardware check fails.
        if (!configValid || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB565 is allowed only when the request permits it, there are no transformations and the
        // config is not ALPHA_8.
        val rgb565 = allowRgb565 &&
            (u9.m_2.d(request, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        // Entries from request.t.a override those from request.v.n.a for the same key. Config and
        // the RGB565 flag are written only when they differ from the request's own values.
        val map = (request.v.n.a + request.t.a).toMutableMap()
        if (config != (u9.m_2.d(request, configKey) as Bitmap.Config?)) {
            if (config != null) {
                map.put(configKey, config)
            } else {
                map.remove(configKey)
            }
        }
        if (rgb565 != (u9.m_2.d(request, rgb565Key) as Boolean)) {
            map.put(rgb565Key, rgb565)
        }
        val extras = u9.i_2(jd.j_2.d0(map))
        return ia.n_2(
            context, size, scale, precision, diskCacheKey, fileSystem,
            memoryCachePolicy, diskCachePolicy, networkCachePolicy, extras
        )
    }

    /**
     * This passes only when the key is absent or maps to an empty f0.k0_2. Any other value throws
     * ClassCastException.
     */
    fun checkValues(key: u0_2) {
        val value = (secondary as p0_2<Any?, Any?>).g(key)
        if (value != null) {
            if (value !is f0.k0_2<*>) {
                throw ClassCastException()
            }
            val items = value.a
            if (value.b > 0) {
                items[0] as Any
                throw ClassCastException()
            }
        }
    }

    fun readPersistedInstallation(): cj.b_2 {
        var jsonObject: JSONObject
        ByteArrayOutputStream().use { buffer ->
            val data = ByteArray(16384)
            try {
                FileInputStream(persistenceFile).use { fis ->
                    var n: Int
                    while (fis.read(data, 0, data.size).also { n = it } >= 0) {
                        buffer.write(data, 0, n)
                    }
                }
                // A missing, unreadable or malformed file becomes an empty object. The fields
                // below then fall back to null strings, status index 0 and times of 0.
                jsonObject = JSONObject(buffer.toString())
            } catch (ex: IOException) {
                jsonObject = JSONObject()
            } catch (ex: JSONException) {
                jsonObject = JSONObject()
            }
        }
        val fid = jsonObject.optString("Fid", null)
        val registrationStatus: Int = jsonObject.optInt("Status", 0)
        val authToken = jsonObject.optString("AuthToken", null)
        val refreshToken = jsonObject.optString("RefreshToken", null)
        val creationTime = jsonObject.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = jsonObject.optLong("ExpiresInSecs", 0L)
        val fisError = jsonObject.optString("FisError", null)
        // Status is stored as n5.i_2.b(...) by writePersistedInstallation and read back as an
        // index into n5.i_2.c(5). A stored value outside that array throws
        // ArrayIndexOutOfBoundsException, and an entry of 0 throws below.
        val status = n5.i_2.c(5)[registrationStatus]
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        // These arguments are positional: expiresIn comes before creationTime, matching fields e
        // and f as written in writePersistedInstallation.
        return cj.b_2(
            fid,
            status,
            authToken,
            refreshToken,
            expiresIn,
            creationTime,
            fisError
        )
    }

    fun releaseLock() {
        // The lock is released before its channel is closed. An IOException is only logged.
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (x: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", x)
        }
    }

    @Throws(IOException::class)
    fun openAtomicFile(): k6.a_2 {
        val backupName = secondary as File
        val baseName = primary as File

        // Move the current file aside as the backup unless a backup already exists.
        if (baseName.exists()) {
            // An existing backup takes precedence: the base file is deleted instead of being
            // renamed over it. A failed rename is only logged, and opening goes ahead anyway.
            if (!backupName.exists()) {
                if (!baseName.renameTo(backupName)) {
                    k6.b_2.j("AtomicFile", "Couldn't rename file $baseName to backup file $backupName")
                }
            } else {
                baseName.delete()
            }
        }

        // Open the file, creating its parent directories if necessary.
        try {
            return k6.a_2(baseName)
        } catch (e: FileNotFoundException) {
            val parent = baseName.parentFile

            // mkdirs returns false when the parent already exists. In that case, as when there is
            // no parent, the open fails with IOException.
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create $baseName", e)
            }

            return try {
                k6.a_2(baseName)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create $baseName", e2)
            }
        }
    }

    fun writePersistedInstallation(persistedInstallationEntry: cj.b_2) {
        try {
            val json: JSONObject = JSONObject()
                .put("Fid", persistedInstallationEntry.a)
                .put("Status", n5.i_2.b(persistedInstallationEntry.b))
                .put("AuthToken", persistedInstallationEntry.c)
                .put("RefreshToken", persistedInstallationEntry.d)
                .put(
                    "TokenCreationEpochInSecs",
                    persistedInstallationEntry.f
                )
                .put("ExpiresInSecs", persistedInstallationEntry.e)
                .put("FisError", persistedInstallationEntry.g)
            val app = secondary as FirebaseApp
            app.a()
            val tempFile: File =
                File.createTempFile("PersistedInstallation", "tmp", app.a.filesDir)
            val out = FileOutputStream(tempFile)
            out.write(json.toString().toByteArray(charset("UTF-8")))
            out.close()
            // The JSON is written to a temp file in the same directory and then renamed over the
            // target, so a reader never sees a half-written file. A JSON or IO failure is caught
            // here and the previous file stays as it was, because the rename never happened.
            if (!tempFile.renameTo(persistenceFile)) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    fun onAnalyticsMessage(id: Int, bundle: Bundle) {
        val logMessage =
            "Analytics listener received message. ID: $id, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", logMessage, null)
        }
        val name = bundle.getString("name")
        if (name != null) {
            var params: Bundle? = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val origin = params.getString("_o")
            // An origin of "clx" routes to primary and any other origin to secondary. A message
            // without "name" is ignored, and missing params become an empty Bundle.
            val listener: qh.b_2? =
                if ("clx" == origin) primary as o6.e_2? else secondary as pi.v_2?
            listener?.d(params, name)
        }
    }

*/
    suspend fun computeQueryEmbedding(query: String): List<*>? {
        val functions = secondary as FirebaseFunctions
        val appCheck = try {
            peekAppCheckToken()
        } catch (e: Throwable) {
            "peek-failed"
        }
        val authToken = try {
            peekIdToken()
        } catch (e: Throwable) {
            "peek-failed"
        }
        Logger.log(
            "AndroidEventsAndFunctionsRemoteDataSource",
            "call compute_query_embedding region=us-central1 " + describeAuthState() +
                " appCheck=" + appCheck + " authToken=" + authToken + " qLen=" + query.length
        )
        try {
            // Tags the call's socket traffic; a previous tag is restored afterwards.
            val previousTag = TrafficStats.getThreadStatsTag()
            // The call runs with this stats tag on the thread. If the tag is already set it is
            // left alone; otherwise it is set and then restored in finally, and a previous tag of
            // 0 is cleared rather than set again.
            val result = if (previousTag == 61822) {
                functions.a("compute_query_embedding").e(query).await() as HttpsCallableResult
            } else {
                TrafficStats.setThreadStatsTag(61822)
                try {
                    functions.a("compute_query_embedding").e(query).await() as HttpsCallableResult
                } finally {
                    if (previousTag == 0) {
                        TrafficStats.clearThreadStatsTag()
                    } else {
                        TrafficStats.setThreadStatsTag(previousTag)
                    }
                }
            }
            // The result is null when the response is not a map or has no list under "embedding".
            // That case logs dim=-1.
            val map = result.a as? HashMap<*, *>
            val embedding = if (map != null) map.get("embedding") else null
            val values = embedding as? List<*>
            Logger.log(
                "AndroidEventsAndFunctionsRemoteDataSource",
                "ok dim=" + (if (values != null) values.size else -1)
            )
            return values
        } catch (e: CancellationException) {
            val message = e.message
            Logger.log(
                "AndroidEventsAndFunctionsRemoteDataSource",
                "cancelled: " + (message ?: "CancellationException")
            )
            return null
        } catch (e: FirebaseFunctionsException) {
            val message = e.message
            Logger.log(
                "AndroidEventsAndFunctionsRemoteDataSource",
                "FirebaseFunctionsException code=" + e.a + " msg=" + message + " details=" + e.b
            )
            ErrorReporter.report(this, "Error while computing the query embedding")
            return null
        } catch (e: Exception) {
            Logger.log("AndroidEventsAndFunctionsRemoteDataSource", "Exception " + e.message)
            ErrorReporter.report(this, "Error while computing the query embedding(2)")
            return null
        }
    }

    suspend fun peekAppCheckToken(): String {
        try {
            val previousTag = TrafficStats.getThreadStatsTag()
            val tokenResult = if (previousTag == 61822) {
                val appCheck = FirebaseApp.d().b(DefaultFirebaseAppCheck::class.java)
                appCheck.j.continueWithTask(appCheck.h, GetTokenContinuation(appCheck)).await()
            } else {
                TrafficStats.setThreadStatsTag(61822)
                try {
                    val appCheck = FirebaseApp.d().b(DefaultFirebaseAppCheck::class.java)
                    appCheck.j.continueWithTask(appCheck.h, GetTokenContinuation(appCheck)).await()
                } finally {
                    if (previousTag == 0) {
                        TrafficStats.clearThreadStatsTag()
                    } else {
                        TrafficStats.setThreadStatsTag(previousTag)
                    }
                }
            }
            // Only the first 8 characters and the length are logged. For a 300-character token
            // this gives "present head=<8 chars> len=300".
            val token = (tokenResult as AppCheckToken).a ?: ""
            if (token.length > 0) {
                return "present head=" + token.take(8) + " len=" + token.length
            }
            return "absent"
        } catch (e: Exception) {
            return "error=" + e.message
        }
    }

    suspend fun peekIdToken(): String {
        try {
            val previousTag = TrafficStats.getThreadStatsTag()
            val tokenResult = if (previousTag != 61822) {
                TrafficStats.setThreadStatsTag(61822)
                try {
                    // Returning "no-user" from inside the try still runs the finally block, so the
                    // thread's tag is restored on that path as well.
                    val user = FirebaseAuth.getInstance().f ?: return "no-user"
                    FirebaseAuth.getInstance(FirebaseApp.e((user as FirebaseUser).c)).c(user, false).await()
                } finally {
                    if (previousTag == 0) {
                        TrafficStats.clearThreadStatsTag()
                    } else {
                        TrafficStats.setThreadStatsTag(previousTag)
                    }
                }
            } else {
                val user = FirebaseAuth.getInstance().f ?: return "no-user"
                FirebaseAuth.getInstance(FirebaseApp.e((user as FirebaseUser).c)).c(user, false).await()
            }
            val token = (tokenResult as GetTokenResult).a ?: ""
            if (token.length > 0) {
                return "present head=" + token.take(8) + " len=" + token.length
            }
            return "empty"
        } catch (e: Exception) {
            return "error=" + e.message
        }
    }

    suspend fun translateText(text: String, target: String): String? {
        val functions = secondary as FirebaseFunctions
        // Blank text returns null without calling the function. The source language is always
        // "en".
        if (text.isBlank()) {
            Logger.log("AndroidEventsAndFunctionsRemoteDataSource", "skipped: empty text")
            return null
        }
        val appCheck = try {
            peekAppCheckToken()
        } catch (e: Throwable) {
            "peek-failed"
        }
        val authToken = try {
            peekIdToken()
        } catch (e: Throwable) {
            "peek-failed"
        }
        Logger.log(
            "AndroidEventsAndFunctionsRemoteDataSource",
            "call translate_text region=us-central1 " + describeAuthState() +
                " appCheck=" + appCheck + " authToken=" + authToken +
                " target=" + target + " inLen=" + text.length
        )
        try {
            val payload = hashMapOf("text" to text, "target" to target, "source" to "en")
            val previousTag = TrafficStats.getThreadStatsTag()
            val result = if (previousTag == 61822) {
                functions.a("translate_text").e(payload).await() as HttpsCallableResult
            } else {
                TrafficStats.setThreadStatsTag(61822)
                try {
                    functions.a("translate_text").e(payload).await() as HttpsCallableResult
                } finally {
                    if (previousTag == 0) {
                        TrafficStats.clearThreadStatsTag()
                    } else {
                        TrafficStats.setThreadStatsTag(previousTag)
                    }
                }
            }
            // Null when the response is not a map or has no String under "text". That case logs
            // outLen=-1.
            val map = result.a as? HashMap<*, *>
            val value = if (map != null) map.get("text") else null
            val translated = value as? String
            Logger.log(
                "AndroidEventsAndFunctionsRemoteDataSource",
                "ok outLen=" + (if (translated != null) translated.length else -1)
            )
            return translated
        } catch (e: CancellationException) {
            val message = e.message
            Logger.log(
                "AndroidEventsAndFunctionsRemoteDataSource",
                "cancelled: " + (message ?: "CancellationException")
            )
            return null
        } catch (e: FirebaseFunctionsException) {
            val message = e.message
            Logger.log(
                "AndroidEventsAndFunctionsRemoteDataSource",
                "FirebaseFunctionsException code=" + e.a + " msg=" + message + " details=" + e.b
            )
            ErrorReporter.report("AndroidEventsAndFunctionsRemoteDataSource", "Translate failed (FirebaseFunctionsException)")
            return null
        } catch (e: Exception) {
            Logger.log("AndroidEventsAndFunctionsRemoteDataSource", "Exception " + e.message)
            ErrorReporter.report("AndroidEventsAndFunctionsRemoteDataSource", "Translate failed (Exception)")
            return null
        }
    }

    override fun toString(): String {
        when (kind) {
            6 -> {
                // Produces the form "SimpleName{k1=v1, k2=v2}" from the entries added by
                // appendKeyValue.
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val entries = primary as ArrayList<*>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        @JvmStatic
        fun acquire(context: Context): TaskRequest? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // FileChannel.lock blocks until the lock on this file can be held, including
                // against other processes. The returned instance keeps the channel in primary and
                // the lock in secondary, which is the layout releaseLock expects.
                lock = channel.lock()
                return TaskRequest(channel, lock, 3)
            } catch (e: Throwable) {
                // Only IO errors, Errors and overlapping-lock failures are turned into a null
                // result. Any other throwable is rethrown after nothing has been cleaned up.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

*/
        @JvmStatic
        fun describeAuthState(): String {
            val firebaseAuth = FirebaseAuth.getInstance()
            val user = firebaseAuth.f

            val signedIn = user != null
            val uid = if (user != null) (user as FirebaseUser).b.a else null

            val tail = if (uid != null) {
                // Only the last 6 characters of the uid are shown. "abcdefgh" gives "cdefgh", a
                // shorter uid is shown whole, and no user gives "nil".
                if (uid.length >= 6) uid.substring(uid.length - 6) else uid
            } else "nil"

            return "signedIn=$signedIn uidTail=$tail"
        }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        @JvmStatic
        fun dispatchOnPositioned(node: g0_2) {
            if (node.a0 > 0) {
                if (node.T.d == c0_2.Idle && !node.q() && !node.r() && !node.b0 && node.I()) {
                    var head: e2.q_2? = node.S.g as e2.q_2
                    // 0x100 marks modifier nodes that observe global positioning.
                    if ((head!!.d and 0x100) != 0) {
                        while (head != null) {
                            if ((head.c and 0x100) != 0) {
                                var current: e2.q_2? = head
                                var stack: s1.b_2<e2.q_2>? = null
                                while (current != null) {
                                    if (current is e3.n_2) {
                                        // 256 is the same 0x100 mask.
                                        current.O(e3.k.t(current, 256))
                                    } else if ((current.c and 0x100) != 0 && current is e3.j_2) {
                                        var child: e2.q_2? = current.B
                                        var count = 0
                                        while (child != null) {
                                            if ((child.c and 0x100) != 0) {
                                                // A single matching child is followed directly. When
                                                // there are more, they go on the stack, along with
                                                // the pending current node.
                                                count++
                                                if (count == 1) {
                                                    current = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = s1.b_2(arrayOfNulls<e2.q_2>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.b(current)
                                                        current = null
                                                    }
                                                    stack.b(child)
                                                }
                                            }
                                            child = child.f
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    current = e3.k.e(stack)
                                }
                            }
                            if ((head.d and 0x100) == 0) {
                                break
                            }
                            head = head.f
                        }
                    }
                }
                // The flag is reset and children are visited even when this node's own dispatch
                // was skipped. Nodes with a0 of 0 or less, and their subtrees, are not visited.
                node.Z = false
                val children = node.z()
                val items = children.a
                val size = children.c
                for (i in 0 until size) {
                    dispatchOnPositioned(items[i] as g0_2)
                }
            }
        }
*/
    }
}
