// Stays out of the build: kind 1 of app/discover/BookActionHandler.kt (a click target that opens a
// path), moved here unchanged: navcore.Navigation and navigation.PathRoute exist nowhere (see
// README). Not compiled.

package app.discover

import navcore.Navigation
import navigation.PathRoute

// BookActionHandler.invoke's when (kind):

            1 -> {
                val path = p1 as String
                // The second PathRoute argument is always empty here.
                Navigation.navigate(viewModel.navController, PathRoute(path, ""))
            }
