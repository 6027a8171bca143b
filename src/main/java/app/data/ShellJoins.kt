// The activity-level data layer (the activity's notification permission request) under the name
// that app/navigation2/NavGraphLambda takes.
package app.data

/**
 * Every use of this name is NotificationPermissionInit itself, not a wrapper.
 */
typealias ActivityLevelDataLayer = app.fetch.NotificationPermissionInit
