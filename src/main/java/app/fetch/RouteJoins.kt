// The activity-level data layer (the activity's notification permission request) under the name
// that the routes' contents (app/navigation2/NavRouteContent) take.
package app.fetch

typealias AppCallbacks = NotificationPermissionInit
