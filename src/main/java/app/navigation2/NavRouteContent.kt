/*
 * Supplies the content for three navigation destinations from one four-argument function object:
 * kind picks the branch, and the repository, nullable callbacks and navigator are captured at
 * construction. Each branch remembers a view model initializer keyed on what it captures and looks
 * up the current ViewModelStoreOwner. It then obtains the view model through a factory wrapping
 * that initializer, remembers the screen's callbacks and calls the screen. Kind 0 shows
 * preferences with a SessionViewModel, kind 1 a paywall with a SharedSessionViewModel, and any
 * other kind a word detail screen routed from the back stack entry.
 */
package app.navigation2

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.common.viewModelFactory
import app.compose.bridge.GroupedLambda
import app.compose.callbacks.rememberStableCallback
import app.compose.lambdas.rememberLambda
import compose.trace.DelegatingTask
import app.dictionary.ui.WordDetailScreen
import app.discover.ViewModelAction0
import app.effects.EntryLoadEffect
import app.factory.DefaultFactoryBuilder
import app.fetch.AppCallbacks
import app.fetch.ReaderViewModel
import app.initializers.RouteInitializer
import app.lifecycle.currentViewModelStoreOwner
import app.navigation.AppNavigator
import app.navigation.BookRouteType
import app.paywall.paywallScaffold
import app.reader.WordDetailViewModel
import app.ui.SessionViewModel
import app.ui.SharedSessionViewModel
import app.ui.preferences.BookPreferencesScreen
import app.viewmodel.obtainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Content of three navigation destinations, selected by [kind]. Each one obtains its
 * view model from the current [androidx.lifecycle.ViewModelStoreOwner] and shows its screen.
 */
class NavRouteContent(
    val repository: ReaderViewModel,
    val callbacks: AppCallbacks?,
    val navigator: AppNavigator,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * p2 and p3 are cast before branching, so every kind throws ClassCastException unless p2 is a
     * NavBackStackEntry and p3 a Composer, even where the entry is not read.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val backStackEntry = p2 as NavBackStackEntry
        val composer = p3 as Composer
        when (kind) {
            0 -> {
                // Both instance checks always run because or does not short-circuit. A new
                // initializer is stored when the repository or callbacks instance changes, or on
                // first composition.
                val initializerChanged = composer.changedInstance(repository) or composer.changedInstance(callbacks)
                var initializer = composer.rememberedValue()
                if (initializerChanged || initializer === Composer.Empty) {
                    // The cast below relies on this tagged initializer producing a
                    // SessionViewModel; kind 1 uses the same class with another tag and casts to
                    // SharedSessionViewModel.
                    initializer = RouteViewModelInitializer(repository, callbacks, 3)
                    composer.updateRememberedValue(initializer)
                }
                val viewModelInitializer = initializer as (CreationExtras) -> SessionViewModel
                // Composition without a ViewModelStoreOwner ends here with IllegalStateException.
                val owner = currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // The owner's default CreationExtras are used when it provides them, else
                // CreationExtras.Empty.
                val viewModel = obtainViewModel(
                    SessionViewModel::class,
                    owner,
                    viewModelFactory(SessionViewModel::class, DefaultFactoryBuilder(4), viewModelInitializer),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
                    composer,
                ) as SessionViewModel
                // The finish and select actions are each keyed only on the navigator, so both are
                // reused until a different navigator instance arrives.
                val finishChanged = composer.changedInstance(navigator)
                var finishAction = composer.rememberedValue()
                if (finishChanged || finishAction === Composer.Empty) {
                    finishAction = ViewModelAction0(navigator, 14)
                    composer.updateRememberedValue(finishAction)
                }
                val onFinished = rememberStableCallback(finishAction as () -> Unit, composer, 0)
                val selectChanged = composer.changedInstance(navigator)
                var selectAction = composer.rememberedValue()
                if (selectChanged || selectAction === Composer.Empty) {
                    selectAction = ViewModelAction0(navigator, 15)
                    composer.updateRememberedValue(selectAction)
                }
                val onSelected = rememberStableCallback(selectAction as () -> Unit, composer, 0)
                BookPreferencesScreen(viewModel, onFinished, onSelected, composer, 0)
            }
            1 -> {
                val initializerChanged = composer.changedInstance(repository) or composer.changedInstance(callbacks)
                var initializer = composer.rememberedValue()
                if (initializerChanged || initializer === Composer.Empty) {
                    initializer = RouteViewModelInitializer(repository, callbacks, 2)
                    composer.updateRememberedValue(initializer)
                }
                val viewModelInitializer = initializer as (CreationExtras) -> SharedSessionViewModel
                val owner = currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel = obtainViewModel(
                    SharedSessionViewModel::class,
                    owner,
                    viewModelFactory(SharedSessionViewModel::class, DefaultFactoryBuilder(4), viewModelInitializer),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
                    composer,
                ) as SharedSessionViewModel
                // The paywall body is a lambda built from the view model and navigator with
                // GroupedLambda and passed through rememberLambda under a fixed key.
                val content = rememberLambda(875299474, GroupedLambda(viewModel, navigator, 11), composer)
                // The dismiss task captures the repository and the navigator and is replaced when
                // either instance changes.
                val dismissChanged = composer.changedInstance(repository) or composer.changedInstance(navigator)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === Composer.Empty) {
                    onDismiss = DelegatingTask(repository, navigator, 13)
                    composer.updateRememberedValue(onDismiss)
                }
                paywallScaffold(viewModel, content, onDismiss as () -> Unit, composer, 48)
            }
            else -> {
                // The decoded route is one of the initializer's keys, so navigating with a
                // different route yields a new initializer.
                val route = backStackEntry.toRoute<BookRouteType>()
                val initializerChanged = composer.changed(route) or composer.changedInstance(repository) or
                    composer.changedInstance(callbacks) or composer.changedInstance(navigator)
                var initializer = composer.rememberedValue()
                if (initializerChanged || initializer === Composer.Empty) {
                    initializer = RouteInitializer(route, repository, callbacks, navigator, 5)
                    composer.updateRememberedValue(initializer)
                }
                val viewModelInitializer = initializer as (CreationExtras) -> WordDetailViewModel
                val owner = currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel = obtainViewModel(
                    WordDetailViewModel::class,
                    owner,
                    viewModelFactory(WordDetailViewModel::class, DefaultFactoryBuilder(4), viewModelInitializer),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
                    composer,
                ) as WordDetailViewModel
                // The load effect is rebuilt when the back stack entry or view model instance
                // changes.
                val effectChanged = composer.changedInstance(backStackEntry) or composer.changedInstance(viewModel)
                var loadEffect = composer.rememberedValue()
                if (effectChanged || loadEffect === Composer.Empty) {
                    loadEffect = EntryLoadEffect(backStackEntry, viewModel, null, 6)
                    composer.updateRememberedValue(loadEffect)
                }
                // Keyed on Unit, the effect starts once when this content enters composition and
                // is not restarted on recomposition, so a rebuilt loadEffect only runs after the
                // content leaves and re-enters.
                LaunchedEffect(Unit, composer, loadEffect as suspend CoroutineScope.() -> Unit)
                WordDetailScreen(viewModel, navigator, composer, 0)
                return Unit
            }
        }
        // Kinds 0 and 1 fall through to here.
        return Unit
    }
}
