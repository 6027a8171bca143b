package o6

/**
 * The activity's permission requester (its activity, the result callback and the launcher of the
 * permission request that it registers when the activity is built) is unnamed.ActivityController,
 * FabulyActivity's `controller` (scene 20 reads it as the activity's resultLauncher).
 */
typealias NotificationPermissionRequester = unnamed.ActivityController
