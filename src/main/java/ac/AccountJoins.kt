package ac

/** The navigation actions (app.discover.ViewModelAction0) under the name that m1.p0_2 kind 3 builds them by. */
typealias f_2 = app.discover.ViewModelAction0
