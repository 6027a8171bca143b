package app.navigation

/** A category's screen, or one of its sub-categories' (a book's genre chip, a home row's "show all"). */
fun AppNavigator.navigateToCategory(category: String, subCategory: String) = navController.navigate(CategoryConfig(category, subCategory))
