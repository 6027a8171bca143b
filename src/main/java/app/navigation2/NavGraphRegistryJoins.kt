// The reader route's content under the names that NavGraphRegistry's addReportRoute uses: the
// reader's NavRouteContent (kind 2) as ReportContent, composed with the destination's scope and entry.
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry

/**
 * The alias names the same class, so ReportContent and NavRouteContent values are interchangeable.
 */
typealias ReportContent = NavRouteContent

/**
 * Lets a destination call the content as content(scope, entry). It passes the current composer and
 * 0 changed bits to the compiled four-argument invoke.
 */
@Composable
operator fun NavRouteContent.invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    invoke(scope, entry, currentComposer, 0)
}
