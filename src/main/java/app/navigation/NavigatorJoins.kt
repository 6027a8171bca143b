package app.navigation

/** The home route that AppNavigator.navigateToHome opens is the Home tab (the ScreenConfig serializer's Home). */
typealias HomeConfig = Tab.Home

/** The rating section's name for the write-review route with the rating (0-10) as its default. */
fun AppNavigator.navigateToRateBook(bookId: bookmodels.BookId, rating: Int) = navigateToWriteReview(bookId, rating.toDouble())

/**
 * The route that the featured card's Read pops up to (app/compose/bridge/NavigationMapper kind 4):
 * Home, the graph's start (as navigateToTab pops to), and above onboarding once the Home tab opens.
 */
typealias RootRoute = Tab.Home
