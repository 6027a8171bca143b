/*
 * Builds the reader's view model when the view-model factory asks for one. It converts the route's
 * string book id and passes on the route's optional bookmark position.
 */
package app.initializers

import androidx.lifecycle.viewmodel.CreationExtras
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel
import app.ids.toBookId
import app.navigation.AppNavigator
import app.navigation.ReaderConfig
import app.reader.PlayerNavigator
import app.reader.ReaderViewModel as TextReaderViewModel

/**
 * The reader route's view-model initializer (written from app/navigation2/NavRouteContent, kind 5):
 * the reader over the data layer, the route's book, the navigator's player (and the navigator itself) and the activity-level data layer.
 */
class RouteInitializer(
    @JvmField val route: ReaderConfig,
    @JvmField val dataLayer: ReaderViewModel,
    @JvmField val callbacks: NotificationPermissionInit?,
    @JvmField val navigator: AppNavigator,
    @JvmField val kind: Int,
) : (CreationExtras) -> TextReaderViewModel {
    /**
     * A bookmark section without a character index starts at character 0, and no section means no
     * start position. Example: section 3 with character null gives 3 to 0.
     */
    override fun invoke(extras: CreationExtras) = TextReaderViewModel(
        dataLayer, route.bookId.toBookId(), PlayerNavigator(navigator.listener, navigator),
        route.fromBookmarkSectionIndex?.let { section -> section to (route.fromBookmarkCharacterIndex ?: 0) }, callbacks,
    )
}
