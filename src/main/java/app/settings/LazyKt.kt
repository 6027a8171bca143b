package app.settings

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.autofill.AutofillId
import androidx.customview.poolingcontainer.PoolingContainerListenerHolder
import androidx.datastore.preferences.protobuf.m_2
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
*/
import androidx.compose.runtime.Composer
import app.coroutine.BooleanSetting
import app.coroutine.FlagSetting
import app.coroutine.RatingField as IntSetting
import app.coroutine.LongSetting
import app.coroutine.Observer
import app.coroutine.ReviewField as StringSetting
import app.coroutine.VisitSetting
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.network2.KtorNetworkResponseBody
import app.theme.ThemedContent
import com.welnorio.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource
import io.ktor.http.URLBuilder
import io.ktor.utils.io.copyTo
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.math.roundToLong
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.io.Buffer
import app.ui2.fa_2
import app.ui2.ga
import app.ui2.m9_2
import app.ui2.q1_2
import app.ui2.r1_2
import app.ui2.w2_2
import p3.l0_2
import p3.p0_2
import q0.n1_2
import q0.t1_2
*/

/**
 * Subclasses cannot change typeId because the field is final and fixed at 13, so toString() always
 * returns describe().
 */
abstract class LazyKt {
    // Selects how toString() renders this instance.
    @JvmField
    val typeId: Int = 13

    abstract fun describe(): String

    override fun toString(): String {
        return when (typeId) {
            13 -> describe()
            else -> super.toString()
        }
    }

    companion object {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        @JvmStatic
        fun authorityString(builder: URLBuilder): String {
            // The userinfo is written only when a user is present: "user@" or "user:password@". A
            // password without a user is dropped.
            return buildString {
                val userInfo = StringBuilder()
                val user = builder.encodedUser
                val password = builder.encodedPassword
                if (user != null) {
                    userInfo.append(user)
                    if (password != null) {
                        userInfo.append(':')
                        userInfo.append(password)
                    }
                    userInfo.append("@")
                }
                append(userInfo.toString())
                append(builder.host)
                val port = builder.port
                // The port is omitted when it is 0 or equals the protocol's default. For http,
                // port 80 gives "host" and 8080 gives "host:8080".
                if (port != 0) {
                    if (port != builder.protocol.defaultPort) {
                        append(":")
                        append(builder.port.toString())
                    }
                }
            }
        }

*/
        @JvmStatic
        fun booleanSettingSuffix(booleanSetting: FlagSetting): String {
            // These strings and the ones in the mappings below are persisted key names chosen by
            // enum ordinal. Reordering an enum or renaming a string orphans values already stored
            // under the old key.
            when (booleanSetting.ordinal) {
                0 -> return "Voted"
                1 -> return "UseEnhanced"
                2 -> return "HasShownRemasteredPrompt"
                3 -> return "HasShownRemasteredDialogForFreeUser"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Settings stored per book are keyed as "<bookId>___<name>".
        @JvmStatic
        fun bookKey(bookId: String, key: String): String {
            // Example: bookKey("42", "Voted") gives "42___Voted".
            return bookId + "___" + key
        }

        @JvmStatic
        fun checkIntSetting(intSetting: IntSetting) {
            // IntSetting is accepted only at ordinal 0. Any other ordinal throws
            // NoWhenBranchMatchedException.
            when (intSetting.ordinal) {
                0 -> return
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun checkLongSetting(longSetting: LongSetting) {
            when (longSetting.ordinal) {
                0 -> return
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun stringSettingName(stringSetting: StringSetting): String {
            when (stringSetting.ordinal) {
                0 -> return "ReviewText"
                1 -> return "AnonymizedUserId"
                2 -> return "Bookmarks"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun booleanSettingName(booleanSetting: BooleanSetting): String {
            when (booleanSetting.ordinal) {
                0 -> return "showOnboarding"
                1 -> return "darkModeEnabled"
                2 -> return "hasGivenConsent"
                3 -> return "hasSeenFirstTimeHelp"
                4 -> return "hasShownInviteDialog"
                5 -> return "hasShownReviewPrompt"
                6 -> return "isUserBannedForRatings"
                7 -> return "hasShownInitialLoginPrompt"
                8 -> return "doNotJustify"
                9 -> return "hasShownContestDialog"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun intSettingName(intSetting: VisitSetting): String {
            when (intSetting.ordinal) {
                0 -> return "VisitCounter"
                1 -> return "fontSize"
                2 -> return "lastVisitWherePremiumTabWasShown"
                3 -> return "RemasteredTimeLeftInSeconds"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun fallbackStringSettingName(stringSetting: Observer): String {
            when (stringSetting.ordinal) {
                0 -> return "fontType"
                1 -> return "displayName"
                2 -> return "translationTargetLanguageCode"
                3 -> return "RemasteredTimeDay"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun booleanSettingKey(flagSetting: FlagSetting, bookId: String): String {
            return bookKey(
                bookId, booleanSettingSuffix(
                    flagSetting
                )
            )
        }

        @JvmStatic
        fun ratingValueKey(intSetting: IntSetting, bookId: String): String {
            // The key is always "<bookId>___RatingValue". The setting is only validated, never
            // used in the key.
            checkIntSetting(intSetting)
            return bookKey(
                bookId,
                "RatingValue"
            )
        }

        @JvmStatic
        fun bookStringKey(stringSetting: StringSetting, bookId: String): String {
            return bookKey(
                bookId,
                stringSettingName(stringSetting)
            )
        }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
        @JvmStatic
        fun <T> lazyFor(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
            when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> {
                    lazy(initializer)
                }
                LazyThreadSafetyMode.PUBLICATION -> {
                    lazy(
                        LazyThreadSafetyMode.PUBLICATION,
                        initializer
                    )
                }
                LazyThreadSafetyMode.NONE -> {
                    lazy(
                        LazyThreadSafetyMode.NONE,
                        initializer
                    )
                }
            }

        @JvmStatic
        fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }

        @JvmStatic
        fun logVerbose(message: String) {
            // The tag is checked before logging. Android's default level is INFO, so verbose
            // output appears only when the tag's level is lowered on the device.
            if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
                Log.v("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun logWarning(message: String) {
            if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
                Log.w("InstallReferrerClient", message)
            }
        }

        @JvmStatic
        fun typeName(type: Type): String {
            if (type is Class<*>) {
                if (type.isArray) {
                    val unwrap = generateSequence(type, Class<*>::getComponentType)
                    val simpleName = unwrap.last().getName() + "[]".repeat(unwrap.count())
                    return simpleName
                }
                // Non-array classes use getName(), so nested classes appear with '$', such as
                // "Outer$Inner". Non-Class types fall back to their own toString().
                return type.getName()
            }
            return type.toString()
        }

        @JvmStatic
        fun packFloats(f1: Float, f2: Float): Long {
            // Raw bits are used so NaN payloads pass through unchanged.
            val bits = java.lang.Float.floatToRawIntBits(f1).toLong()
            val bits2 = java.lang.Float.floatToRawIntBits(f2).toLong()
            // f1 fills the high 32 bits and f2 the low 32. The mask stops a negative f2 from
            // sign-extending over f1. Example: packFloats(1.0f, 2.0f) = 0x3F800000_40000000.
            val bb = (bits shl 32) or (4294967295L and bits2)
            return bb
        }

        @JvmStatic
        fun toByteChecked(l: Long): Byte {
            // Only 0..255 passes. For negatives the arithmetic shift leaves -1, so they fail too.
            // 200 passes and becomes the byte -56.
            require(l shr 8 == 0L) { "out of range: $l" }
            return l.toByte()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun isElementGreater(os: Array<Any?>, i: Int, j: Int): Boolean =
            (os[i]!! as Comparable<Any>).compareTo(os[j]!!) > 0

        @JvmStatic
        fun mergeByNames(style: j8.g_2?, names: Array<String>?, map: Map<String, j8.g_2?>): j8.g_2? {
            // With no style, a single name returns the mapped entry directly, which may be null.
            // Several names merge into a fresh j8.g_2. Null or empty names give null.
            return if (style == null) {
                if (names != null) {
                    if (names.size == 1) {
                        map.get(names.get(0))
                    } else {
                        if (names.size <= 1) {
                            return null
                        }
                        val merged = j8.g_2()
                        for (name in names) {
                            merged.a(map.get(name))
                        }
                        return merged
                    }
                } else {
                    null
                }
            } else {
                // With a style, mapped entries are merged into that same instance, which is
                // returned. Null or empty names return it untouched.
                if (names != null && names.size == 1) {
                    style.a(map.get(names.get(0)))
                    style
                } else if (names == null || names.size <= 1) {
                    style
                } else {
                    for (name in names) {
                        style.a(map.get(name))
                    }
                    style
                }
            }
        }

        @JvmStatic
        fun setEncodedPath(builder: URLBuilder, value: String) {
            // A blank value clears the path. Other values split on '/', so "/a/b" becomes ["",
            // "a", "b"], and encodedPathOf joins that back to "/a/b".
            builder.encodedPathSegments =
                if (value.isBlank()) emptyList<String>()
                else if (value == "/") sl.b0_2.a
                else value.split('/').toMutableList()
        }

        @JvmStatic
        fun setResultOrApiException(status: Status, result: Any?, source: TaskCompletionSource<Any?>) {
            // On success the result is set even if it is null. Otherwise the task fails with an
            // exception built from the status.
            if (status.isSuccess) {
                source.setResult(result)
                return
            }
            source.setException(ApiExceptionUtil.fromStatus(status))
        }

        // Row-major strides: the last dimension has stride 1.
        @JvmStatic
        fun computeStrides(shape: IntArray): IntArray {
            // copyOf only sizes the result: every entry except the last is overwritten, and
            // shape[0] is never read. An empty shape throws on the next line. Products past
            // Int.MAX_VALUE wrap silently.
            val strides = shape.copyOf(shape.size)
            strides[strides.size - 1] = 1
            var i = strides.size - 2
            while (-1 < i) {
                val next = i + 1
                // Example: shape [2, 3, 4] gives strides [12, 4, 1].
                strides[i] = strides[next] * shape[next]
                i--
            }
            return strides
        }

        @JvmStatic
        fun javaTypeOf(type: KType, forceWrapper: Boolean): Type {
            val classifier = type.classifier
            if (classifier is KTypeParameter) {
                return fn.g0_2(classifier)
            }
            if (classifier !is KClass<*>) {
                throw UnsupportedOperationException("Unsupported type classifier: " + type)
            }
            // forceWrapper picks the boxed class, for example java.lang.Integer instead of int.
            val jClass: Class<*> = if (forceWrapper) classifier.javaObjectType else classifier.java
            val arguments = type.arguments
            if (arguments.isEmpty()) {
                return jClass
            }
            if (!jClass.isArray) {
                return parameterizedTypeOf(jClass, arguments)
            }
            // Arrays of a primitive component are already complete classes, so their argument is
            // ignored.
            if (jClass.getComponentType().isPrimitive) {
                return jClass
            }
            val projection = arguments.singleOrNull()
                ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: " + type)
            val variance = projection.variance
            val elementType = projection.type
            return when (variance) {
                // A star or invariant element projection keeps the array class as it is.
                null, KVariance.INVARIANT -> jClass
                KVariance.IN, KVariance.OUT -> {
                    // The element type is converted without wrapping. If it is a plain class, the
                    // array class already describes it; otherwise it is wrapped with fn.a_2.
                    val javaElementType = javaTypeOf(elementType!!, false)
                    if (javaElementType is Class<*>) jClass else fn.a_2(javaElementType)
                }
            }
        }

        @JvmStatic
        fun parameterizedTypeOf(cls: Class<*>, args: List<KTypeProjection>): fn.f0_2 {
            val declaringClass = cls.getDeclaringClass()
            if (declaringClass == null) {
                val list = args.map { arg -> typeArgumentOf(arg) }
                return fn.f0_2(cls, null, list)
            }
            // A static nested class has no outer type arguments, so all arguments belong to it and
            // the declaring class is passed as a plain owner.
            val modifiers = Modifier.isStatic(cls.getModifiers())
            if (modifiers) {
                val list2 = args.map { typeArgumentOf(it) }
                return fn.f0_2(cls, declaringClass, list2)
            }
            val typeParameters = cls.getTypeParameters()
            val length = typeParameters.size
            // For an inner class, the arguments list the class's own parameters first and the
            // outer class's after them. The tail recursively builds the owner type.
            val owner = parameterizedTypeOf(
                declaringClass,
                args.subList(length, args.size)
            )
            val i = fn.f0_2(
                cls,
                owner,
                args.subList(0, length).map { arg2 -> typeArgumentOf(arg2) })
            return i
        }

        @JvmStatic
        fun typeArgumentOf(projection: KTypeProjection): Type {
            val variance = projection.variance
            // A null variance is a star projection.
            return if (variance == null) {
                fn.k0_2.c
            } else {
                val type = projection.type!!
                when (variance) {
                    KVariance.INVARIANT -> {
                        // Type arguments always use the boxed class, because Java generics cannot
                        // take primitives.
                        javaTypeOf(
                            type,
                            true
                        )
                    }
                    KVariance.IN -> {
                        fn.k0_2(null, javaTypeOf(type, true))
                    }
                    KVariance.OUT -> {
                        fn.k0_2(javaTypeOf(type, true), null)
                    }
                }
            }
        }

        @JvmStatic
        fun getSelectionOffset(
            info: m_2,
            crossed: Boolean,
            isStartHandle: Boolean,
            boundary: k1.j_2
        ): k1.x_2 {
            // The start handle reads info.b and the end handle reads info.c. crossed xor
            // isStartHandle picks the half of the boundary range. An uncrossed start handle takes
            // the start, an uncrossed end handle takes the end, and crossing swaps them.
            val rawOffset = if (isStartHandle) info.b else info.c
            val range = boundary.a(info, rawOffset)
            // The range packs start in the high 32 bits and end in the low 32 bits.
            val offset = if (crossed xor isStartHandle) range shr 32 else range and 4294967295L
            return info.b(offset.toInt())
        }

        @JvmStatic
        fun selectionAtLine(anchor: k1.x_2, info: m_2, offset: Int): k1.x_2 {
            val direction = (info.e as l0_2).a(offset)
            val result = k1.x_2(direction, offset, anchor.c)
            return result
        }

        @JvmStatic
        fun createHandlesPair(
            layout: d.r_2,
            boundary: k1.j_2
        ): k1.y_2 {
            val crossStatus = layout.i()
            val info = layout.d as m_2
            // Crossing is read once, so both handles and the returned pair agree on it.
            val z = crossStatus == k1.k.CROSSED
            return k1.y_2(
                getSelectionOffset(info, z, true, boundary),
                getSelectionOffset(info, z, false, boundary),
                z
            )
        }

        @JvmStatic
        fun isUpperAscii(c: Char): Boolean =
            c >= 'A' && c <= 'Z'

        @JvmStatic
        fun dropFirstInts(ints: IntArray): IntArray {
            // An empty array gives the empty range 1..-1 and returns an empty array instead of
            // throwing.
            return ints.sliceArray(1..ints.size - 1)
        }

        @JvmStatic
        fun equalsIgnoreCaseAscii(first: String, second: String): Boolean {
            val length = first.length
            // The identity check is only a shortcut. Equal but distinct strings still go through
            // the loop.
            if (first === second) {
                return true
            }
            if (length != second.length) {
                return false
            }
            for (index in 0 until length) {
                val firstChar = first.get(index)
                val secondChar = second.get(index)
                if (firstChar != secondChar) {
                    // Position in the alphabet after folding to lower case; letters are below 26.
                    val alphaIndex = ((firstChar.code or 0x20) - 97).toChar()
                    if (alphaIndex >= '\u001a' || alphaIndex != ((secondChar.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun autofillIdOf(view: View): f2.s_2? {
            // AutofillId exists only from API 26, so older devices always get null.
            val aId = if (Build.VERSION.SDK_INT >= 26) {
                val autofillId: AutofillId = yf.b_2.b(view)
                f2.s_2(autofillId)
            } else {
                null
            }
            return aId
        }

        @JvmStatic
        suspend fun readAllFromChannel(body: KtorNetworkResponseBody): Buffer {
            // use closes the body even if the copy throws. The whole channel, up to Long.MAX_VALUE
            // bytes, is read into memory.
            return body.use {
                val buffer = Buffer()
                body.channel.copyTo(buffer, Long.MAX_VALUE)
                buffer
            }
        }

        @JvmStatic
        fun setLightStatusBars(window: Window, fitsSystemWindows: Boolean) {
            // API 35 and API 30 each take their own path. Older versions edit the legacy flags
            // directly. fitsSystemWindows true clears them, and false sets them.
            if (Build.VERSION.SDK_INT >= 35) {
                e7.y_2.e(window, fitsSystemWindows)
            } else if (Build.VERSION.SDK_INT >= 30) {
                e7.y_2.d(window, fitsSystemWindows)
            } else {
                val view = window.getDecorView()
                val systemUi = view.getSystemUiVisibility()
                // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags.
                view.setSystemUiVisibility(if (fitsSystemWindows) systemUi and 1792.inv() else systemUi or 1792)
            }
        }

        @JvmStatic
        fun encodedPathOf(builder: URLBuilder): String {
            val list = builder.encodedPathSegments
            // This is the inverse of setEncodedPath. No segments give "", a single empty segment
            // gives "/", and ["", "a"] gives "/a".
            if (list.isEmpty()) {
                return ""
            }
            if (list.size == 1) {
                if (list.first().length == 0) return "/"
                return list.first()
            }
            return list.joinToString("/")
        }

        @JvmStatic
        fun appendUrlTo(builder: URLBuilder, out: StringBuilder) {
            out.append(builder.protocol.name)
            // These schemes are written as "scheme:" with no "//". Only the host, plus userinfo
            // for mailto, is emitted; path, query and fragment are dropped.
            when (builder.protocol.name) {
                "mailto" -> {
                    val userInfo = StringBuilder()
                    val user = builder.encodedUser
                    val password = builder.encodedPassword
                    if (user != null) {
                        userInfo.append(user)
                        if (password != null) {
                            userInfo.append(':')
                            userInfo.append(password)
                        }
                        userInfo.append("@")
                    }
                    val info = userInfo.toString()
                    val host = builder.host
                    out.append(":")
                    out.append(info)
                    out.append(host)
                    return
                }
                "tel" -> {
                    val host = builder.host
                    out.append(":")
                    out.append(host)
                    return
                }
                "data" -> {
                    val host = builder.host
                    out.append(":")
                    out.append(host)
                    return
                }
                "file" -> {
                    val host = builder.host
                    val path = encodedPathOf(builder)
                    out.append("://")
                    out.append(host)
                    if (!path.startsWith('/')) {
                        out.append('/')
                    }
                    out.append(path)
                    return
                }
                "about" -> {
                    val host = builder.host
                    out.append(":")
                    out.append(host)
                    return
                }
            }
            out.append("://")
            out.append(authorityString(builder))
            val encodedPath = encodedPathOf(builder)
            val queryParameters = builder.encodedParameters
            val trailingQuery = builder.trailingQuery
            // A relative non-blank path needs a '/' after the authority, or it would run into the
            // host.
            if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) {
                out.append('/')
            }
            out.append(encodedPath)
            if (!queryParameters.isEmpty() || trailingQuery) {
                out.append("?")
            }
            val pairs = ArrayList<Pair<String, String?>>()
            for ((key, values) in queryParameters.entries()) {
                // A key with no values is written bare. Example: {a: [1, 2], b: []} gives
                // "a=1&a=2&b". Values are already encoded and are not escaped again here.
                val entryPairs: List<Pair<String, String?>> = if (values.isEmpty()) {
                    listOf(Pair(key, null))
                } else {
                    values.map { value -> Pair(key, value) }
                }
                pairs.addAll(entryPairs)
            }
            pairs.joinTo(out, "&") { pair ->
                if (pair.second == null) pair.first else pair.first + "=" + pair.second
            }
            // An empty fragment writes no '#'.
            if (builder.encodedFragment.length > 0) {
                out.append('#')
                out.append(builder.encodedFragment)
            }
        }

        @JvmStatic
        fun adjustSelectionStartPair(
            layout: d.r_2,
            info: m_2,
            previousAnchor: k1.x_2
        ): k1.x_2 {
            val rawEndOffset = info.c
            val rawStartOffset = info.b
            val isStartHandle = layout.b
            val currentRawOffset = if (isStartHandle) rawStartOffset else rawEndOffset
            val textLayout = info.e as l0_2
            val rawPreviousOffset = info.d
            // Both lazies use NONE. They are read only on this thread, computed at most once, and
            // only on the branches that need them.
            val mode = LazyThreadSafetyMode.NONE
            val currentRawLine = lazyFor(mode, k1.a0_2(info, currentRawOffset, 0))
            val otherRawOffset = if (isStartHandle) rawEndOffset else rawStartOffset
            val snappedAnchor = lazyFor(mode, k1.b0_2(info, currentRawOffset, otherRawOffset, layout, currentRawLine))
            // A previous anchor whose c is not 1 takes the snapped anchor directly. The checks
            // below apply only when c is 1.
            if (1L != previousAnchor.c) {
                return snappedAnchor.value as k1.x_2
            }
            // An unmoved handle keeps the previous anchor unchanged.
            if (currentRawOffset == rawPreviousOffset) {
                return previousAnchor
            }
            val previousRawLine = textLayout.b.d(rawPreviousOffset)
            // After a line change the snapped anchor is used, whatever the direction.
            if ((currentRawLine.value as Number).toInt() != previousRawLine) {
                return snappedAnchor.value as k1.x_2
            }
            val previousAnchorOffset = previousAnchor.b
            val previousWordBoundary = textLayout.j(previousAnchorOffset)
            val crossStatus = if (rawStartOffset < rawEndOffset) k1.k.NOT_CROSSED
            else if (rawStartOffset > rawEndOffset) k1.k.CROSSED
            else k1.k.COLLAPSED
            // Taken when there is no previous offset (-1) or the handle moved outward, growing the
            // selection. For the start handle that means a smaller offset, and crossing reverses
            // the direction.
            if (rawPreviousOffset == -1 || currentRawOffset != rawPreviousOffset &&
                (if (isStartHandle xor (crossStatus == k1.k.CROSSED)) currentRawOffset < rawPreviousOffset
                else currentRawOffset > rawPreviousOffset)
            ) {
                // Still inside the previous word: keep character granularity.
                if (previousAnchorOffset != (previousWordBoundary shr 32).toInt() &&
                    previousAnchorOffset != (previousWordBoundary and 4294967295L).toInt()
                ) {
                    return info.b(currentRawOffset)
                }
                return snappedAnchor.value as k1.x_2
            }
            // A handle that moved inward, shrinking the selection, follows the raw character
            // offset without snapping.
            return info.b(currentRawOffset)
        }

        @JvmStatic
        fun toUpperCaseAscii(s: String): String {
            val length = s.length
            var i = 0
            // The original string is returned when it has no lowercase ASCII. Copying starts at
            // the first lowercase char, so "aB" gives "AB".
            while (i < length) {
                val c = s.get(i)
                if (c >= 'a' && c <= 'z') {
                    val charArray = s.toCharArray()
                    while (i < length) {
                        val c2 = charArray.get(i)
                        if (c2 >= 'a' && c2 <= 'z') {
                            charArray[i] = (c2.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(charArray)
                }
                i++
            }
            return s
        }

        /**
         * A-Z are flipped to lowercase and everything else is kept, so "AbC" gives "abc". The
         * original instance is returned when nothing changes.
         */
        @JvmStatic
        fun toggleUpperCase(s: String): String {
            val length = s.length
            var i = 0
            while (i < length) {
                if (isUpperAscii(s.get(i))) {
                    val charArray = s.toCharArray()
                    while (i < length) {
                        val c2 = charArray.get(i)
                        if (isUpperAscii(c2)) {
                            charArray[i] = (c2.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(charArray)
                }
                i++
            }
            return s
        }

        @JvmStatic
        fun poolingContainerListenerHolder(view: View): PoolingContainerListenerHolder {
            // The holder is created and stored on first access, so later calls for the same view
            // return the same instance.
            val holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
                ?: PoolingContainerListenerHolder().also {
                    view.setTag(R.id.pooling_container_listener_holder_tag, it)
                }
            return holder
        }

        @JvmStatic
        fun buildSegment(
            withMinus: Boolean,
            setter: kq.q_2,
            name: String,
            minLength: Int,
            maxLength: Int
        ): mq.n_2 {
            // At least one digit is required beyond the sign: maxLength must be at least 2 with a
            // minus and at least 1 without. Otherwise IllegalStateException is thrown.
            check(maxLength >= (if (withMinus) 1 else 0) + 1)
            val destination = buildList {
                if (withMinus) {
                    add(mq.p_2("-"))
                }
                // The "-" literal takes one character, so both bounds drop by 1. With a minus, min
                // 2 and max 5 leave 1..4 digits.
                add(
                    mq.g_2(
                        listOf(
                            mq.t_2(
                                Integer.valueOf(minLength - (if (withMinus) 1 else 0)),
                                Integer.valueOf(maxLength - (if (withMinus) 1 else 0)),
                                setter,
                                name,
                                withMinus
                            )
                        )
                    )
                )
            }
            return mq.n_2(
                destination,
                emptyList()
            )
        }

        @JvmStatic
        fun buildRepeatedPattern(
            minDigits: Int?,
            maxDigits: Int?,
            spacePadding: Int?,
            setter: kq.q_2,
            name: String,
            withMinus: Boolean
        ): mq.n_2 {
            // length and maxLength count the sign. minDigits defaults to 1, an absent maxDigits
            // means unbounded, and absent padding means 0.
            var length: Int = (if (minDigits == null) 1 else minDigits) + (if (withMinus) 1 else 0)
            val maxLength: Int = if (maxDigits != null) {
                maxDigits + (if (withMinus) 1 else 0)
            } else {
                Int.MAX_VALUE
            }
            val padding: Int = if (spacePadding != null) spacePadding else 0
            val min = Math.min(maxLength, padding)
            // When the minimum width already reaches min(maxLength, padding), no space-padded
            // variants are built.
            if (length >= min) {
                return buildSegment(
                    withMinus,
                    setter,
                    name,
                    length,
                    maxLength
                )
            }
            var segment: mq.n_2 = buildSegment(withMinus, setter, name, length, length)
            // Each step adds one exact-width segment and pairs it with a " " literal placed before
            // the previous segment. With minDigits 1, padding 3 and no minus, widths 2 and 3 are
            // added.
            while (length < min) {
                length++
                segment = mq.n_2(
                    emptyList(),
                    listOf(
                        buildSegment(
                            withMinus,
                            setter,
                            name,
                            length,
                            length
                        ),
                        ea.g_2.x(
                            listOf(
                                mq.n_2(
                                    listOf(
                                        mq.p_2(" ")
                                    ),
                                    emptyList()
                                ),
                                segment
                            )
                        )
                    )
                )
            }
            // Padding beyond maxLength is a fixed run of padding - maxLength spaces in front.
            // maxDigits 2 with padding 4 gives two spaces.
            return if (padding > maxLength) {
                ea.g_2.x(
                    listOf(
                        mq.n_2(
                            listOf(
                                mq.p_2(" ".repeat(padding - maxLength))
                            ),
                            emptyList()
                        ),
                        segment
                    )
                )
            } else {
                if (padding == maxLength) {
                    segment
                } else {
                    // Widths from padding + 1 to maxLength get a separate unpadded segment.
                    mq.n_2(
                        emptyList(),
                        listOf(
                            buildSegment(
                                withMinus,
                                setter,
                                name,
                                padding + 1,
                                maxLength
                            ),
                            segment
                        )
                    )
                }
            }
        }

        // Clickable full-width box with a padded row showing a single-line label.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun ButtonLabel(
            text: String,
            color: Long,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            var labelColor = color
            composer.b0(2042411607)
            // Bit 0x10 is always set in the dirty flags for the color parameter.
            val dirty = changed or 0x10 or (if (composer.i(onClick)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.V()
                val dirtyAfterDefaults: Int
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.T()
                    dirtyAfterDefaults = dirty and 0x70.inv()
                } else {
                    labelColor = (composer.k(r1_2.a) as q1_2).o
                    dirtyAfterDefaults = dirty and 0x70.inv()
                }
                composer.r()
                val modifierCompanion = e2.o_2.b
                val fillWidth = t1_2.d(modifierCompanion, 1.0f)
                val onClickChanged = (dirtyAfterDefaults and 0x380) == 256
                var clickHandler = composer.N()
                // The click lambda is rebuilt only when onClick changed or the slot is empty.
                // Otherwise the cached lambda keeps the clickable modifier stable across
                // recompositions.
                if (onClickChanged || clickHandler === q1.m_2.a) {
                    clickHandler = { onClick() }
                    composer.k0(clickHandler)
                }
                val clickable = k0.p_2.j(fillWidth, false, null, null, clickHandler as () -> Unit, 15)
                val boxPolicy = q0.m_2.d(e2.c_2.a, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocals = composer.m()
                val boxModifier = e2.a_2.c(clickable, composer)
                val nodeFactory = e3.f_2.b
                // The Box node is opened first and the Row node inside it. The two q(true) calls
                // below close them in reverse and must stay paired with these d0 calls.
                composer.d0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = e3.f_2.f
                q1.r_2.D(boxPolicy, composer, setMeasurePolicy)
                val setLocals = e3.f_2.e
                q1.r_2.D(boxLocals, composer, setLocals)
                val setKeyHash = e3.f_2.g
                q1.r_2.v(composer, boxKeyHash, setKeyHash)
                val applyKeyHash = e3.f_2.h
                q1.r_2.z(composer, applyKeyHash)
                val setModifier = e3.f_2.d
                q1.r_2.D(boxModifier, composer, setModifier)
                val rowPadding = q0.b_2.z(modifierCompanion, 16)
                val verticalAlignment = e2.c_2.w
                val rowPolicy = n1_2.a(q0.g_2.a, verticalAlignment, composer, 48)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.m()
                val rowModifier = e2.a_2.c(rowPadding, composer)
                composer.d0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
                q1.r_2.D(rowLocals, composer, setLocals)
                q1.r_2.v(composer, rowKeyHash, setKeyHash)
                q1.r_2.z(composer, applyKeyHash)
                q1.r_2.D(rowModifier, composer, setModifier)
                m9_2.b(
                    text, null, labelColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
                    p0_2.a(
                        (composer.k(ga.a) as fa_2).k, 0L, 0L, t3.v_2.s, null, 0L, null, 0, 0L, null, null,
                        16777211
                    ),
                    composer, 6, 24960, 110586
                )
                composer.q(true)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.s()
            if (scope != null) {
                val finalColor = labelColor
                // The restart lambda passes changed or 1, so a recomposition skips recomputing
                // defaults and reuses finalColor.
                scope.d = { nested: Any?, _: Any? ->
                    ButtonLabel(text, finalColor, onClick, nested as Composer, changed or 1)
                }
            }
        }

        // Clickable full-width box with a padded row: icon, 12 spacing, single-line label.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun LabeledTextBlock(
            text: String,
            painter: q2.b_2,
            contentDescription: String?,
            iconTint: Long,
            textColor: Long,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var tintColor = iconTint
            var labelColor = textColor
            composer.b0(-380049962)
            // Color parameters whose defaults bit is set are marked unchanged. Their value comes
            // from the theme below.
            var dirty = (if ((changed and 6) == 0) changed or (if (composer.g(text)) 4 else 2) else changed) or
                (if (composer.i(painter)) 32 else 16) or
                (if ((defaults and 8) == 0 && composer.f(tintColor)) 2048 else 1024) or
                (if ((defaults and 0x10) == 0 && composer.f(labelColor)) 16384 else 8192) or
                (if (composer.i(onClick)) 131072 else 65536)
            if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.V()
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.T()
                    // Defaulted parameters have their dirty bits cleared so they do not force the
                    // icon or label to redraw.
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                } else {
                    if ((defaults and 8) != 0) {
                        tintColor = (composer.k(r1_2.a) as q1_2).o
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        labelColor = (composer.k(r1_2.a) as q1_2).o
                        dirty = dirty and 0xe000.inv()
                    }
                }
                composer.r()
                val modifierCompanion = e2.o_2.b
                val fillWidth = t1_2.d(modifierCompanion, 1.0f)
                val onClickChanged = (0x70000 and dirty) == 131072
                var clickHandler = composer.N()
                if (onClickChanged || clickHandler === q1.m_2.a) {
                    clickHandler = { onClick() }
                    composer.k0(clickHandler)
                }
                val clickable = k0.p_2.j(fillWidth, false, null, null, clickHandler as () -> Unit, 15)
                val boxPolicy = q0.m_2.d(e2.c_2.a, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocals = composer.m()
                val boxModifier = e2.a_2.c(clickable, composer)
                val nodeFactory = e3.f_2.b
                composer.d0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = e3.f_2.f
                q1.r_2.D(boxPolicy, composer, setMeasurePolicy)
                val setLocals = e3.f_2.e
                q1.r_2.D(boxLocals, composer, setLocals)
                val setKeyHash = e3.f_2.g
                q1.r_2.v(composer, boxKeyHash, setKeyHash)
                val applyKeyHash = e3.f_2.h
                q1.r_2.z(composer, applyKeyHash)
                val setModifier = e3.f_2.d
                q1.r_2.D(boxModifier, composer, setModifier)
                val rowPadding = q0.b_2.z(modifierCompanion, 16)
                val verticalAlignment = e2.c_2.w
                val rowPolicy = n1_2.a(q0.g_2.a, verticalAlignment, composer, 48)
                val rowKeyHash = composer.T.hashCode()
                val rowLocals = composer.m()
                val rowModifier = e2.a_2.c(rowPadding, composer)
                composer.d0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
                q1.r_2.D(rowLocals, composer, setLocals)
                q1.r_2.v(composer, rowKeyHash, setKeyHash)
                q1.r_2.z(composer, applyKeyHash)
                q1.r_2.D(rowModifier, composer, setModifier)
                // The dirty flags are shifted so each child receives the changed bits of the
                // arguments it takes.
                w2_2.a(
                    painter, contentDescription, null, tintColor, composer,
                    ((dirty shr 3) and 0xe) or 0x38 or (dirty and 0x1c00), 4
                )
                q0.b_2.h(t1_2.m(modifierCompanion, 12), composer)
                m9_2.b(
                    text, null, labelColor, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
                    p0_2.a(
                        (composer.k(ga.a) as fa_2).k, 0L, 0L, t3.v_2.s, null, 0L, null, 0, 0L, null, null,
                        16777211
                    ),
                    composer,
                    (dirty and 0xe) or ((dirty shr 6) and 0x380), 24960, 110586
                )
                composer.q(true)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.s()
            if (scope != null) {
                val finalTint = tintColor
                val finalColor = labelColor
                scope.d = { nested: Any?, _: Any? ->
                    LabeledTextBlock(
                        text, painter, contentDescription, finalTint, finalColor, onClick,
                        nested as Composer, changed or 1, defaults
                    )
                }
            }
        }

        @JvmStatic
        fun ToggleContent(changed: Int, composer: Composer, content: (Composer, Int) -> Unit, flag: Boolean) {
            composer.b0(1818896922)
            val dirty = (if (composer.h(flag)) 4 else 2) or changed or (if (composer.i(content)) 32 else 16)
            // Rendering is skipped only when neither flag nor content changed and the composer
            // allows skipping.
            if ((dirty and 0x13) == 18 && composer.C()) {
                composer.T()
            } else {
                ThemedContent.render(dirty and 0x7e, composer, content, flag)
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = { nested: Any?, _: Any? ->
                    ToggleContent(changed or 1, nested as Composer, content, flag)
                }
            }
        }

        @JvmStatic
        fun createMarkdownRenderer(context: Context): NavHostController {
            val navController = NavHostController(context)
            // The graph, composable and dialog navigators are registered before the controller is
            // returned. A graph using destinations of an unregistered navigator cannot be set.
            val provider = navController.navigatorProvider
            provider.addNavigator(ComposeNavGraphNavigator(provider))
            val provider2 = navController.navigatorProvider
            provider2.addNavigator(ComposeNavigator())
            provider2.addNavigator(DialogNavigator())
            return navController
        }

        @JvmStatic
        fun measureSpan(state: v0.y_2): Long {
            // Only the second term is rounded. With f() values 3 and 0.25 and m() = 100, the
            // result is 300 + 25 = 325.
            val pageOffset = (state.d.d as q1.c1_2).f().toLong() * state.m()
            return ((state.d.e as q1.b1_2).f() * state.m()).roundToLong() + pageOffset
        }

        @JvmStatic
        fun requirementsOf(table: jo.d1_2): lo.h_2 {
            // An empty table returns the shared lo.h_2.b instead of a new instance.
            if (table.b.size == 0) {
                return lo.h_2.b
            }
            val requirements = table.b
            return lo.h_2(requirements)
        }
*/
    }
}
