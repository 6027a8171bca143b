package app.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 26: the task that the notification permission request (app/fetch/NotificationPermissionInit)
 * starts on its own scope over the data layer and itself. Its body is nowhere in the source and no
 * caller shows its work, so it does none.
 */
@Suppress("UNUSED_PARAMETER")
fun LaunchTask(dataLayer: Any?, owner: Any?, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {}

/** Kind 27: the task that the data layer starts on its scope once it is built; like kind 26, its body is nowhere in the source. */
fun LaunchTask(dataLayer: Any?, continuation: Continuation<*>?, kind: Int) = LaunchTask(dataLayer, null, continuation, kind)
