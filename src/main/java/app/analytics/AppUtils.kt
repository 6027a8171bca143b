package app.analytics

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.InputDevice
import android.view.InputEvent
import android.view.View
import android.view.ViewParent

import app.androidauto.ContinuationFactory
import app.audiobook.ui2.BookContainer
*/
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.bookdetail.ReviewsContent
import app.navigation.AppNavigator
import app.reviews.ReviewsViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.

import bookmodels.BookId
import bookmodels.BookIdId

import cymeria.models.BookType

import com.welnorio.R
import com.welnorio.android.medialibraryservice.AndroidAutoCoverArtProvider

import io.ktor.utils.io.ByteReadChannel

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer
import java.util.Locale

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
*/
import q1.Q
import q1.T
import q1.b0
import q1.d
import q1.g
import q1.i
import q1.s

abstract class AppUtils {
    open fun setVisibilityState(isVisible: Boolean) {}

    abstract fun setEnabledFlag(enabled: Boolean)

    abstract fun reset()

    abstract fun applyValue(value: Int)

    abstract fun applyIndex(index: Int)

    companion object {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        @JvmField
        var debugEnabled: Boolean = false

        @JvmStatic
        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            // From API 26 the platform handles tooltips. Below that, tooltips are driven by
            // long-click and hover listeners on the view.
            if (Build.VERSION.SDK_INT >= 26) { // Android O
                n.y2_2.a(view, tooltipText)
            } else {
                val sPendingHandlerWrapper = n.a3.w
                if (sPendingHandlerWrapper != null && sPendingHandlerWrapper.a === view) {
                    n.a3.b(null)
                }
                // Empty or null text removes both listeners and turns off long-click, so the view
                // stops reacting to the gestures used to show the tooltip.
                if (TextUtils.isEmpty(tooltipText)) {
                    val sCurrentHandlerWrapper = n.a3.x
                    if (sCurrentHandlerWrapper != null && sCurrentHandlerWrapper.a === view) {
                        sCurrentHandlerWrapper.a()
                    }
                    view.setOnLongClickListener(null)
                    view.isLongClickable = false
                    view.setOnHoverListener(null)
                } else {
                    n.a3(view, tooltipText)
                }
            }
        }

        @JvmStatic
        fun startCoroutineSafely(continuation: Continuation<Unit>, completion: vp.a_2) {
            // Any failure while intercepting or starting is handed to completion, and
            // resumeWithException then rethrows it out of this method.
            try {
                val intercepted = continuation.intercepted()
                bq.b_2.h(Unit, intercepted)
            } catch (e: Throwable) {
                resumeWithException(completion, e)
            }
        }

        @JvmStatic
        fun throwUnknownFieldIndex(index: Int) {
            // Always throws; it never returns.
            throw sq.i_2("An unknown field for index $index")
        }

        // Reads the bits as an unsigned value
        @JvmStatic
        fun toUnitDouble(x: Long): Double {
            return (x ushr 11).toDouble() * 2048 + (x and 0x7ffL)
        }

        @JvmStatic
        fun unsignedToString(base: Int, u: Long): String {
            if (u >= 0) return u.toString(base)

            val radix = base.toLong()
            // Halve first so the division stays within the signed range
            val quot = u.ushr(1) / radix shl 1
            val rem = u - quot * radix
            return if (rem >= radix) {
                (quot + 1).toString(base) + (rem - radix).toString(base)
            } else {
                quot.toString(base) + rem.toString(base)
            }
        }

        @JvmStatic
        fun bookCoverRow(
            modifier: e2.r_2?,
            showPlayButton: Boolean,
            bookId: BookId,
            title: String,
            author: String,
            color: Long,
            imageUrl: String,
            navController: AppNavigator,
            composer: q1.q_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.b0(-441927859)
            val defaultModifier = defaults and 1
            var dirty: Int
            var currentModifier: e2.r_2?
            var currentColor = color
            // Bit 0 of defaults means no modifier was passed, so its slot is marked 6 and the
            // compare is skipped.
            if (defaultModifier != 0) {
                dirty = changed or 6
                currentModifier = modifier
            } else if ((changed and 6) == 0) {
                currentModifier = modifier
                dirty = changed or (if (composer.g(modifier)) 4 else 2)
            } else {
                currentModifier = modifier
                dirty = changed
            }
            dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.h(showPlayButton)) 32 else 16) else dirty) or
                (if (composer.g(bookId)) 256 else 128) or
                (if (composer.g(title)) 2048 else 1024) or
                (if (composer.g(author)) 16384 else 8192) or
                (if ((defaults and 0x20) == 0 && composer.f(currentColor)) 131072 else 65536) or
                (if (composer.g(imageUrl)) 1048576 else 524288) or
                (if (composer.i(navController)) 8388608 else 4194304)
            // Each parameter has a 3-bit slot in dirty (modifier bits 0-2, showPlayButton 3-5,
            // bookId 6-8, and so on), 4 meaning changed and 2 unchanged. The body runs unless
            // every slot reads unchanged and bit 0, the forced-restart flag, is clear.
            if (composer.Q(dirty and 1, (0x492493 and dirty) != 4793490)) {
                composer.V()
                val companion = e2.o_2.b
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.T()
                    // Bit 0x20 of defaults means color was not passed; its dirty slot (0x70000) is
                    // cleared because the value comes from the composer rather than the caller.
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if (defaultModifier != 0) {
                        currentModifier = companion
                    }
                    if ((defaults and 0x20) != 0) {
                        // The default color is read here, after the skip check, so the restart
                        // lambda below captures the resolved value.
                        currentColor = (composer.k(m1.r1_2.a) as m1.q1_2).o
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composer.r()

                // Row holding the cover and the text column
                val rowModifier = q0.t1_2.d(currentModifier, 0.7f)
                val verticalAlignment = e2.c_2.w
                val rowPolicy = q0.n1_2.a(q0.g_2.a, verticalAlignment, composer, 48)
                val rowHash = java.lang.Long.hashCode(composer.T)
                val rowLocals = composer.m()
                val rowMaterialized = e2.a_2.c(rowModifier, composer)
                val nodeFactory = e3.f_2.b
                composer.d0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = e3.f_2.f
                q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
                val setLocals = e3.f_2.e
                q1.r_2.D(rowLocals, composer, setLocals)
                val setHash = e3.f_2.g
                q1.r_2.v(composer, rowHash, setHash)
                val applyHash = e3.f_2.h
                q1.r_2.z(composer, applyHash)
                val setModifier = e3.f_2.d
                q1.r_2.D(rowMaterialized, composer, setModifier)

                val coverModifier = q0.t1_2.m(companion, 35)
                BookContainer(
                    if (bookId is BookIdId) i2.h_2.i(coverModifier, 8, y0.g_2.a(6), 24) else coverModifier,
                    bookId,
                    showPlayButton,
                    false,
                    null,
                    "Book cover",
                    6,
                    BookType.REGULAR,
                    imageUrl,
                    null,
                    null,
                    null,
                    navController,
                    composer,
                    ((dirty shr 3) and 0x70) or 0xdb0c00 or ((dirty shl 3) and 0x380) or ((dirty shl 6) and 0xe000000),
                    (dirty shr 15) and 0x380,
                    3600,
                )
                q0.b_2.h(q0.t1_2.m(companion, 8), composer)

                // Column with title and author
                val columnPolicy = q0.r_2.a(q0.g_2.e, e2.c_2.y, composer, 6)
                val columnHash = java.lang.Long.hashCode(composer.T)
                val columnLocals = composer.m()
                val columnMaterialized = e2.a_2.c(companion, composer)
                composer.d0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                q1.r_2.D(columnPolicy, composer, setMeasurePolicy)
                q1.r_2.D(columnLocals, composer, setLocals)
                q1.r_2.v(composer, columnHash, setHash)
                q1.r_2.z(composer, applyHash)
                q1.r_2.D(columnMaterialized, composer, setModifier)

                val titleSize = ea.g_2.J(13)
                val titleWeight = t3.v_2.s
                val lineHeight = ea.g_2.O(1.0f, 4294967296L)
                val shifted = dirty shr 9
                val colorFlags = shifted and 0x380
                m1.m9_2.b(
                    title, null, currentColor, titleSize, null, titleWeight, null, 0L, null, lineHeight, 2, false, 1,
                    0, null, composer, (shifted and 0xe) or 0x186000 or colorFlags, 24960, 239530,
                )
                q0.b_2.h(q0.t1_2.e(companion, 2), composer)
                m1.m9_2.b(
                    author, null, currentColor, ea.g_2.J(12), null, t3.v_2.f, null, 0L, null,
                    ea.g_2.O(1.0f, 4294967296L), 2, false, 1, 0, null, composer,
                    ((dirty shr 12) and 0xe) or 0x186000 or colorFlags, 24960, 239530,
                )
                // These two calls match the two d0() calls, closing the column first and then the
                // row; adding or removing a node step means keeping them paired.
                composer.q(true)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.s()
            if (scope != null) {
                // A restart passes changed or 1 so the next run cannot skip, and reuses
                // currentModifier and currentColor as resolved in this pass.
                scope.d = { restartComposer: q1.q_2, _: Int ->
                    bookCoverRow(
                        currentModifier, showPlayButton, bookId, title, author, currentColor, imageUrl,
                        navController, restartComposer, changed or 1, defaults,
                    )
                }
            }
        }

*/
        @JvmStatic
        fun screenContent(
            modifier: Modifier?,
            viewModel: ReviewsViewModel,
            paddingValues: PaddingValues,
            navController: AppNavigator,
            composer: Composer,
            changed: Int,
        ) {
            composer.b0(-1217911359)
            // Bits 6 are forced into the modifier slot, so only viewModel, paddingValues and
            // navController decide whether the body can be skipped.
            val dirty = changed or 6 or (if (composer.i(viewModel)) 32 else 16) or
                (if (composer.g(paddingValues)) 256 else 128) or
                (if (composer.i(navController)) 2048 else 1024)
            val currentModifier: Modifier?
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                val uiState = q1.r_2.n(viewModel.uiState, composer)
                val topBar = y1.h_2.c(-1769575811, ReviewsContent(uiState, navController, 1), composer)
                val content = y1.h_2.c(855839698, m1.p0_2(paddingValues, uiState, navController, 2), composer)
                val companion = e2.o_2.b
                m1.o6_2.a(companion, topBar, null, null, null, 0, 0L, 0L, null, content, composer, 805306422, 508)
                currentModifier = companion
            } else {
                composer.T()
                currentModifier = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart call receives currentModifier, which is companion after a full run
                // and the caller's modifier after a skip.
                scope.d = { restartComposer: Composer, _: Int ->
                    screenContent(currentModifier, viewModel, paddingValues, navController, restartComposer, changed or 1)
                }
            }
        }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        @JvmStatic
        suspend fun buildHttpRequest(spec: ea.s_2): ol.c_2 {
            val request = ol.c_2()
            sl.b0_2.b(request.a, spec.a)
            val method = spec.b
            // The seven known method strings map to the shared instances so identity checks keep
            // working; any other string gets a new instance.
            request.b = when (method) {
                sl.s_2.b.a -> sl.s_2.b
                sl.s_2.c.a -> sl.s_2.c
                sl.s_2.d.a -> sl.s_2.d
                sl.s_2.e.a -> sl.s_2.e
                sl.s_2.f.a -> sl.s_2.f
                sl.s_2.g.a -> sl.s_2.g
                sl.s_2.h.a -> sl.s_2.h
                else -> sl.s_2(method)
            }
            for (entry in spec.c.a.entries) {
                val name = entry.key as String
                // A header value that is not a List fails here with ClassCastException.
                val value = entry.value as List<*>
                request.c.C0(name, value)
            }
            return request
        }

        @JvmStatic
        suspend fun readHttpResponse(response: el.g_2): ea.t_2 {
            val statusCode = response.f().a
            val requestTime = response.d().u
            val responseTime = response.e().u
            @Suppress("UNCHECKED_CAST")
            val headerMapEntries = (response.a().f() as Set<Map.Entry<String, List<String>>>)
                .associateTo(LinkedHashMap()) { entry ->
                    entry.key.lowercase(Locale.ROOT) to entry.value.toMutableList()
                }
            val headerMap = ea.r_2(headerMapEntries.toMap())
            val body = zg.b_2.i(response) as ByteReadChannel
            val responseBody = ha.d_2(body)

            return ea.t_2(statusCode, requestTime, responseTime, headerMap, responseBody, response)
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: vq.d_2) {
            // Only the cast is checked; the encoder is not used further. A mismatch names the
            // runtime class in the message.
            if ((encoder as? yq.y_2) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}"
                )
            }
        }

        @JvmStatic
        fun requireJsonDecoder(decoder: vq.c_2): xq.l_2 {
            val jsonDecoder = decoder as? xq.l_2
            return jsonDecoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )
        }

        @JvmStatic
        fun getCoverArtUri(context: Context, bookId: String): Uri {
            // The cover is requested before the URI is returned, so a client resolving it right
            // away may find the fetch already started.
            ContinuationFactory.requestCover(context.applicationContext, bookId)
            return Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("${context.packageName}.aa.coverart")
                .appendPath("cover")
                .appendPath(bookId)
                .appendQueryParameter(
                    "version",
                    AndroidAutoCoverArtProvider.coverVersions.getOrDefault(bookId, 1).toString(),
                )
                .build()
        }

        @JvmStatic
        fun buildEmojiFontRequest(context: Context): p5.p_2? {
            val loader: jg.c0_2 = if (Build.VERSION.SDK_INT >= 28) {
                p5.b_2(14)
            } else {
                jg.c0_2(14)
            }

            // search for all content providers able to load fonts
            var providerInfo: ProviderInfo? = null
            val pm = context.packageManager
            android.support.v4.media.session.b_2.j(pm, "Package manager required to locate emoji font provider")

            val fontProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val resolveInfos = pm.queryIntentContentProviders(fontProviderIntent, 0)
            // Only the first provider flagged as part of the system image is used; any others
            // answering the same action are ignored.
            for (resolveInfo in resolveInfos) {
                val current = resolveInfo.providerInfo
                // ensure that the provider is installed in system image
                if (current != null &&
                    current.applicationInfo != null &&
                    (current.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    providerInfo = current
                    break
                }
            }
            var request: o4.c_2? = null

            try {
                if (providerInfo != null) {
                    val providerAuthority = providerInfo.authority
                    val providerPackage = providerInfo.packageName
                    // If the provider package cannot be found, the catch below logs it and the
                    // method returns null, as it does when no system provider exists.
                    val certs = loader.r(pm, providerPackage)
                    val signatures: MutableList<ByteArray> = ArrayList()
                    for (signature in certs) {
                        signatures.add(signature.toByteArray())
                    }
                    request = o4.c_2(
                        providerAuthority,
                        providerPackage,
                        "emojicompat-emoji-font",
                        listOf(signatures),
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            }
            return if (request != null) {
                p5.p_2(p5.o_2(context, request))
            } else {
                null
            }
        }

        @JvmStatic
        fun buildHeaders(parameters: sl.n_2): sl.x_2 {
            val builder: fd.a_2 = sl.n_2(1)
            for (name in (parameters.a_3 as Map<*, *>).keys) {
                name as String
                // A name with no value list is still added, with no values.
                val values = parameters.C1(name) ?: emptyList()
                val encoded = sl.a_2.d(name, 0, 0, 15)
                builder.C0(encoded, values.map { sl.a_2.d(it, 0, 0, 11) })
            }
            return sl.y_2(builder.a_3 as Map<*, *>, true)
        }

        @JvmStatic
        fun resumeWithException(continuation: Continuation<*>, exception: Throwable) {
            // Unwraps one level of vp.m0_2 so the continuation sees the inner cause. The cause is
            // thrown after resuming, so this never returns normally and callers still unwind.
            val cause: Throwable = if (exception is vp.m0_2) exception.a else exception
            continuation.resumeWith(Result.failure(cause))
            throw cause
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

        @JvmStatic
        fun reportFeatureUsage(e: Throwable) {
            if (debugEnabled) {
                val featureNames = HashSet<String>()
                for (element in e.stackTrace) {
                    val className = element.className
                    // The prefix table is filled once, under the lock, the first time it is found
                    // empty; later calls reuse it.
                    val map = synchronized(be.q_2.a) {
                        val features = be.q_2.b
                        if (features.isEmpty()) {
                            features[be.o_2.AAM] = arrayOf("com.facebook.appevents.aam.")
                            features[be.o_2.CodelessEvents] =
                                arrayOf("com.facebook.appevents.codeless.")
                            features[be.o_2.CloudBridge] =
                                arrayOf("com.facebook.appevents.cloudbridge.")
                            features[be.o_2.ErrorReport] =
                                arrayOf("com.facebook.internal.instrument.errorreport.")
                            features[be.o_2.AnrReport] =
                                arrayOf("com.facebook.internal.instrument.anrreport.")
                            features[be.o_2.PrivacyProtection] =
                                arrayOf("com.facebook.appevents.ml.")
                            features[be.o_2.SuggestedEvents] =
                                arrayOf("com.facebook.appevents.suggestedevents.")
                            features[be.o_2.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            features[be.o_2.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            features[be.o_2.ProtectedMode] =
                                arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                            features[be.o_2.MACARuleMatching] =
                                arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                            features[be.o_2.BlocklistEvents] =
                                arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                            features[be.o_2.FilterRedactedEvents] =
                                arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                            features[be.o_2.FilterSensitiveParams] =
                                arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                            features[be.o_2.EventDeactivation] =
                                arrayOf("com.facebook.appevents.eventdeactivation.")
                            features[be.o_2.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            features[be.o_2.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            features[be.o_2.Monitoring] =
                                arrayOf("com.facebook.internal.logging.monitor")
                            features[be.o_2.GPSARATriggers] =
                                arrayOf("com.facebook.appevents.gps.ara.GpsARAManager")
                            features[be.o_2.GPSPACAProcessing] =
                                arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                            features[be.o_2.GPSTopicsObservation] =
                                arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                        }
                        features
                    }
                    var feature = be.o_2.Unknown
                    for (entry in map.entries) {
                        @Suppress("UNCHECKED_CAST")
                        for (info in entry.value as Array<String>) {
                            // Per stack frame, the first matching prefix wins and stops the
                            // search.
                            if (className.startsWith(info, false)) {
                                feature = entry.key as be.o_2
                                break
                            }
                        }
                        if (feature != be.o_2.Unknown) break
                    }
                    if (feature != be.o_2.Unknown) {
                        // Each matched feature is recorded in shared preferences for every frame
                        // that matches. The set keeps one name per feature for the log.
                        id.t_2.a()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature" + feature, "18.1.3").apply()
                        featureNames.add(feature.toString())
                    }
                }
                // The log entry is written only when at least one frame matched and id.n0_2.c()
                // holds.
                if (id.n0_2.c() && featureNames.isNotEmpty()) {
                    val featureArray = JSONArray(featureNames)
                    val entry = de.d_2().apply {
                        b = de.b_2.Analysis
                        // Seconds, not milliseconds. The same value names the file, for example
                        // 1234 gives "analysis_log_1234.json".
                        g = System.currentTimeMillis() / 1000
                        c = featureArray
                        a = StringBuffer("analysis_log_").append(g.toString())
                            .append(".json")
                            .toString()
                    }
                    entry.b()
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun optStringOrNull(key: String, obj: JSONObject): String? {
            // A missing key gives null instead of the JSONException that getString would throw.
            return if (obj.has(key)) {
                obj.getString(key)
            } else null
        }

        @JvmStatic
        fun getParentOrDisjointParent(view: View): ViewParent? {
            val parent = view.parent
            if (parent != null) {
                return parent
            }
            val contentParent = view.getTag(R.id.view_tree_disjoint_parent)
            // The tag is used only when the view has no real parent, and only if it holds a
            // ViewParent; any other tag value gives null.
            return if (contentParent is ViewParent) {
                contentParent
            } else null
        }

        @JvmStatic
        fun toMantissaBits(value: Double): Long {
            jd.m_2.m("not a normal value", isNormalValue(value))

            val exponent = Math.getExponent(value)
            val mantissa = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
            // The result always satisfies value = result * 2^(exponent - 52). Zero and subnormals
            // report exponent -1023 but scale like -1022, hence the extra shift. For normals the
            // implicit bit 2^52 is restored, so 1.0 gives 0x10000000000000.
            return when (exponent) {
                // subnormal values have no implicit leading bit
                -1023 -> mantissa shl 1
                else -> mantissa or 0x10000000000000L
            }
        }

        @JvmStatic
        fun resolveName(resolver: lp.e_2, ref: zn.e_2): String? {
            return if (!resolver.c(ref)) {
                resolver.b()
            } else null
        }

        @JvmStatic
        fun isNormalValue(d: Double): Boolean {
            val exp = Math.getExponent(d)
            // Math.getExponent returns 1024 only for NaN and infinities, so this is false just for
            // those; zero and subnormals (exponent -1023) pass.
            return exp <= 1023
        }

        @JvmStatic
        fun isEmptyValue(value: on.l0_2): Boolean {
            return value.c() == null
        }

        /**
         * True when the event has no change of a type other than 2, or when it comes from a mouse
         * or touchpad source.
         */
        @JvmStatic
        fun isAllTouchInput(event: y2.l_2): Boolean {
            val changes = event.a as List<*>
            val size = changes.size
            // Changes of type 2 are skipped. The first change of any other type decides the result
            // from the event-wide source, hence the break. An empty list or one made only of
            // type-2 changes returns true.
            for (i in 0 until size) {
                if ((changes[i] as y2.u_2).i == 2) {
                    continue
                }
                val inputEvent: InputEvent? = event.a()
                if (inputEvent == null || !inputEvent.isFromSource(InputDevice.SOURCE_MOUSE)) {
                    val inputEvent1: InputEvent? = event.a()
                    if (inputEvent1 == null || !inputEvent1.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
                        return false
                    }
                }
                break
            }
            return true
        }

        /**
         * Passes the head segment of [source]'s buffer to [block] as a [ByteBuffer] and skips the bytes it consumed.
         */
        @JvmStatic
        inline fun readBufferWith(source: oq.m_2, block: (ByteBuffer) -> Unit) {
            val buffer = source.a()
            // An empty buffer is rejected before block runs, so block never sees a zero-length
            // view.
            if (buffer.d()) {
                throw IllegalArgumentException("Buffer is empty")
            }

            val segment = buffer.a!!

            val bytes = segment.a
            val readPosition = segment.b
            val writePosition = segment.c
            val remainingReadBytes = writePosition - readPosition
            val bufferView =
                ByteBuffer.wrap(bytes, readPosition, remainingReadBytes)

            // The block must read by advancing bufferView's position. wrap() starts that position
            // at readPosition, not 0. Example: readPosition 100, writePosition 160, block reads 20
            // bytes, position becomes 120 and 20 bytes are skipped.
            block(bufferView)

            // now we need to advance the read position by number of bytes read
            val bytesConsumed = bufferView.position() - readPosition
            if (bytesConsumed == 0) {
                return
            }

            // Negative when the block moved the position back before readPosition.
            if (bytesConsumed < 0) {
                throw IllegalStateException("Returned negative read bytes count")
            }

            if (bytesConsumed > segment.b()) {
                throw IllegalStateException("Returned too many bytes")
            }

            buffer.skip(bytesConsumed.toLong())
        }

        /**
         * Reads the app events from the persisted events file and deletes the file afterwards.
         * @return the stored events, or an empty instance when none could be read
         */
        @Synchronized
        @JvmStatic
        fun loadPersistedEvents(): jd.r_2 {
            val context = id.t_2.a()
            var ois: ObjectInputStream? = null
            var result: jd.r_2? = null
            try {
                val fis =
                    context.openFileInput("AppEventsLogger.persistedevents")
                ois = jd.f_2(BufferedInputStream(fis))
                // A stored null makes this cast throw; the general catch logs it and an empty
                // instance is returned.
                result = ois.readObject() as jd.r_2
            } catch (e: FileNotFoundException) {
                // Expected if we never persisted anything
            } catch (e: Exception) {
                Log.w(
                    "jd.g",
                    "Got unexpected exception while reading events: ",
                    e
                )
            } finally {
                be.j0_2.d(ois)
                // The file is deleted whether or not reading worked, so events are handed out once
                // and an unreadable file is not retried. The stream is closed before the delete.
                try {
                    context.getFileStreamPath(
                        "AppEventsLogger.persistedevents"
                    ).delete()
                } catch (e: Exception) {
                    Log.w(
                        "jd.g",
                        "Got unexpected exception when removing events file: ",
                        e
                    )
                }
            }
            // A missing or unreadable file gives a fresh empty instance, never null.
            return result ?: jd.r_2()
        }

        @JvmStatic
        fun isValueClassType(type: fp.x_2): Boolean {
            val descriptor = type.o().y()
            if (descriptor == null ||
                (!ro.f_2.b(descriptor) || !ro.f_2.e(descriptor) ||
                    vo.d_2.g(descriptor as on.e_2).equals(ln.n_2.h)) && !ro.f_2.g(type)
            ) {
                val typeParameter = type.o().y() as? on.r0_2
                // When the first check fails, the type counts only if its descriptor is an on.r0_2
                // whose derived type passes this same test. Recursion ends at the first descriptor
                // that is not one.
                if (typeParameter == null ||
                    !isValueClassType(android.support.v4.media.session.b_2.x(typeParameter))
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * Writes the given app events to the persisted events file.
         * @param events the app events to store
         */
        @JvmStatic
        fun savePersistedEvents(events: jd.r_2?) {
            val context = id.t_2.a()
            var oos: ObjectOutputStream? = null
            try {
                oos = ObjectOutputStream(
                    BufferedOutputStream(
                        context.openFileOutput(
                            "AppEventsLogger.persistedevents", Context.MODE_PRIVATE
                        )
                    )
                )
                oos.writeObject(events)
            } catch (e: Throwable) {
                Log.w("jd.g", "Got unexpected exception while persisting events: ", e)
                // A failed write removes the file so a partial object is not read back by
                // loadPersistedEvents.
                try {
                    context.getFileStreamPath(
                        "AppEventsLogger.persistedevents"
                    ).delete()
                } catch (ignored: Exception) {
                }
            } finally {
                // Closing in finally flushes the buffered stream; without it the file could end up
                // truncated.
                be.j0_2.d(oos)
            }
        }
*/
    }
}
