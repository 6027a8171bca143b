package app.tasks2

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import android.app.PendingIntent
import android.content.ClipData
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.Observer

*/
import androidx.lifecycle.Observer
import app.billing.reflect.PerfLog
import app.trace.StartupTrace
import app.viewmodel.AppViewModel
import com.google.firebase.functions.FirebaseFunctions
import com.welnorio.activity.FabulyActivity
import com.welnorio.android.FMediaLibraryService
import q8.w1_2

// One callback object whose behaviour is selected by [kind]. Only the splash screen's kind and the
// media service's car connection observer (onChanged) are in the build; the other kinds, from
// libraries' internals, are in this file's comment blocks (README).
class TaskDispatcher : p4.d_2, Observer<Any?> {
    val kind: Int
    val payload: Any?

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    /**
     * Built for counter accumulation. It dispatches to the else branch of invoke, since kind 13
     * has no case of its own there.
     */
    constructor(eventTime: r6.a_2, counters: q6.c_2) : this(counters, 13)
    constructor(tag: Int, intent: PendingIntent) : this(intent, 8)

    constructor(source: FirebaseFunctions, extra: vi.j_2) : this(source, 25)

    /**
     * Kind 27 reads the dropped-event metrics, 28 deletes expired events, and any other kind
     * resets the metrics state.
     */
    override fun a(): Any? {
        when (this.kind) {
            27 -> {
                val store = payload as xe.g_2
                te.a_2.e
                val builder = hj.t_2()
                builder.b = null
                builder.c = ArrayList()
                builder.d = null
                builder.a = ""
                val map = HashMap<Any?, Any?>()
                val database = store.c()
                // The dropped-event rows are read inside a transaction so the metrics snapshot is
                // consistent.
                database.beginTransaction()
                val metrics: te.a_2
                try {
                    metrics = xe.g_2.I(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        androidx.car.app.utils.a_2(store, map, builder, 16)
                    ) as te.a_2
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            28 -> {
                val store = payload as xe.g_2
                // Events older than the current clock minus the configured age are dropped. They
                // are counted per transport before deletion, so the dropped-event metrics match
                // what is removed.
                val cutoff = store.b.a() - store.d.d
                val database = store.c()
                // Counting and deleting run in one transaction, so no event is deleted without
                // also being recorded as MESSAGE_TOO_OLD.
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.x(count, te.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            else -> {
                // Clears the dropped-event counters and stamps the upload time in one transaction,
                // so a failure leaves both untouched.
                val store = (payload as ai.d_2).i as xe.g_2
                val database = store.c()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
        }
    }

    override fun d(session: q8.j1_2, controller: s1_2, sequence: Int): Any? {
        when (this.kind) {
            10 -> {
                return session.t(controller, payload as q8.z0_2)
            }
            else -> {
                val task = payload as c3_2
                // The task runs and the result is sent back only while the session reports m() as
                // false. Either way the same constant is returned.
                if (!session.m()) {
                    task.b(session.t, controller)
                    g3.V0(session, controller, sequence, v3_2(0))
                }

                return xg.t_2.b
            }
        }
    }

    override fun b(target: n3_2, controller: s1_2) {
        (payload as k6.i_2).accept(target)
    }

    override fun c(file: File) {
        @Suppress("UNCHECKED_CAST")
        val handlers = payload as ArrayList<wd.c_2>
        wd.b_2.m
        var weights: HashMap<String, wd.a_2>? = null
        if (!ge.a_2.b(wd.f_2::class.java)) {
            try {
                // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data.
                weights = run parse@{
                    val stream: InputStream = FileInputStream(file)
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    if (available < 4) {
                        return@parse null
                    }
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.int
                    // Each tensor's float data follows the previous one, so offset starts just
                    // past the 4-byte length prefix and the JSON header. With a 20-byte JSON, the
                    // first tensor starts at byte 24.
                    var offset = jsonLength + 4
                    if (available < offset) {
                        return@parse null
                    }
                    val json = JSONObject(String(bytes, 4, jsonLength, rp.a_2.a))
                    val names = json.names()
                    val length = names.length()
                    val keys = arrayOfNulls<String>(length)
                    for (index in 0 until length) {
                        keys[index] = names.getString(index)
                    }
                    // Tensors are read in sorted key order, not JSON order, so the data blocks
                    // must be laid out in that same sorted order.
                    if (length > 1) {
                        Arrays.sort(keys)
                    }
                    val result = HashMap<String, wd.a_2>()
                    for (key in keys) {
                        if (key != null) {
                            val shapeArray = json.getJSONArray(key)
                            val rank = shapeArray.length()
                            val shape = IntArray(rank)
                            var count = 1
                            // The element count is the product of all dimensions. For shape [3, 4]
                            // it is 12, which is 48 bytes of little-endian floats.
                            for (dimension in 0 until rank) {
                                shape[dimension] = shapeArray.getInt(dimension)
                                count *= shape[dimension]
                            }
                            val byteCount = count * 4
                            val end = offset + byteCount
                            // If a tensor would run past the end of the file, the whole parse
                            // returns null and no model is built, rather than a partial set of
                            // weights.
                            if (end > available) {
                                return@parse null
                            }
                            val data = ByteBuffer.wrap(bytes, offset, byteCount)
                            data.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = wd.a_2(shape)
                            data.asFloatBuffer().get(tensor.c, 0, count)
                            result[key] = tensor
                            offset = end
                        }
                    }
                    result
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                ge.a_2.a(wd.f_2::class.java, e)
            }
        }
        var renamed: HashMap<String, wd.a_2>? = null
        if (weights != null) {
            renamed = run rename@{
                val result = HashMap<String, wd.a_2>()
                val mapping: Map<*, *>? = if (!ge.a_2.b(wd.b_2::class.java)) {
                    try {
                        wd.b_2.m
                    } catch (e: Throwable) {
                        ge.a_2.a(wd.b_2::class.java, e)
                        null
                    }
                } else {
                    null
                }
                for ((name, tensor) in weights) {
                    var key = name
                    // A name found in the mapping with a null value drops the whole renamed set to
                    // null. Names not in the mapping keep their original key.
                    if (mapping!!.containsKey(name)) {
                        key = mapping[name] as String? ?: return@rename null
                    }
                    result[key] = tensor
                }
                result
            }
        }
        var model: wd.b_2? = null
        if (renamed != null) {
            try {
                model = wd.b_2(renamed)
            } catch (e: Exception) {
                model = null
            }
        }
        if (model != null) {
            for (handler in handlers) {
                val builder = StringBuilder().append(handler.a).append('_')
                val fileName = y8.a_2.g(handler.d, "_rule", builder)
                val url = handler.c
                val callback = ti.o_2(handler, model, 2)
                val ruleFile = File(wd.f_2.b(), fileName)
                // When the rule file is missing and a URL is given, the download's callback takes
                // over for this handler. Otherwise the existing (or absent) file goes straight to
                // the same callback.
                if (url != null && !ruleFile.exists()) {
                    vd.l_2(url, ruleFile, callback).execute()
                    continue
                }
                callback.c(ruleFile)
            }
        }
    }

    override fun e(item: Any?): Int {
        val format = payload as h6.q_2
        val codecInfo = item as v6.o_2
        var name = codecInfo.b
        if (name.equals(format.n) || name.equals(v6.v_2.b(format))) {
            if (codecInfo.c(format, false) && codecInfo.d(format)) {
                return 1
            }
        }
        return 0
    }

    override fun f(impl: q8.r0_2) {
        when (this.kind) {
            6 -> {
                val state = payload as q8.i_2
                val sessionToken = impl.e
                val controller = impl.a
                // A second connection result is rejected and the controller is released, so state
                // set by the first result is never overwritten.
                if (impl.D != null) {
                    k6.b_2.d("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    controller.c()
                } else {
                    val sessionBinder = state.c
                    val buttons = state.n
                    val extras = state.i
                    impl.D = sessionBinder
                    impl.r = state.d
                    val sessionCommands = state.e
                    impl.w = sessionCommands
                    impl.x = state.f
                    val playerCommands = state.g
                    impl.y = playerCommands
                    // The available commands are the session's player commands intersected with
                    // impl.x. The layout and preferences below are derived from that intersection.
                    val intersectedCommands = q8.r0_2.y(impl.x, playerCommands)
                    impl.z = intersectedCommands
                    val customLayout = state.k
                    impl.s = customLayout
                    val buttonPreferences = state.l
                    impl.t = buttonPreferences
                    impl.u = q8.r0_2.u0(buttonPreferences, customLayout, sessionCommands, intersectedCommands, extras)
                    impl.v = q8.r0_2.t0(impl.u, impl.s, extras, impl.w, impl.z)
                    val commandMap = c2.e0_2(4, 10)
                    for (index in 0 until buttons.size) {
                        val button = buttons.get(index) as q8.b_2
                        val command = button.a
                        // Only buttons whose command has code 0 are keyed by their command's b
                        // value.
                        if (command != null && command.a == 0) {
                            commandMap.u(command.b, button)
                        }
                    }
                    commandMap.d(true)
                    impl.q = state.j
                    var token: MediaSession.Token? = state.m

                    // If the connection state carries no platform token, the one from the session
                    // token is used. If neither exists, no MediaController is created.
                    if (token == null) {
                        token = sessionToken.a.j()
                    }
                    if (token != null) {
                        impl.E = MediaController(impl.d, token)
                    }

                    // If the binder is already dead, linking fails and the controller is released
                    // before the connection info in impl.n is published.
                    try {
                        sessionBinder.asBinder().linkToDeath(impl.g, 0)
                    } catch (e: RemoteException) {
                        controller.c()
                        return
                    }
                    impl.n = x3_2(sessionToken.a.a(), state.a, state.b, sessionToken.a.h(), sessionBinder, state.h, token)
                    impl.I = extras
                    controller.b()
                }
            }
            7 -> {
                val info = payload as u3_2
                if (impl.isConnected()) {
                    if (!impl.k.isEmpty()) {
                        // Do nothing.
                    } else {
                        val current = impl.q.c
                        // A new info replaces the current one only when its c value is newer and
                        // i3_2.a accepts the pair, and only while impl.k is empty.
                        if (current.c < info.c && i3_2.a(info, current)) {
                            impl.q = impl.q.h(info)
                        }
                    }
                }
            }
            8 -> {
                val intent = payload as PendingIntent
                if (impl.isConnected()) {
                    if (!Objects.equals(impl.r, intent)) {
                        impl.r = intent
                        val controller = impl.a
                        jd.m_2.v(Looper.myLooper() == controller.e.looper)
                    }
                }
            }
            else -> {
                val extras = payload as Bundle
                if (impl.isConnected()) {
                    val previousLayout = impl.u
                    val previousPreferences = impl.v
                    impl.I = extras
                    impl.u = q8.r0_2.u0(impl.t, impl.s, impl.w, impl.z, extras)
                    impl.v = q8.r0_2.t0(impl.u, impl.s, impl.I, impl.w, impl.z)
                    // The listener is notified only when the rebuilt layout differs from the
                    // previous one. The preferences comparison does not affect this.
                    val equals = impl.u.equals(previousLayout)
                    impl.v.equals(previousPreferences)
                    val controller = impl.a
                    jd.m_2.v(Looper.myLooper() == controller.e.looper)
                    val listener = controller.d
                    if (equals) {
                        return
                    }
                    listener.w()
                }
            }
        }
    }

    override fun g(key: Any?, value: Any?): Any? {
        val holder = payload as h2_2
        val list = value as List<*>
        val function = holder.f
        return sg.z.x(list, r7.b_2(function, key))
    }

*/
    override fun h(): Boolean {
        val viewModel = (payload as FabulyActivity).appViewModel
        PerfLog.log("Splash screen evaluates to: " + !(viewModel.getValue() as AppViewModel).loaded + ".", StartupTrace.STARTUP)
        return !(viewModel.getValue() as AppViewModel).loaded
    }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

    fun commitContent(inputConnectionRemoteCompat: na.y_2, flags: Int, bundle: Bundle?): Boolean {
        val view = payload as n.v_2

        var bundle2 = bundle
        // On API 25 and above, when flag bit 1 is set, read permission is requested before the
        // content info is attached. If the request fails, the commit is refused.
        if (Build.VERSION.SDK_INT >= 25 && flags and 1 != 0) {
            try {
                (inputConnectionRemoteCompat.b as u4.g_2).f()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = (inputConnectionRemoteCompat.b as u4.g_2).i() as Parcelable
            // The caller's bundle is copied rather than modified when the content info is added.
            bundle2 = if (bundle2 == null) {
                Bundle()
            } else {
                Bundle(bundle2)
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val contentImpl = inputConnectionRemoteCompat.b as u4.g_2
        val clipItem = ClipData(contentImpl.b(), ClipData.Item(contentImpl.e()))
        val builder: s4.d_2 = if (Build.VERSION.SDK_INT >= 31) {
            l3.i_2(clipItem, 2)
        } else {
            val builderCompat = s4.e_2()
            builderCompat.b = clipItem
            builderCompat.c = 2
            builderCompat
        }
        builder.b(contentImpl.g())
        builder.setExtras(bundle2)

        // Success means the receiving view consumed the whole payload and nothing was returned as
        // unhandled.
        return s4.k0_2.h(view, builder.build()) == null
    }

    override fun invoke(obj: Any?) {
        when (this.kind) {
            0 -> {
                val eventValue = payload as h6.e_2
                (obj as h6.v0_2).l(eventValue)
            }
            1 -> {
                val cues = payload as j6.d_2
                (obj as h6.v0_2).P(cues)
            }
            2 -> {
                val source = payload as q6.b0_2
                (obj as h6.v0_2).i(source.a.b0)
            }
            3 -> {
                val metadata = payload as h6.m0_2
                (obj as h6.v0_2).t(metadata)
            }
            5 -> {
                val holder = payload as q8.v0_2
                (obj as h6.v0_2).i((holder.p.a as l3_2).B)
            }
            else -> {
                val counters = payload as q6.c_2
                val listener = obj as r6.j_2
                // The counters are added onto the listener's running totals, so applying the same
                // counters twice counts them twice.
                listener.y += counters.g
                listener.z += counters.e
            }
        }
    }

*/
    override fun onChanged(value: Any?) {
        val car = payload as FMediaLibraryService
        val connectionType = value as Int
        // Connection types 1 and 2 count as connected to a car. Every other value, including 0,
        // counts as disconnected.
        val connected = !(connectionType != 1 && connectionType != 2)
        car.isConnectedToCar = connected
        StartupTrace.PLAYER_SERVICE.also {
            PerfLog.log("Car connection observer says that CONNECTED TO CAR IS: $connected", it)
        }
        if (car.isConnectedToCar) {
            car.onCarConnected()
        } else {
            // On disconnect, the session's item list is replaced with an empty one and listeners
            // are told of the change.
            car.mediaSession?.let { session ->
                val emptyItems = jd.m_2.H()
                session.a.apply {
                    val items = sg.y0_2.t(emptyItems)
                    this.C = items
                    this.h.K(items)
                    this.e(w1_2(items))
                }
            }
        }
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    override fun onComplete(task: Task<Any?>) {
        val application = payload as FabulyApplication
        if (!task.isSuccessful) {
            task.exception
            DebugLog.log(application, "Fetching FCM registration token failed")
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (this.kind) {
            19 -> {
                (payload as CountDownLatch).countDown()
                return null
            }
            20 -> {
                val callable = payload as sh.j_2
                return callable.call() as Task<*>
            }
            21 -> {
                (payload as Runnable).run()
                return Tasks.forResult(null)
            }
            else -> {
                val owner = payload as vi.d_2
                val provider = owner.d
                val executor: Executor = provider.c
                val authProvider = provider.a.get() as lh.a_2?
                val authTask: Task<*> = if (authProvider == null) {
                    Tasks.forResult(null)
                } else {
                    val auth = authProvider as FirebaseAuth
                    auth.c(auth.f, false).continueWith(executor, s6.w_2(27))
                }
                val tokenProvider = provider.d.get() as hh.b_2?
                val tokenTask: Task<*> = if (tokenProvider == null) {
                    Tasks.forResult(null)
                } else {
                    val pendingToken = (tokenProvider as fh.f_2).c(false)!!
                    pendingToken.onSuccessTask(executor, vi.a_2(provider))
                }

                // The combined result is built only after both the auth and token tasks succeed.
                return Tasks.whenAll(authTask, tokenTask).onSuccessTask(executor, androidx.car.app.utils.a_2(authTask, provider, tokenTask, 13))
            }
        }
    }

*/
}
