/*
 * Requests one runtime permission per launch and hands whether it was granted to a callback that
 * can be swapped.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Registers the activity's permission request when the activity is built (registration must come
 * before it starts); [onResult] gets the answer.
 */
class ActivityController(@JvmField val activity: ComponentActivity) {
    /**
     * This is read when the answer arrives, not at registration, so it can be set or replaced any
     * time before the launch; while it is null, the answer is dropped.
     */
    @JvmField
    var onResult: ((Boolean) -> Unit)? = null

    @JvmField
    val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> onResult?.invoke(granted) }
}
