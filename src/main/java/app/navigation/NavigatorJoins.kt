package app.navigation

/** The home route that AppNavigator.navigateToHome opens is the Home tab (the ScreenConfig serializer's Home). */
typealias HomeConfig = Tab.Home
