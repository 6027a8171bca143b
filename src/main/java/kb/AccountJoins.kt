package kb

/** The app's navigator under the name that m1.p0_2 kind 3 gives it. */
typealias c_2 = app.navigation.AppNavigator
