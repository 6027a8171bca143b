/*
 * Requests the notification-posting permission once, when the object is built, through the
 * requester held in the activity holder, and then starts a background job on a new scope using the
 * Default dispatcher. The result callback is attached to the requester before the launcher fires,
 * so the answer has a handler when it arrives. Because the scope uses a supervisor job, one
 * failing child does not cancel the others.
 */
package app.fetch

import a1.PermissionResultCallback
import app.coroutine.TaggedHolder
import androidx.lifecycle.Lifecycle
import com.welnorio.activity.FabulyActivity
import app.coroutines2.AndroidHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.tasks.LaunchTask
import o6.NotificationPermissionRequester

class NotificationPermissionInit(
    val tooltipGate: Any,
    activityHolder: TaggedHolder,
    val androidHelper: AndroidHelper,
    dataLayer: ReaderViewModel
) {

    init {
        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val requester = activityHolder.payload as NotificationPermissionRequester
        val callback = PermissionResultCallback(1)
        // The permission is only requested while the activity is created and not yet destroyed.
        val lifecycleState = (requester.activity as FabulyActivity).lifecycle.currentState
        if (lifecycleState != Lifecycle.State.INITIALIZED && lifecycleState != Lifecycle.State.DESTROYED) {
            requester.onResult = callback
            requester.launcher.launch("android.permission.POST_NOTIFICATIONS")
        }
        coroutineScope.launch(block = LaunchTask(dataLayer, this, null, 26))
    }

}
