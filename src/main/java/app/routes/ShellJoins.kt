// The navigator under the name that app/navigation2/NavGraphLambda takes.
package app.routes

typealias AppNavController = app.navigation.AppNavigator
