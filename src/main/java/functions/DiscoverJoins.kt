// The three-argument function type that app/discover/ScreenLambdas.kt implements (a composable
// lambda's argument, composer and changed flags).
package functions

/**
 * Every type is Any?, so implementers cast their argument, composer and flags themselves.
 */
typealias SheetContentFunction = Function3<Any?, Any?, Any?, Any?>
