// The route view-model initializers under the names that app/navigation2's ScreenContentLambda
// kind 2 (EntryViewModelFactory: DispatchLambda, the same kind numbers) and NavGraphContent kind 0
// (RouteStateFactory) build.
package app.factories

import androidx.lifecycle.viewmodel.CreationExtras
import app.book.ui.BookDetailsViewModel
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel
import app.ids.toBookId
import app.navigation.BookCoverConfig

/**
 * Only a second name for DispatchLambda; both names refer to one class.
 */
typealias EntryViewModelFactory = app.bookdata.DispatchLambda

/** Kind 7: a book's details view model, for the book and shared-bounds prefix of its route. */
class RouteStateFactory(
    @JvmField val config: BookCoverConfig,
    @JvmField val dataLayer: ReaderViewModel,
    @JvmField val callbacks: NotificationPermissionInit?,
    @JvmField val kind: Int,
) : (CreationExtras) -> BookDetailsViewModel {
    /**
     * The creation extras are ignored: the view model is built only from this factory's route
     * config and data layer, with the route's book id converted through toBookId.
     */
    override fun invoke(extras: CreationExtras) =
        BookDetailsViewModel(config.bookId.toBookId(), config.sharedBoundsPrefix, dataLayer, callbacks)
}
