package com.welnorio.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.account.getInt
import app.coroutine.IntSetting
import app.viewmodel.AppViewModel
import com.welnorio.application.FabulyApplication
import com.welnorio.services.MediaTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the manifest's application, then the launcher activity with its Compose root. */
@RunWith(RobolectricTestRunner::class)
class FabulyActivityTest {
    @Test
    fun launcherIntentStartsTheActivityUnderTheApplication() {
        MediaTestKit.startMediaService()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name)
        val activity = Robolectric.buildActivity(FabulyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.application is FabulyApplication)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(content.getChildAt(0) is ComposeView)
        // The resolver is ready once the launch intent is handled.
        assertEquals(true, (activity.application as FabulyApplication).services.value.linkResolver.ready)
        // The app view model builds the data layer and publishes it; then the splash screen goes.
        val viewModel = activity.viewModel.value as AppViewModel
        MediaTestKit.idleUntil { viewModel.loaded }
        assertTrue(viewModel._state.value!!.dataLayer.preferences.getInt(IntSetting.VISIT_COUNTER, 0) >= 1)
    }

    /** A link: a Singular link hands on the deep link it carries; another link is handed on as it is. */
    @Test
    fun linksReachTheLinkResolver() {
        MediaTestKit.startMediaService()
        val application = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.links.example/x?_dl=" + Uri.encode("https://example.org/books/b1")))
            .setClassName(application, FabulyActivity::class.java.name)
        val controller = Robolectric.buildActivity(FabulyActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val resolver = (application as FabulyApplication).services.value.linkResolver
        assertEquals("https://example.org/books/b1", resolver.link.value)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/books/b2")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.org/books/b2", resolver.link.value)
    }
}
