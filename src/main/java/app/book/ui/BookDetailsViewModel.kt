/*
 * Holds the state of one book's details page in a MutableStateFlow and starts the coroutines that
 * fill it. The state begins with placeholder values. The saved per-book settings and the login
 * status are then written in, and an analytics event records that the page was opened. Every
 * writer changes the state only through update, and the UI reads it through the read-only
 * stateHolder. All launched work runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package app.book.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.account.BooksProgressData
import bookmodels.BookId
import bookmodels.BookIdLibrivoxId
import cymeria.models.BookType
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import settings.BooleanSettingKey
import settings.IntSettingKey
import settings.StringSettingKey

class BookDetailsViewModel(
    val book: BookId,
    sharedBoundsPrefix: String,
    val dataLayer: ReaderViewModel,
    val activityLevelDataLayer: NotificationPermissionInit?
) :
    ViewModel() {
    /**
     * Shortcuts to the shared data layer's services, used through this view model, for example
     * bookRepository in loadBookData.
     */
    val analytics = dataLayer.analytics
    val audioQueue = dataLayer.audioQueue
    val userRepository: UserRepository = dataLayer.preferences
    val progressTracker = dataLayer.sessionController
    val bookRepository = dataLayer.bookLoader
    val progressRepository = dataLayer.progressRepository

    /**
     * The BookCoverState arguments are positional, so their order must match its constructor. book
     * comes first and sharedBoundsPrefix last; the rest are empty or default values until the
     * loaders fill them.
     */
    val state = MutableStateFlow(
        BookCoverState(
            book,
            "",
            "",
            "",
            false,
            false,
            false,
            listOf(),
            listOf(),
            "",
            "",
            "",
            0,
            false,
            listOf(),
            null,
            BooksProgressData(),
            mapOf(),
            mapOf(),
            listOf(),
            listOf(),
            "",
            false,
            -1,
            listOf(),
            "",
            false,
            0,
            0,
            false,
            false,
            false,
            false,
            "",
            "",
            BookType.REGULAR,
            "",
            null,
            null,
            mapOf(),
            sharedBoundsPrefix
        )
    )

    val stateHolder = state.asStateFlow()

    /**
     * Coroutines are launched in a fixed order, and each gets this view model and a number that
     * selects its task. launch returns without waiting, so their work can interleave with the
     * synchronous steps below.
     */
    init {
        viewModelScope.launch(block = NameCoroutine(this@BookDetailsViewModel, null, 3))
        viewModelScope.launch(block = NameCoroutine(this@BookDetailsViewModel, null, 4))
        viewModelScope.launch(block = StatusCoroutine(this@BookDetailsViewModel, null, 1))

        // Settings are read by book id, so each book keeps its own vote, rating and review text.
        // update keeps any fields the launched coroutines have already written.
        state.update {
            it.copy(
                voted = userRepository.getBooleanSetting(BooleanSettingKey.VOTED, book.id),
                useEnhanced = userRepository.getBooleanSetting(BooleanSettingKey.USE_ENHANCED, book.id),
                ratingValue = userRepository.getIntSetting(IntSettingKey.RATING_VALUE, book.id),
                reviewText = userRepository.getSetting(StringSettingKey.REVIEW_TEXT, book.id),
                isLoggedIn = dataLayer.isLoggedIn()
            )
        }
        // This coroutine runs on Dispatchers.Default, off the main thread.
        viewModelScope.launch(
            Dispatchers.Default,
            block = NameCoroutine(this@BookDetailsViewModel, null, 5)
        )
        viewModelScope.launch(block = NameCoroutine(this@BookDetailsViewModel, null, 6))

        // Logged once each time the view model is created, with a fixed book_type string whatever
        // the book's own type.
        analytics.logEvent(
            mapOf(
                "book_id" to book.id,
                "book_type" to "TALEWAVE"
            ), "book_cover_opened"
        )
        viewModelScope.launch(block = NameCoroutine(this@BookDetailsViewModel, null, 7))
        viewModelScope.launch(block = NameCoroutine(this@BookDetailsViewModel, null, 8))
        viewModelScope.launch(block = NameCoroutine(this@BookDetailsViewModel, null, 9))
        viewModelScope.launch(block = NameCoroutine(this@BookDetailsViewModel, null, 1))
        // Only LibriVox books launch the coroutine with number 2.
        if (book is BookIdLibrivoxId)
            viewModelScope.launch(block = NameCoroutine(this@BookDetailsViewModel, null, 2))
    }
}
