package app.navigation2

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.actions.BookCoverAction
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.common.ListScreenState
*/
import androidx.compose.foundation.layout.PaddingValues
import app.common.viewModelFactory
import app.factory.DefaultFactoryBuilder
import app.fetch.AppCallbacks
import app.fetch.ReaderViewModel
import app.lifecycle.currentViewModelStoreOwner
import app.navigation.AppNavigator
import app.navigation.ReviewsConfig
import app.reviews.ReviewsViewModel
import app.reviews.ui.ReviewsScreen
import app.ui.SharedSessionViewModel
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.ui.booklist.BookListScreen
*/
import app.viewmodel.obtainViewModel

/**
 * Content of two navigation destinations, selected by [kind].
 */
class NavScreenContent(
    val repository: ReaderViewModel,
    val callbacks: Any?,
    val holder: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * The constructor slots take different types per kind; callbacks and holder are cast below to
     * what each kind needs.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                // Kind 0 needs callbacks to be AppCallbacks and holder a ListScreenState; any
                // other type throws ClassCastException here.
                val callbacks = this.callbacks as AppCallbacks
                val listState = holder as ListScreenState
                val composer = p3 as Composer
                // Both change checks are always evaluated so the composer's read order does not
                // depend on the first result.
                val initializerChanged = composer.changedInstance(repository) or composer.changedInstance(callbacks)
                var initializer = composer.rememberedValue()
                if (initializerChanged || initializer === Composer.Empty) {
                    initializer = RouteViewModelInitializer(repository, callbacks, 4)
                    composer.updateRememberedValue(initializer)
                }
                val viewModelInitializer = initializer as (CreationExtras) -> SharedSessionViewModel
                // Throws when no ViewModelStoreOwner is in composition rather than creating an
                // unscoped view model.
                val owner = currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                BookListScreen(
                    null,
                    obtainViewModel(
                        SharedSessionViewModel::class,
                        owner,
                        viewModelFactory(SharedSessionViewModel::class, DefaultFactoryBuilder(4), viewModelInitializer),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
                        composer,
                    ) as SharedSessionViewModel,
                    listState,
                    RouteComposables.bookListContent,
                    composer,
                    3072
                )
            }
*/
            else -> {
                // In the else kind the same slots hold different types: callbacks is a
                // PaddingValues and holder an AppNavigator.
                val padding = callbacks as PaddingValues
                val navigator = holder as AppNavigator
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val route = backStackEntry.toRoute<ReviewsConfig>()
                // A new route or repository rebuilds the initializer so the view model factory
                // reads the current route.
                val initializerChanged = composer.changed(route) or composer.changedInstance(repository)
                var initializer = composer.rememberedValue()
                if (initializerChanged || initializer === Composer.Empty) {
                    initializer = BookCoverAction(route, repository, 17)
                    composer.updateRememberedValue(initializer)
                }
                val viewModelInitializer = initializer as (CreationExtras) -> ReviewsViewModel
                val owner = currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                ReviewsScreen(
                    null,
                    obtainViewModel(
                        ReviewsViewModel::class,
                        owner,
                        viewModelFactory(ReviewsViewModel::class, DefaultFactoryBuilder(4), viewModelInitializer),
                        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
                        composer,
                    ) as ReviewsViewModel,
                    padding,
                    navigator,
                    composer,
                    0
                )
            }
        }
        return Unit
    }
}
