package app.coroutines2

import android.content.Context
import android.content.Intent

// The share sheet is in the build; the R8-merged emoji and asset-font loaders are in
// AndroidHelperLoaders.kt, out of the build (README).
class AndroidHelper(base: Context, kind: Int) {

    val context: Context = when (kind) {
        // Kinds 1 and 2 hold the application context, so the helper does not keep an activity
        // alive.
        1, 2 -> base.applicationContext
        else -> base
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

        // The chooser lets the user pick the app that receives the plain text.
        context.startActivity(intent4)
    }
}
