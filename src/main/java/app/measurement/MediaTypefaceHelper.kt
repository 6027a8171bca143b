/*
 * Bundles several unrelated services behind one class chosen by an integer kind: a config provider
 * whose compute dispatches on that kind, a typeface resolver that maps a weight to a suffixed
 * family name with fallbacks, a codec factory that creates, configures and starts a MediaCodec,
 * and a task continuation. The only instance state is the immutable kind, which only compute
 * reads. createSession calls createCodec first, then configures and starts the codec inside trace
 * sections, releasing it if any later step throws. The companion holds one shared instance per
 * kind 0 to 8 plus static helpers for typefaces, codecs and ShapeData.
 */
package app.measurement

import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import app.codec.CodecCallback
import app.codec.CodecCreator
import app.codec.CodecInfo
import app.codec.CodecSession
import app.codec.CodecWrapper
import app.config.ConfigProvider
import app.config.ObjectPool
import app.defaults.NoOpDefaults
import app.font.FontFamilies
import app.font.FontFamily
import app.font.TypefaceLoader
import app.graphics.ColorAlpha
import app.graphics.ShapeData
import app.media.CodecParams
import app.tuples.FoldPair
import app.util.MapUtils
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpr
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqg
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzrq
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class MediaTypefaceHelper(@JvmField val kind: Int) :
    TypefaceResolver,
    ConfigProvider,
    SuccessContinuation<Void?, Boolean>,
    TypefaceLoader,
    CodecCreator {

    /**
     * Ignores the name, so null or unknown names all get the same shared no-op pool.
     */
    override fun poolFor(name: String?): ObjectPool {
        return NoOpDefaults.POOL
    }

    // Each branch except the last reads the flag list before returning its flag value.
    override fun compute(): Any = when (kind) {
        0 -> {
            FlagRegistry.flags
            zzpu.zzd()
        }
        1 -> {
            FlagRegistry.flags
            zzrq.zza()
        }
        2 -> {
            FlagRegistry.flags
            zzpr.zzc()
        }
        3 -> {
            FlagRegistry.flags
            zzqp.zzg()
        }
        4 -> {
            FlagRegistry.flags
            zzqp.zzi()
        }
        5 -> {
            FlagRegistry.flags
            zzqp.zzf()
        }
        6 -> {
            FlagRegistry.flags
            zzow.zza()
        }
        7 -> {
            FlagRegistry.flags
            // Unlike the other branches, this one converts its result with toInt before returning
            // it.
            zzpc.zzan().toInt()
        }
        else -> zzqg.zza()
    }

    override fun defaultTypeface(fontStyle: FontFamilies, fontVariant: Int): Typeface {
        return createTypeface(null, fontStyle, fontVariant)
    }

    override fun resolveTypeface(
        family: FontFamily,
        fontStyle: FontFamilies,
        fontVariant: Int,
    ): Typeface {
        // Integer division buckets the weight, e.g. 350 gives 3 and "-light", 500 gives 5 and
        // "-medium", 700 gives 7 and the plain name, 900 gives 9 and "-black"; 1100 or more falls
        // to the plain name.
        val weight = fontStyle.weight / 100 // get font weight index
        val name = family.name
        val systemFontFamilyName = when (weight) {
            in 0 until 2 -> "$name-thin"
            in 2 until 4 -> "$name-light"
            4 -> name // normal font weight
            5 -> "$name-medium"
            in 6 until 8 -> name // semi-bold and bold font weights
            in 8 until 11 -> "$name-black"
            else -> name
        }

        var typeface: Typeface? = null
        // Only an empty family name with a plain-name bucket can make this empty, since every
        // suffixed name is non-empty.
        if (systemFontFamilyName.isNotEmpty()) {
            typeface = createTypeface(systemFontFamilyName, fontStyle, fontVariant)
            val generic = Typeface.create(Typeface.DEFAULT, MapUtils.typefaceStyle(fontStyle, fontVariant))
            // generic fallback
            if (typeface == generic || typeface == createTypeface(null, fontStyle, fontVariant)) {
                typeface = null
            }
        }

        // Falls back to the plain family with the requested style.
        return if (typeface == null) {
            // When the bucket already chose the plain name, this rebuilds the same family a second
            // time.
            createTypeface(name, fontStyle, fontVariant)
        } else {
            typeface
        }
    }

    @Throws(IOException::class)
    override fun createSession(codecParams: CodecParams): CodecSession {
        val codec = createCodec(codecParams)
        try {
            android.os.Trace.beginSection("configureCodec")
            var flags = 0
            val surface = codecParams.surface as Surface?
            if (surface == null && (codecParams.info as CodecInfo).blockModel && 
                android.os.Build.VERSION.SDK_INT >= 35) {
                // Flags stay 0 unless all three conditions hold.
                flags = flags or 8 // MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE
            }
            codec.configure(
                codecParams.format as MediaFormat?,
                surface,
                codecParams.crypto as MediaCrypto?,
                flags
            )
            android.os.Trace.endSection()
            
            android.os.Trace.beginSection("startCodec")
            codec.start()
            android.os.Trace.endSection()
            
            // The returned wrapper holds the started codec together with the callback; a failing
            // cast here is a RuntimeException and is caught below.
            return CodecWrapper(codec, codecParams.callback as CodecCallback)
        } catch (e: IOException) {
            // Releasing before rethrowing keeps a codec that failed to configure or start from
            // staying allocated, while the caller still sees the original exception.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun then(result: Void?): Task<Boolean> {
        // Ignores the result and always yields an already-completed task holding true.
        return Tasks.forResult(true)
    }

    companion object {
        @JvmField
        val KIND_ZERO = MediaTypefaceHelper(0)
        @JvmField
        val KIND_ONE = MediaTypefaceHelper(1)
        @JvmField
        val KIND_TWO = MediaTypefaceHelper(2)
        @JvmField
        val KIND_THREE = MediaTypefaceHelper(3)
        @JvmField
        val KIND_FOUR = MediaTypefaceHelper(4)
        @JvmField
        val KIND_FIVE = MediaTypefaceHelper(5)
        @JvmField
        val KIND_SIX = MediaTypefaceHelper(6)
        @JvmField
        val KIND_SEVEN = MediaTypefaceHelper(7)
        @JvmField
        val KIND_EIGHT = MediaTypefaceHelper(8)

        @JvmStatic
        fun isBetween(d1: Double, d2: Double, d3: Double): Boolean =
            if (d2 < d3) {
                d2 <= d1 && d1 <= d3
            } else {
                d2 <= d1 || d1 <= d3
            }

        @JvmStatic
        fun createTypeface(
            family: String?,
            fontStyle: FontFamilies,
            fontVariant: Int,
        ): Typeface = if (fontVariant == 0 && fontStyle == FontFamilies.DEFAULT && family.isNullOrEmpty()) {
            Typeface.DEFAULT
        } else {
            val styleAttribute = MapUtils.typefaceStyle(fontStyle, fontVariant)
            if (!family.isNullOrEmpty()) {
                Typeface.create(family, styleAttribute)
            } else {
                Typeface.defaultFromStyle(styleAttribute)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecParams: CodecParams): MediaCodec {
            // The codec is created by the exact name from the codec info, and that name also
            // labels the trace section.
            val name = (codecParams.info as CodecInfo).name
            android.os.Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            android.os.Trace.endSection()
            return codec
        }

        @JvmStatic
        fun createEmptyShape(colors: List<ColorAlpha>): ShapeData =
            ShapeData(
                colors,
                null,
                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL),
                (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xFFFFFFFFL),
                0,
            )

        @JvmStatic
        fun createShapeFromPairs(pairs: Array<FoldPair<Float, ColorAlpha>>): ShapeData {
            // Colors and stops are both mapped from this array in order, so stop i belongs to
            // color i; an empty array gives empty lists, not null stops.
            val pairsCopy = pairs.copyOf()
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
            val end = (0.0f.toRawBits().toLong() shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xFFFFFFFFL)
            
            // Builds a new ColorAlpha from each pair's stored value.
            val colors = pairsCopy.map { pair -> ColorAlpha(pair.second.value) }
            val stops = pairsCopy.map { pair -> (pair.first as Number).toFloat() }
            
            return ShapeData(colors, stops, start, end, 0)
        }
    }
}
