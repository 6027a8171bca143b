package app.coroutines2

import android.app.Activity
import android.content.Context
import android.content.Intent
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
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
*/

// The share sheet is in the build; the R8-merged emoji and asset-font loaders are in
// AndroidHelperLoaders.kt, out of the build (README).
class AndroidHelper(base: Context, kind: Int) {

    val context: Context = when (kind) {
        // Kinds 1 and 2 hold the application context, so the helper does not keep an activity
        // alive.
        1, 2 -> base.applicationContext
        else -> base
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    }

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
*/
    }

    fun share(text: String) {
        val intent1 = Intent()
        val action = "android.intent.action.SEND"
        intent1.setAction(action)
        val extra = "android.intent.extra.TEXT"
        intent1.putExtra(extra, text)

        val mimeType = "text/plain"
        intent1.setType(mimeType)

        val intent4 = Intent.createChooser(intent1, null)
        if (context !is Activity) {
            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The chooser lets the user pick the app that receives the plain text.
        context.startActivity(intent4)
    }
}
