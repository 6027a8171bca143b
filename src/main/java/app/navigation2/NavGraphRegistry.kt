package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import androidx.compose.animation.SharedTransitionScope
*/
import androidx.compose.foundation.layout.PaddingValues
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import androidx.compose.ui.window.DialogProperties
*/
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import androidx.navigation.compose.dialog
*/
import app.anim.TransitionLambda
import app.data.ActivityLevelDataLayer
import app.data.DataLayer
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.dialogs.DialogContent
*/
import app.routes.AppNavController
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.routes.Detail
import app.routes.DetailColor
import app.routes.DetailList
import app.routes.PlannerList
*/
import app.routes.Report
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.routes.Summary
import app.transitions.navTransitions
*/

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
/**
 * Adds the planner list route.
 */
fun NavGraphBuilder.addPlannerListRoute(
    navController: AppNavController,
    dataLayer: DataLayer,
    activityLevelDataLayer: ActivityLevelDataLayer,
    paddingValues: PaddingValues,
    sharedTransitionScope: SharedTransitionScope?
) {
    // Planner list uses the secondary transition set, unlike the other composable routes here,
    // which use the primary one.
    val transitions = navTransitions
    val enter = transitions.secondaryEnter
    val exit = transitions.secondaryExit
    val popEnter = transitions.secondaryPopEnter
    val popExit = transitions.secondaryPopExit
    // Content is built once per graph build, not per composition, and every back stack entry of
    // this route shares it.
    val content = PlannerListContent(dataLayer, activityLevelDataLayer, navController, paddingValues, sharedTransitionScope)
    composable<PlannerList>(
        enterTransition = enter,
        exitTransition = exit,
        popEnterTransition = popEnter,
        popExitTransition = popExit
    ) { entry -> content(this, entry) }
}

/**
 * Adds the detail route.
 */
fun NavGraphBuilder.addDetailRoute(
    navController: AppNavController,
    dataLayer: DataLayer,
    paddingValues: PaddingValues,
    sharedTransitionScope: SharedTransitionScope?
) {
    val transitions = navTransitions
    val enter = transitions.enter
    val exit = transitions.exit
    val popEnter = transitions.popEnter
    val popExit = transitions.popExit
    val content = DetailContent(dataLayer, paddingValues, navController, sharedTransitionScope)
    composable<Detail>(
        enterTransition = enter,
        exitTransition = exit,
        popEnterTransition = popEnter,
        popExitTransition = popExit
    ) { entry -> content(this, entry) }
}

/**
 * Adds the summary route.
 */
fun NavGraphBuilder.addSummaryRoute(
    navController: AppNavController,
    dataLayer: DataLayer
) {
    val transitions = navTransitions
    val enter = transitions.enter
    val exit = transitions.exit
    val popEnter = transitions.popEnter
    val popExit = transitions.popExit
    // The last argument selects which content SummaryContent renders; these numbers are not
    // interchangeable between content classes.
    val content = SummaryContent(dataLayer, navController, 1)
    composable<Summary>(
        enterTransition = enter,
        exitTransition = exit,
        popEnterTransition = popEnter,
        popExitTransition = popExit
    ) { entry -> content(this, entry) }
}

*/
/**
 * Adds the report route.
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.addReportRoute(
    navController: AppNavController,
    dataLayer: DataLayer,
    activityLevelDataLayer: ActivityLevelDataLayer?,
    paddingValues: PaddingValues
) {
    // The same transition instances serve for push and pop
    val enter = TransitionLambda(9) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
    val exit = TransitionLambda(10) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
    val content = ReportContent(dataLayer, activityLevelDataLayer, navController, 2)
    // Push and pop use the same enter and exit lambdas, so going back animates just like going
    // forward.
    composable<Report>(
        enterTransition = enter,
        exitTransition = exit,
        popEnterTransition = enter,
        popExitTransition = exit
    ) { entry -> content(this, entry) }
}

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
/**
 * Adds the detail list route.
 */
fun NavGraphBuilder.addDetailListRoute(
    navController: AppNavController,
    dataLayer: DataLayer,
    paddingValues: PaddingValues
) {
    val transitions = navTransitions
    val enter = transitions.enter
    val exit = transitions.exit
    val popEnter = transitions.popEnter
    val popExit = transitions.popExit
    val content = DetailListContent(dataLayer, paddingValues, navController, 1)
    composable<DetailList>(
        enterTransition = enter,
        exitTransition = exit,
        popEnterTransition = popEnter,
        popExitTransition = popExit
    ) { entry -> content(this, entry) }
}

/**
 * Adds the detail color route as a dialog.
 */
fun NavGraphBuilder.addDetailColorRoute(
    navController: AppNavController,
    dataLayer: DataLayer
) {
    // Back press and outside taps do not dismiss this dialog, and it is not limited to the
    // platform's default dialog width.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false
    )
    val content = DialogContent(dataLayer, navController, 4)
    // Dialog destinations take no transitions and no animated scope, so content gets only the
    // entry.
    dialog<DetailColor>(dialogProperties = dialogProperties) { entry -> content(entry) }
}
*/
