package com.welnorio.activity

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welnorio.application.FabulyApplication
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
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name)
        val activity = Robolectric.buildActivity(FabulyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.application is FabulyApplication)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(content.getChildAt(0) is ComposeView)
        // The resolver is ready once the launch intent is handled.
        assertEquals(true, (activity.application as FabulyApplication).services.value.linkResolver.ready)
    }
}
