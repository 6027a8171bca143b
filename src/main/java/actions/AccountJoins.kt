package actions

/** The navigation actions (app.discover.ViewModelAction0) under the name that the account status section builds them by. */
typealias NavControllerAction = app.discover.ViewModelAction0
