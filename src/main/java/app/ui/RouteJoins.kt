// The paywall's view model under the name that app/navigation2/NavRouteContent obtains.
package app.ui

typealias SharedSessionViewModel = SessionViewModel2
