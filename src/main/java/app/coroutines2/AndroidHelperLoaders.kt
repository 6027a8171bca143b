// The members of app.coroutines2.AndroidHelper that stay out of the build (README), moved here
// unchanged: emoji2's EmojiCompatInitializer loader and Compose's asset-font loader. Its class line was:
// class AndroidHelper(base: Context, kind: Int): MetadataLoader {

import android.graphics.Typeface
import android.os.Build
import androidx.car.app.utils.b_2
import concurrency.NamedThreadFactory
import emoji.MetadataLoader
import fonts.AssetFont
import typeface.TypefaceLoader
import util.StepHelper
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

    override fun load(helper: StepHelper?) {
        val name = "EmojiCompatInitializer"
        val threadFactory = NamedThreadFactory(name, 1)
        // At most one worker thread; with core timeout allowed, it exits after 15 seconds idle, so
        // the pool needs no shutdown.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)


        executor.execute(b_2(this, helper, executor, 10))
    }

    fun loadTypeface(font: AssetFont?): Typeface? {
        if (font !is AssetFont) return null
        if (font == null) return null
        // A typeface is created only once; after that the flag or the cached value skips loading.
        if (!font.isLoaded && font.cachedTypeface == null) {
            val path = font.path
            val assets = font.assetManager
            // API 26 and above go through TypefaceLoader, which also gets the context and
            // variation settings; older versions load straight from assets.
            val typeface = if (Build.VERSION.SDK_INT >= 26) {
                val context = context
                val descriptor = font.variationSettings
                TypefaceLoader.load(assets, path, context, descriptor)
            } else {
                Typeface.createFromAsset(assets, path)
            }
            font.cachedTypeface = typeface
        }
        // Marked loaded even if creation returned null, so a failed load is not retried.
        font.isLoaded = true
        return font.cachedTypeface
    }

}
