// The navigator under the name that app/navigation2/NavGraphLambda takes.
package app.routes

/**
 * A type alias only: AppNavController and AppNavigator are one type, so either name is accepted
 * wherever the other is.
 */
typealias AppNavController = app.navigation.AppNavigator

/** The category route under the name that ScreenContentLambda kind 2 decodes. */
typealias EntryRoute = app.navigation.CategoryConfig

/** The reader's route under the name that app/navigation2/NavGraphRegistry's addReportRoute adds. */
typealias Report = app.navigation.ReaderConfig
