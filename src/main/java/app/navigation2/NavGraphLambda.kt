package app.navigation2

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.data.ActivityLevelDataLayer
import app.data.DataLayer
import app.routes.AppNavController
import home.MainScreen
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.routes.DashboardGraph
import app.routes.DashboardHome
import app.routes.HomeGraph
import app.routes.HomeStart
import app.routes.OverviewGraph
import app.routes.OverviewHome
import app.routes.SummaryGraph
import app.routes.SummaryStart
import app.routes.SyncGraph
import app.routes.SyncStart
import app.routes.WeekGraph
import app.routes.WeekListing
import app.summary.SummaryGraphBuilder
import app.sync.SyncGraphBuilder
*/

/**
 * Builds the navigation graphs; [kind] selects the root graph (3) or one of the nested graphs (0 to 2).
 */
class NavGraphLambda(
    @JvmField val navController: AppNavController,
    @JvmField val dataLayer: DataLayer,
    @JvmField val activityLevelDataLayer: ActivityLevelDataLayer?,
    @JvmField val paddingValues: PaddingValues,
    @JvmField val sharedTransitionScope: SharedTransitionScope?,
    @JvmField val kind: Int
) : (NavGraphBuilder) -> Unit {

    /**
     * This form always builds the root graph (kind 3); isPreview is accepted but not used.
     */
    constructor(
        navController: AppNavController,
        dataLayer: DataLayer,
        activityLevelDataLayer: ActivityLevelDataLayer?,
        paddingValues: PaddingValues,
        isPreview: Boolean,
        sharedTransitionScope: SharedTransitionScope?
    ) : this(navController, dataLayer, activityLevelDataLayer, paddingValues, sharedTransitionScope, 3)

    override fun invoke(builder: NavGraphBuilder) {
        // Kinds 0 to 2 differ only in start screen and route type; each adds the same six shared
        // routes, so every nested graph holds its own copy of them.
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                // Start screen kind 0 is HomeScreen with HomeViewModel in ScreenContentLambda.
                val content = ScreenContentLambda(dataLayer, navController, paddingValues, sharedTransitionScope, 0)
                builder.composable<HomeStart> { entry -> content(this, entry) }
                // Route types must be unique within one nested graph; adding a shared route twice
                // here would clash.
                builder.addReportRoute(navController, dataLayer, activityLevelDataLayer, paddingValues)
                builder.addPlannerListRoute(navController, dataLayer, activityLevelDataLayer, paddingValues, sharedTransitionScope)
                builder.addDetailColorRoute(navController, dataLayer)
                builder.addDetailListRoute(navController, dataLayer, paddingValues)
                builder.addDetailRoute(navController, dataLayer, paddingValues, sharedTransitionScope)
                builder.addSummaryRoute(navController, dataLayer)
            }
            1 -> {
                // Uses the constructor that takes padding before the nav controller; kind 3 shows
                // OverviewScreen.
                val content = ScreenContentLambda(dataLayer, paddingValues, navController, sharedTransitionScope, 3)
                builder.composable<OverviewHome> { entry -> content(this, entry) }
                builder.addReportRoute(navController, dataLayer, activityLevelDataLayer, paddingValues)
                builder.addPlannerListRoute(navController, dataLayer, activityLevelDataLayer, paddingValues, sharedTransitionScope)
                builder.addDetailColorRoute(navController, dataLayer)
                builder.addDetailListRoute(navController, dataLayer, paddingValues)
                builder.addDetailRoute(navController, dataLayer, paddingValues, sharedTransitionScope)
                builder.addSummaryRoute(navController, dataLayer)
            }
            2 -> {
                // Kind 4 falls through to the else branch of ScreenContentLambda, which shows
                // DashboardScreen.
                val content = ScreenContentLambda(dataLayer, paddingValues, navController, sharedTransitionScope, 4)
                builder.composable<DashboardHome> { entry -> content(this, entry) }
                builder.addReportRoute(navController, dataLayer, activityLevelDataLayer, paddingValues)
                builder.addPlannerListRoute(navController, dataLayer, activityLevelDataLayer, paddingValues, sharedTransitionScope)
                builder.addDetailColorRoute(navController, dataLayer)
                builder.addDetailListRoute(navController, dataLayer, paddingValues)
                builder.addDetailRoute(navController, dataLayer, paddingValues, sharedTransitionScope)
                builder.addSummaryRoute(navController, dataLayer)
            }
            else -> {
                // Root graph: one nested graph per section
                builder.navigation<WeekGraph>(
                    startDestination = WeekListing,
                    builder = WeekGraphBuilder(
                        navController,
                        dataLayer,
                        activityLevelDataLayer,
                        paddingValues,
                        sharedTransitionScope,
                        builder,
                        0
                    )
                )
                // Each nested graph's start destination must be a route the builder it is given
                // actually adds, e.g. kind 2 adds DashboardHome.
                builder.navigation<DashboardGraph>(
                    startDestination = DashboardHome,
                    builder = NavGraphLambda(navController, dataLayer, activityLevelDataLayer, paddingValues, sharedTransitionScope, 2)
                )
                builder.navigation<OverviewGraph>(
                    startDestination = OverviewHome,
                    builder = NavGraphLambda(navController, dataLayer, activityLevelDataLayer, paddingValues, sharedTransitionScope, 1)
                )
                // Kind 0 builds this graph and adds HomeStart, the start destination named here.
                builder.navigation<HomeGraph>(
                    startDestination = HomeStart,
                    builder = NavGraphLambda(navController, dataLayer, activityLevelDataLayer, paddingValues, sharedTransitionScope, 0)
                )
                // SyncGraphBuilder and SummaryGraphBuilder take their own kind numbers, which
                // index their own branches, not this class's.
                builder.navigation<SyncGraph>(
                    startDestination = SyncStart,
                    builder = SyncGraphBuilder(navController, dataLayer, activityLevelDataLayer, paddingValues, 4)
                )
                builder.navigation<SummaryGraph>(
                    startDestination = SummaryStart,
                    builder = SummaryGraphBuilder(dataLayer, activityLevelDataLayer, navController, 6)
                )
            }
*/
            // The root graph of this version: its routes (home/MainScreen), as the other version's
            // nested graphs above name routes and screens that exist nowhere.
            else -> MainScreen.routes(builder, navController, dataLayer, activityLevelDataLayer, paddingValues, sharedTransitionScope)
        }
    }
}
