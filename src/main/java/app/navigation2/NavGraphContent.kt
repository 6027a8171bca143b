/*
 * Supplies Compose content for a book details destination, a dictionary pager page and a search
 * result list item, all from one four-argument function object. The private primary constructor
 * stores a kind tag and four untyped slots, and each public constructor fills those slots in its
 * own order, so a slot only has meaning together with the tag. On invoke, the branch chosen by
 * kind casts the slots and arguments back to concrete types. It then remembers its initializers or
 * callbacks in the composer and calls the screen composable.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.actions.BookCoverAction
import androidx.compose.foundation.layout.PaddingValues
import app.common.viewModelFactory
import app.book.ui.BookDetailsViewModel
import app.dictionary.ui.DefaultPadding
import app.dictionary.ui.DictionaryContent
import app.factories.RouteStateFactory
import app.factory.DefaultFactoryBuilder
import app.fetch.AppCallbacks
import app.fetch.ReaderViewModel
import app.lifecycle.currentViewModelStoreOwner
import app.navigation.AppNavigator
import app.navigation.BookCoverConfig
import app.pager.PageSelectionAction
import app.reader.WordDetailViewModel
import app.reviews.ReviewsViewModel
import app.reviews.ui.BookDetailsScreen
import androidx.compose.ui.text.TextStyle
import app.viewmodel.obtainViewModel
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.State
import app.results.ResultClickAction
import app.search.BookSearchResponseResultItem
import app.ui.search.bookSearchResultItem
import search.SearchState
import search.SearchViewModel

/**
 * Composable content for the book details destination (kind 0), a dictionary pager page
 * (kind 1) and a search result list item (kind 2).
 */
class NavGraphContent private constructor(
    val kind: Int,
    val source: Any?,
    val navigator: AppNavigator,
    val stateHolder: Any?,
    val host: Any?,
    val scope: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Kind 1 layout: the view model goes to source, the two text styles to stateHolder and host,
     * and the selected-page state to scope.
     */
    constructor(
        source: WordDetailViewModel,
        navigator: AppNavigator,
        textStyle: TextStyle,
        smallTextStyle: TextStyle,
        scope: MutableState<*>,
    ) : this(1, source, navigator, textStyle, smallTextStyle, scope)

    /**
     * Kind 2 stores the scopes crosswise: the AnimatedVisibilityScope goes in host and the
     * SharedTransitionScope in scope, and the else branch casts them back with that swap.
     */
    constructor(
        searchState: MutableState<*>,
        viewModel: SearchViewModel,
        navigator: AppNavigator,
        sharedTransitionScope: SharedTransitionScope,
        animatedVisibilityScope: AnimatedVisibilityScope,
    ) : this(2, searchState, navigator, viewModel, animatedVisibilityScope, sharedTransitionScope)

    /**
     * Kind 0 keeps callbacks in stateHolder and padding in host.
     */
    constructor(
        source: ReaderViewModel,
        callbacks: AppCallbacks,
        navigator: AppNavigator,
        padding: PaddingValues,
        sharedTransitionScope: SharedTransitionScope,
    ) : this(0, source, navigator, callbacks, padding, sharedTransitionScope)

    /**
     * Each cast assumes the slot layout of the stored kind, and a mismatch throws
     * ClassCastException. p3 is the composer and p4 the change bitmask in every kind, while p2 is
     * a back stack entry for kind 0 and an Int page or index otherwise.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val repository = source as ReaderViewModel
                val callbacks = stateHolder as AppCallbacks
                val padding = host as PaddingValues
                val sharedTransitionScope = scope as SharedTransitionScope
                val animatedScope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = p4 as Int
                // The typed route is decoded on every call and serves as a key of both remembered
                // initializers, so a different config yields fresh factories.
                val bookCoverConfig = backStackEntry.toRoute<BookCoverConfig>()
                // Kotlin's Boolean or does not short-circuit, so all three checks run on every
                // composition and consume the same slots whatever an earlier check returned.
                val detailsChanged = composer.changed(bookCoverConfig) or composer.changedInstance(repository) or
                    composer.changedInstance(callbacks)
                // rememberedValue reads the next slot. A new factory is stored when any key
                // changed or the slot is still Composer.Empty on first composition; otherwise the
                // stored one is reused.
                var detailsInitializer = composer.rememberedValue()
                if (detailsChanged || detailsInitializer === Composer.Empty) {
                    detailsInitializer = RouteStateFactory(bookCoverConfig, repository, callbacks, 7)
                    composer.updateRememberedValue(detailsInitializer)
                }
                val detailsViewModelInitializer = detailsInitializer as (CreationExtras) -> BookDetailsViewModel
                val owner = currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // The owner's default CreationExtras are passed only when it implements
                // HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
                val viewModel = obtainViewModel(
                    BookDetailsViewModel::class,
                    owner,
                    viewModelFactory(BookDetailsViewModel::class, DefaultFactoryBuilder(4), detailsViewModelInitializer),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
                    composer,
                ) as BookDetailsViewModel
                // The reviews initializer is keyed on config and repository only, so a change of
                // callbacks alone keeps the existing one.
                val reviewsChanged = composer.changed(bookCoverConfig) or composer.changedInstance(repository)
                var reviewsInitializer = composer.rememberedValue()
                if (reviewsChanged || reviewsInitializer === Composer.Empty) {
                    reviewsInitializer = BookCoverAction(bookCoverConfig, repository, 20)
                    composer.updateRememberedValue(reviewsInitializer)
                }
                val reviewsViewModelInitializer = reviewsInitializer as (CreationExtras) -> ReviewsViewModel
                val reviewsOwner = currentViewModelStoreOwner(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Only bits 1 to 3 of the incoming mask survive, moved to bits 19 to 21. For
                // changed = 5, bit 2 becomes bit 20 and bit 0 falls on bit 18 outside the mask,
                // giving 0x100000.
                BookDetailsScreen(
                    null,
                    viewModel,
                    obtainViewModel(
                        ReviewsViewModel::class,
                        reviewsOwner,
                        viewModelFactory(ReviewsViewModel::class, DefaultFactoryBuilder(4), reviewsViewModelInitializer),
                        if (reviewsOwner is HasDefaultViewModelProviderFactory) reviewsOwner.defaultViewModelCreationExtras else CreationExtras.Empty,
                        composer,
                    ) as ReviewsViewModel,
                    navigator,
                    padding,
                    sharedTransitionScope,
                    animatedScope,
                    composer,
                    changed shl 18 and 0x380000
                )
                return Unit
            }
            1 -> {
                val viewModel = source as WordDetailViewModel
                val textStyle = stateHolder as TextStyle
                val smallTextStyle = host as TextStyle
                val selectedPage = scope as MutableState<*>
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                val defaultPadding = DefaultPadding
                // The page action has no keys, so the one built on first composition, with its
                // selectedPage state, is kept for as long as the slot lives.
                var onPageAction = composer.rememberedValue()
                if (onPageAction === Composer.Empty) {
                    onPageAction = PageSelectionAction(selectedPage, 6)
                    composer.updateRememberedValue(onPageAction)
                }
                // changed shr 3 and 0xe moves bits 4 to 6 of the mask to bits 1 to 3, and the
                // fixed bits 0xdb0000 are then set. For changed = 0x30 this gives 0xdb0006.
                DictionaryContent(
                    page,
                    viewModel,
                    navigator,
                    textStyle,
                    smallTextStyle,
                    onPageAction as (Int) -> Unit,
                    composer,
                    changed shr 3 and 0xe or 0xdb0000
                )
                return Unit
            }
            else -> {
                val searchState: State<*> = source as MutableState<*>
                val viewModel = stateHolder as SearchViewModel
                val sharedTransitionScope = scope as SharedTransitionScope
                val animatedScope = host as AnimatedVisibilityScope
                val index = p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int
                // When bits 4 and 5 are both clear, the caller gave no verdict on index, so it is
                // compared here: 32 marks it changed and 16 unchanged.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // The body runs unless the bits under 0x91 equal exactly 144 (bits 7 and 4 set,
                // bit 0 clear). For example, changed = 0x90 may skip, while changed = 0x10 gives
                // 16 and runs.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    val result = (searchState.value as SearchState).bookResults[index] as BookSearchResponseResultItem
                    // (changed and 0x70) == 32 folds in the index verdict, so a changed index also
                    // rebuilds the click action.
                    val clickChanged = composer.changedInstance(viewModel) or composer.changed(result) or
                        ((changed and 0x70) == 32)
                    val navigator = this.navigator
                    val actionChanged = clickChanged or composer.changedInstance(navigator)
                    var onBookSelected = composer.rememberedValue()
                    if (actionChanged || onBookSelected === Composer.Empty) {
                        val action = ResultClickAction(viewModel, result, index, navigator, 1)
                        composer.updateRememberedValue(action)
                        onBookSelected = action
                    }
                    bookSearchResultItem(
                        viewModel,
                        result,
                        onBookSelected as () -> Unit,
                        "search",
                        sharedTransitionScope,
                        animatedScope,
                        navigator,
                        composer,
                        24582
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        return Unit
    }
}
