// Two names that AudiobookComposables.kt uses in its own package and that the source lacks,
// written from their one use each.
package app.audiobook.ui2

import androidx.core.view.WindowInsetsControllerCompat

/** How a book list section groups its books; BookListSection's default is by category. */
enum class GroupingMode { Category }

/** The system bars' controller that rememberSystemUiController builds over the window's insets controller. */
class SystemUiController(val insetsController: WindowInsetsControllerCompat)
