package bridge

import app.coroutine.TaggedHolder
import unnamed.ActivityController

/**
 * The activity's permission requester (its registered `controller`) as NotificationPermissionInit
 * takes it: handed on in a TaggedHolder read as payload.
 */
fun LauncherBridge(controller: ActivityController) = TaggedHolder(controller, 2)
