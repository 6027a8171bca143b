/*
 * Composes the app's main screen. content builds PlayerContent from the data layer, the optional
 * permission request, the start tab and the deep link. host remembers one NavController, the
 * activity-wide player view model and an AppNavigator over both. It lays out a Scaffold whose
 * bottom bar stacks the player's views over the tab bar, with PlayerBody's navigation host inside
 * a SharedTransitionLayout. routes registers every destination by its route type; each screen gets
 * the data layer, the navigator and, for the tabs, the scaffold padding.
 */
package home

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.toRoute
import app.bookdata.DispatchLambda
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel
import app.audiobook.ui.ComposeLambda2
import app.navbar.BottomAppBarContent
import app.navigation2.NavGraphContent
import app.navigation2.NavRouteContent
import app.navigation2.addReportRoute
import app.navigation2.NavScreenContent
import app.navigation2.ScreenContentLambda
import app.navigation2.ViewModelFactoryLambda
import app.screen.PlayerBody
import app.screen.PlayerContent
import app.navigation.BookCoverConfig
import app.navigation.CategoryConfig
import app.navigation.CreatorConfig
import app.creator.CreatorScreen
import creator.CreatorViewModel
import app.navigation.AppNavigator
import app.navigation.PremiumRoute
import app.navigation.LoginRoute
import app.navigation.ProfileRoute
import app.navigation.highlightsDestination
import app.navigation.SettingsRoute
import app.navigation.ReviewsConfig
import app.navigation.WriteReviewConfig
import app.navigation.Tab
import app.player.ErrorView
import app.player.LoadingIndicator
import app.player.ReaderViewModel as PlayerViewModel
import app.ui.settings.SettingsViewModel
import DS.SignInScreen
import DS.SignInViewModel
import DS.account.showAccount
import androidx.credentials.CredentialManager
import com.google.firebase.auth.FirebaseAuth

/**
 * The main screen that the activity's Compose root shows over the data layer once its start tab is
 * known (scene 20's call; AppHelpers.DataLayerContent): its content is app/screen/PlayerContent,
 * whose direct call is [host] (AppHelpers.PremiumHost). [route] is the last deep link the activity
 * was started with; [permissionInit], the activity's notification permission request, is the
 * activity-level data layer that the routes' view models take (none where a test composes the
 * screen without the activity).
 */
object MainScreen {
    @Composable
    fun content(dataLayer: ReaderViewModel, permissionInit: NotificationPermissionInit?, startTab: Tab, route: String) {
        // A new PlayerContent is built on every composition and invoked at once with a changed
        // mask of 0, so it learns nothing about unchanged arguments.
        PlayerContent(dataLayer, permissionInit, startTab, route).invoke(currentComposer, 0)
    }

    /**
     * The scaffold with the bottom bar of the tabs, and app/screen/PlayerBody's navigation host
     * (over [routes], starting at the start tab, with the deep-link effect) in a shared-transition
     * layout; the screens navigate through [AppNavigator].
     */
    @Composable
    fun host(dataLayer: ReaderViewModel, permissionInit: NotificationPermissionInit?, startTab: Tab, route: String) {
        // rememberNavController keeps one controller across recompositions and saved state, and
        // both the navigator and the host use it.
        val navController = rememberNavController()
        // The player's view model, one for the activity: the book's page plays through it, the
        // mini player and listening mode show it; the navigator holds it as its listener.
        val player = viewModel { PlayerViewModel(dataLayer) }
        // The navigator is keyed on the controller, so a new controller gives a new navigator. The
        // player is not a key, but viewModel returns one instance for this owner.
        val navigator = remember(navController) { AppNavigator(navController, player) }
        // The Scaffold hands its content the bottom bar's space as innerPadding, and PlayerBody
        // passes that on to the screens.
        Scaffold(
            bottomBar = {
                // The mini player (while the player is open) above the app bar of the tabs
                // (app/navbar/BottomAppBarContent, neither centred nor with a cradle).
                Column {
                    // The Column stacks its children top to bottom, so the error view and the
                    // loading indicator sit above the tab bar inside the single bottomBar slot.
                    ErrorView(player, navigator)
                    LoadingIndicator(player)
                    // BottomAppBarContent returns a function of the bar's RowScope, and applying
                    // it with this lays its items out in the bar's row.
                    BottomAppBar { BottomAppBarContent(false, false, navigator)(this) }
                }
            },
        ) { innerPadding ->
            @OptIn(ExperimentalSharedTransitionApi::class)
            SharedTransitionLayout {
                // PlayerBody is invoked through d with the SharedTransitionScope as this. The
                // padding, start tab and deep link pass straight through.
                PlayerBody(navController, startTab, navigator, dataLayer, permissionInit, innerPadding, false, route).d(this, currentComposer, 0)
            }
        }
    }

    /**
     * The routes of the navigation graph (app/navigation2/NavGraphLambda's root graph), each screen
     * over its view model; the tabs' screens take the scaffold's [padding].
     */
    @Suppress("UNCHECKED_CAST")
    fun routes(builder: NavGraphBuilder, navigator: AppNavigator, dataLayer: ReaderViewModel, permissionInit: NotificationPermissionInit?,
               padding: PaddingValues, sharedTransitionScope: SharedTransitionScope?) = with(builder) {
        // Onboarding, the paywall and the reader: app/navigation2/NavRouteContent's kinds 0, 1 and
        // the else kind (the reader's page, or listening mode once it plays), each over its view model;
        // the reader's route (NavGraphRegistry's addReportRoute) slides in and out.
        val onboarding = NavRouteContent(dataLayer, permissionInit, navigator, 0)
        // Each composable<T> matches its destination by route type. The lambda's this is the
        // AnimatedContentScope, which the screen receives together with the back-stack entry.
        composable<Tab.Onboarding> { entry -> onboarding(this, entry, currentComposer, 0) }
        // The screen objects are built once per routes call, outside the destination lambdas, and
        // every visit to a route shares its object.
        val paywall = NavRouteContent(dataLayer, permissionInit, navigator, 1)
        composable<PremiumRoute> { entry -> paywall(this, entry, currentComposer, 0) }
        // addReportRoute registers the reader's destination itself, so no composable call is
        // needed for it here.
        addReportRoute(navigator, dataLayer, permissionInit, padding)
        // Home: app/navigation2/ScreenContentLambda kind 0, the home screen over its view model
        // (ViewModelFactoryLambda kind 0).
        val home = ScreenContentLambda(dataLayer, navigator, padding, sharedTransitionScope, 0)
        // ScreenContentLambda takes only the scope and the entry, while the NavRouteContent and
        // NavGraphContent objects are also given the composer and a changed mask.
        composable<Tab.Home> { entry -> home(this, entry) }
        // Discover, Search, My books: ScreenContentLambda kinds 1, else (4) and 3 (PremiumScreen,
        // DashboardScreen, OverviewScreen: app/ui/screens, dashboard, overview).
        val discover = ScreenContentLambda(dataLayer, navigator, padding, sharedTransitionScope, 1)
        composable<Tab.Discover> { entry -> discover(this, entry) }
        // Kinds 4, 3 and 2 pass padding before navigator, and kinds 0 and 1 pass them the other
        // way round. These are separate constructors, so keep each kind's order.
        val search = ScreenContentLambda(dataLayer, padding, navigator, sharedTransitionScope, 4)
        composable<Tab.Search> { entry -> search(this, entry) }
        val myBooks = ScreenContentLambda(dataLayer, padding, navigator, sharedTransitionScope, 3)
        composable<Tab.MyBooks> { entry -> myBooks(this, entry) }
        // The settings screen: the settings column over its view model
        // (ViewModelFactoryLambda's else kind); the account route that its Account row opens
        // has no screen in the source.
        composable<ProfileRoute> {
            // viewModel keeps one SettingsViewModel per back-stack entry, so the remembered
            // factory runs only on first creation. The unchecked cast takes the factory to build a
            // SettingsViewModel from CreationExtras.
            val settings = viewModel(initializer = remember(dataLayer) { ViewModelFactoryLambda(dataLayer, 6) } as CreationExtras.() -> SettingsViewModel)
            showAccount(settings, padding, navigator)
        }
        // The SettingsRoute destination composes no content.
        composable<SettingsRoute> {}
        // Sign-in (the column's Sign in row, CaseInvoker kind 9) over the sign-in view model.
        composable<LoginRoute> {
            // The context comes from composition. Its application context is cast to Application,
            // and CredentialManager is created from the context itself.
            val context = LocalContext.current
            // The initializer runs only when this entry has no SignInViewModel yet, so the context
            // and the FirebaseAuth instance captured at that point stay with the view model.
            SignInScreen(viewModel { SignInViewModel(context.applicationContext as android.app.Application, CredentialManager.create(context), FirebaseAuth.getInstance()) }, navigator)
        }
        // A book's details (app/navigation2/NavGraphContent kind 0): its view model as
        // RouteStateFactory kind 7 builds it and its reviews' from DispatchLambda kind 20.
        val details = NavGraphContent(dataLayer, permissionInit, navigator, padding, sharedTransitionScope!!)
        // The !! runs while the graph is built. If routes is called with a null scope, it throws
        // NullPointerException even if no book is ever opened.
        composable<BookCoverConfig> { entry -> details(this, entry, currentComposer, 0) }
        // A book's reviews (app/navigation2/NavScreenContent's else kind: AppUtils' screenContent)
        // over its reviews view model (DispatchLambda kind 17).
        val reviews = NavScreenContent(dataLayer, padding, navigator, 1)
        composable<ReviewsConfig> { entry -> reviews(this, entry, currentComposer, 0) }
        // A category's books and chips (ScreenContentLambda kind 2: app/books/screen's chipList over
        // its view model, DispatchLambda kind 15), opened by a book's genre chip or a home row's "show all".
        val category = ScreenContentLambda(dataLayer, padding, navigator, sharedTransitionScope, 2)
        composable<CategoryConfig> { entry -> category(this, entry) }
        // A creator's page (the search's author/narrator row: navigateToCreator): app/creator's
        // CreatorScreen over its view model (DispatchLambda kind 18).
        composable<CreatorConfig> { entry ->
            val creator = viewModel(initializer = remember(entry) { DispatchLambda(entry.toRoute<CreatorConfig>(), dataLayer, 18) } as CreationExtras.() -> CreatorViewModel)
            // The factory is remembered per entry and decodes the CreatorConfig with toRoute. The
            // screen gets its own SharedTransitionLayout, plus this@composable, which is the
            // destination's AnimatedContentScope.
            @OptIn(ExperimentalSharedTransitionApi::class)
            SharedTransitionLayout { CreatorScreen.show(null, padding, navigator, creator, this, this@composable) }
        }
        // The write-review form (app/audiobook/ui/ComposeLambda2 kind 4: ScreenStyles'
        // writeReviewScreen) over its view model, with the route's rating (DispatchLambda kind 16).
        val writeReview = ComposeLambda2(dataLayer, navigator, 4)
        // d receives the entry, the composer and a changed mask of 0, and no AnimatedContentScope.
        composable<WriteReviewConfig> { entry -> writeReview.d(entry, currentComposer, 0) }
        // The book's highlights (the reader toolbar's Highlights, ReaderMenuAction kind 7).
        highlightsDestination(dataLayer, navigator)
    }
}
