/*
 * Holds the reviews screen state for one book and starts the work that fills it. The rating store,
 * user repository, review repository and premium checker are read from the data layer once, at
 * construction. The state starts from placeholders: empty strings and lists, ownRating -1, and no
 * metadata or average. It launches one SuspendBlock and four ReviewsLoader coroutines in
 * viewModelScope, and each loader collects one source into reviewsFlow.
 */
package app.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bookmodels.BookId
import app.coroutine.SuspendBlock
import app.coroutine.launch
import app.data.RatingStore
import app.account.UserRepository
import app.flow3.PremiumChecker
import app.library.ReviewRepository
import app.data.DataLayer as ReaderViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReviewsViewModel(
    val bookId: BookId,
    val dataLayer: ReaderViewModel
) : ViewModel() {

    val ratingStore: RatingStore = dataLayer.ratingStore
    val userRepository: UserRepository = dataLayer.userRepository
    /**
     * The cast throws ClassCastException if services.premiumChecker is not a PremiumChecker.
     */
    val premiumChecker: PremiumChecker = dataLayer.services.premiumChecker as PremiumChecker
    @JvmField val reviewRepository: ReviewRepository = dataLayer.reviewRepository

    /**
     * The public field lets ReviewsStateUpdater write the flow directly, while the screen observes
     * the read-only uiState view of it.
     */
    @JvmField val reviewsFlow = MutableStateFlow(
        ReviewsState(
            bookId = bookId,
            title = "",
            author = "",
            isAllowedToRate = true,
            userDisplayName = "",
            reviews = emptyList(),
            ratingStarsCount = SearchResult(),
            numberOfRatings = 0,
            isPremiumUser = false,
            bookMetadata = null,
            ownRating = -1,
            isRatingEnabled = false,
            ownReviewText = "",
            bookAverageRating = null
        )
    )
    val uiState: StateFlow<ReviewsState> = reviewsFlow.asStateFlow()

    init {
        viewModelScope.launch(block = SuspendBlock(this, null, 8))
        // The loaders run concurrently and may emit in any order. The compareAndSet loops make
        // each write apply to whatever state is current.
        viewModelScope.launch(block = ReviewsLoader(this, 3))
        viewModelScope.launch(block = ReviewsLoader(this, 0))
        viewModelScope.launch(block = ReviewsLoader(this, 1))
        viewModelScope.launch(block = ReviewsLoader(this, 2))
    }
}
