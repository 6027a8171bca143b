// The Discover screen's top bar (app/discover/SubscriptionScreens.kt's defaultContent) builds
// IndexedLambdas(1, 0): the same (index, byte) constructor as ScreenLambda, whose kind 1 is the
// app's scaffold top bar (app/shell/AppScaffold.showScaffold, titled "For you").
package unnamed

/**
 * This is only an alias, so IndexedLambdas(1, 0) constructs a ScreenLambda itself, with the same
 * arguments.
 */
typealias IndexedLambdas = ScreenLambda
