// The routes' view models under the names that app/navigation2 gives them: the paywall's
// (NavRouteContent) and Home's (ScreenContentLambda, ViewModelFactoryLambda).
package app.ui

/**
 * Typealiases only, so each pair of names denotes the same class.
 */
typealias SharedSessionViewModel = SessionViewModel2

typealias HomeViewModel = SessionViewModel3
