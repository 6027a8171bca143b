package app.navigation

/** A category's screen, or one of its sub-categories' (a home row's title or "show all"). */
fun AppNavigator.navigateToCategory(category: String, subCategory: String) = navController.navigate(CategoryConfig(category, subCategory))
