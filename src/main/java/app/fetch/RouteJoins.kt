// The activity-level data layer (the activity's notification permission request) under the name
// that the routes' contents (app/navigation2/NavRouteContent, NavGraphContent) take; none where a
// test composes the main screen without the activity.
package app.fetch

/**
 * A nullable alias, so route code has to handle having no activity data layer.
 */
typealias AppCallbacks = NotificationPermissionInit?
