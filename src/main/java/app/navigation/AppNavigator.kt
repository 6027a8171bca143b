/*
 * Drives a single NavController. Each navigate method builds a typed route object from its
 * arguments, unwrapping BookId to its string value, and passes it to navigate, so the screen's
 * parameters travel inside that object. isTabActive reads the back stack as Compose state, so any
 * composable that calls it recomposes when the stack changes. navigateToPlayer writes a flag into
 * the entry below the current one before it pushes the reader. navigateToTab either stacks a tab
 * or clears back to the graph's start destination.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import bookmodels.BookId
import logging.DebugLog
import app.review.value
import app.player.ReaderViewModel
import kotlin.reflect.KClass

class AppNavigator(
    @JvmField val navController: NavController,
    @JvmField val listener: ReaderViewModel
) {

    init {
        // Logs the controller each time a navigator is built, so the log shows when a new
        // NavController instance takes over.
        DebugLog.log("debugggg", "New nav controller: $navController")
    }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    // Falls back to AppContexts when no known screen matches the current destination.
    @Composable
    fun currentDestinationClass(): KClass<*> {
        // Recomposes whenever the back stack changes, because it reads the entry as Compose state.
        return navController.currentBackStackEntryAsState().value
            ?.destination
            ?.hierarchy
            ?.firstOrNull()
            .also { DebugLog.log("DESTINATION", it.toString()) }
            ?.let { destination ->
                ScreenTypes.screens.firstOrNull { destination.hasRoute(it) }
            } ?: AppContexts::class
    }
*/

    fun goBack() {
        DebugLog.log(this, "Go back")
        // The Boolean that popBackStack returns is not used, so when there is nothing to pop the
        // call has no effect seen here.
        navController.popBackStack()
    }

    @Composable
    fun isTabActive(tab: Tab): Boolean {
        // Reading the entry as state subscribes the calling composable to back stack changes. A
        // null entry, as on an empty stack, falls through to false.
        val entry = navController.currentBackStackEntryAsState().value
        // The hierarchy starts at the destination and walks up through its parent graphs, so a tab
        // that is a nested graph counts as active while any screen inside it is shown. The match
        // is by route class only, not by the tab's field values.
        entry?.destination?.hierarchy?.forEach {
            if (it.hasRoute(tab::class)) {
                return true
            }
        }
        return false
    }

    fun navigateToBookCover(bookId: BookId, sharedBoundsPrefix: String) {
        // No launch options are set, so each call pushes a new cover entry even when one for the
        // same book is already on top.
        navController.navigate(
            BookCoverConfig(
                bookId = bookId.value,
                sharedBoundsPrefix = sharedBoundsPrefix
            )
        )
    }

    fun navigateToCreator(creatorId: String) {
        navController.navigate(
            CreatorConfig(
                creatorId = creatorId
            )
        )
    }

    fun navigateToHome() {
        navController.navigate(HomeConfig)
    }

    fun navigateToPlayer(bookId: BookId) {
        // The flag goes on the entry below the current screen, read before the reader is pushed.
        // When the current screen is the only entry, this is null and no flag is written.
        val backStackEntry = navController.previousBackStackEntry
        backStackEntry?.savedStateHandle?.set("resumePlayback", true)
        navController.navigate(
            // The full player is the reader in listening mode.
            ReaderConfig(
                bookId = bookId.value,
                isInPlayingMode = true,
                fromBookmarkSectionIndex = null,
                fromBookmarkCharacterIndex = null
            )
        ) {
            // If the reader destination is already on top, that entry is reused instead of a
            // second reader being stacked.
            launchSingleTop = true
        }
    }

    fun navigateToTab(tab: Tab, justAddToStack: Boolean, topInsteadOfPop: Boolean) {
        DebugLog.log(this, "Navigating to tab: $tab.")
        // In this branch the tab is pushed over the current stack, justAddToStack is ignored, and
        // restoreState brings back any state saved for that tab.
        if (!topInsteadOfPop) {
            navController.navigate(tab) {
                launchSingleTop = true
                restoreState = true
            }
        } else {
            navController.navigate(tab) {
                // Pops every entry above the start destination, which itself stays. Example: Home
                // > Book > Reviews with justAddToStack false pops Book and Reviews, saves their
                // state for later restoring, and restores the target tab's saved state. With true,
                // the popped entries are dropped and the tab opens fresh.
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = !justAddToStack
                }
                launchSingleTop = true
                restoreState = !justAddToStack
            }
        }
    }

    /**
     * The rating is passed as its Double text, so 4.5 becomes "4.5" and 4.0 becomes "4.0", because
     * WriteReviewConfig stores it as a String.
     */
    fun navigateToWriteReview(bookId: BookId, defaultUserRating: Double) {
        navController.navigate(
            WriteReviewConfig(
                bookId = bookId.value,
                defaultUserRating = defaultUserRating.toString()
            )
        )
    }

}
