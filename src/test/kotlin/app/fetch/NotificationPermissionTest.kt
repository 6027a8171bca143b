/*
 * Launches FabulyActivity as the launcher would, with the media service already running, and uses
 * Robolectric's shadow of the activity to check that start-up requests exactly the
 * POST_NOTIFICATIONS permission.
 */
package app.fetch

import android.content.Intent
import app.ui.TestScreen
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start asks for the notification permission through the activity's registered request. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    @Test
    fun startRequestsTheNotificationPermission() {
        MediaTestKit.startMediaService()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name)
        val screen = TestScreen(FabulyActivity::class.java, intent)
        val activity = shadowOf(screen.activity)
        // The request may come after the activity is created, so the test waits until the shadow
        // records one before reading it.
        screen.waitFor("the permission request") { activity.lastRequestedPermission != null }
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), activity.lastRequestedPermission.requestedPermissions.toList())
        screen.close()
    }
}
