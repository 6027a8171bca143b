// The reader route's transitions under the name that app/navigation2/NavGraphRegistry's
// addReportRoute builds (kinds 9 and 10: its slide in and out).
package app.anim

/**
 * As an alias, TransitionLambda(...) runs NavigationMapper's constructor; no separate type exists.
 */
typealias TransitionLambda = app.compose.bridge.NavigationMapper
