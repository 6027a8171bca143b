/*
 * Keeps the review UI state for one book in sync with stored user data, the book repository and
 * the account store. It does this through five collectors launched in viewModelScope at
 * construction, which are cancelled when the ViewModel is cleared. setRating and updateReviewText
 * change the UI state first and then write through to userBookData. Three collectors and both
 * setters write ownRating or ownReviewText, so whichever writes last wins.
 */
package app.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bookmodels.BookId
import app.data.DataLayer
import app.data.keys.StringKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WriteReviewViewModel(
    val bookId: BookId,
    currentRatingScore: Double,
    val dataLayer: DataLayer,
) : ViewModel() {
    val userBookData = dataLayer.userBookData
    val accountStore = dataLayer.accountStore
    val bookRepository = dataLayer.bookRepository
    /**
     * The initial ownRating is -1, and the screen's delete check (ownRating > 0) treats it as no
     * rating until a stored value arrives.
     */
    val mutableUiState = MutableStateFlow(WriteReviewState(bookId, "", "", currentRatingScore, "", -1))
    val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            userBookData.ratings.collect { ratings ->
                val rating = ratings[bookId.value]
                // A missing entry leaves the current value untouched, so a book absent from the
                // map never resets ownRating.
                if (rating != null) {
                    mutableUiState.update { it.copy(ownRating = rating) }
                }
            }
        }
        viewModelScope.launch {
            userBookData.reviewTexts.collect { reviewTexts ->
                val text = reviewTexts[bookId.value]
                if (text != null) {
                    mutableUiState.update { it.copy(ownReviewText = text) }
                }
            }
        }
        viewModelScope.launch {
            // Reload the stored review whenever the user data changes
            userBookData.updates.collect {
                // MutableStateFlow.update can rerun its lambda when there is contention, so both
                // stored reads here may run more than once per emission.
                mutableUiState.update {
                    val rating = userBookData.getRating(bookId)
                    it.copy(
                        ownReviewText = userBookData.getString(StringKey.REVIEW_TEXT, bookId.value),
                        ownRating = rating
                    )
                }
            }
        }
        viewModelScope.launch {
            // The books flow is collected only after requestBook returns, in this same coroutine.
            bookRepository.requestBook(bookId)
            bookRepository.books.collect { books ->
                val entry = books[bookId.value]
                if (entry != null) {
                    mutableUiState.update { it.copy(title = entry.book.metadata.title) }
                }
            }
        }
        viewModelScope.launch {
            accountStore.displayName.collect { name ->
                mutableUiState.update { it.copy(userDisplayName = name) }
            }
        }
    }

    /**
     * The delete action calls this with 0.
     */
    fun setRating(rating: Int) {
        mutableUiState.update { it.copy(ownRating = rating) }
        userBookData.setRating(bookId.value, rating)
    }

    fun updateReviewText(newValue: String) {
        mutableUiState.update { it.copy(ownReviewText = newValue) }
        // Nothing is stored without a user id
        val userId = accountStore.userId() ?: return
        val id = bookId.value
        userBookData.setReviewText(id, newValue)
        // The user id is stored under ANONYMOUS_USER_ID, keyed by book id, next to the review
        // text.
        userBookData.putString(StringKey.ANONYMOUS_USER_ID, id, userId)
    }
}
