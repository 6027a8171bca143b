package app.fetch

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start asks for the notification permission through the activity's registered request. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    @Test
    fun startRequestsTheNotificationPermission() {
        // The activity's composition runs on a recomposer and frame clock of this test (see FabulyActivityTest).
        val clock = BroadcastFrameClock()
        val composeScope = CoroutineScope(Dispatchers.Main + clock)
        val recomposer = Recomposer(composeScope.coroutineContext)
        composeScope.launch { recomposer.runRecomposeAndApplyChanges() }
        MediaTestKit.startMediaService()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name)
        val controller = Robolectric.buildActivity(FabulyActivity::class.java, intent).create()
        (controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).setParentCompositionContext(recomposer)
        controller.start().resume().visible()
        val activity = shadowOf(controller.get())
        MediaTestKit.idleUntil {
            Snapshot.sendApplyNotifications()
            clock.sendFrame(System.nanoTime())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.lastRequestedPermission != null
        }
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), activity.lastRequestedPermission.requestedPermissions.toList())
        composeScope.cancel()
    }
}
