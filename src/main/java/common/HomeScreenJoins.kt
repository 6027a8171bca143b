// The navigator under the name the home screen's category rows take it by.
package common

/**
 * An alias, so BookCallbacks values are AppNavigator instances themselves.
 */
typealias BookCallbacks = app.navigation.AppNavigator
