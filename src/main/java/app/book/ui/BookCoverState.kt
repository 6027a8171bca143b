package app.book.ui

import app.account.BooksProgressData
import app.coroutine.BookCollection
import bookmodels.BookId
import cymeria.models.BookMetadata
import cymeria.models.BookType

/**
 * Immutable snapshot of what a book cover screen shows; as a data class, equality covers every
 * field, so any changed value yields a new unequal state. isChecked and chapters (the loader's)
 * are the only properties with a default, so every other field must be passed explicitly. Nullable fields (bookCollection,
 * bookMetadata, librivoxBookCoverJpgUrl) must be handled when absent; the lists and maps give no
 * element types.
 */
data class BookCoverState(
    val bookId: BookId,
    val title: String,
    val author: String,
    val userDisplayName: String,
    val voted: Boolean,
    val useEnhanced: Boolean,
    val isChecked: Boolean = false,
    val narrators: List<Any?>,
    val narratorIds: List<Any?>,
    val narratorsShortString: String,
    val summary: String,
    val triggerWarning: String,
    val bookDurationInSeconds: Long,
    val downloadSucceeded: Boolean,
    val categories: List<Any?>,
    val bookCollection: BookCollection?,
    val booksProgressData: BooksProgressData,
    val bookStaticDataMapping: Map<Any?, Any?>,
    val bookProgress: Map<Any?, Any?>,
    val sameAuthorBookIds: List<Any?>,
    val sameNarratorBookIds: List<Any?>,
    val firstNarratorName: String,
    val isOffline: Boolean,
    val ownRating: Int,
    val reviews: List<Any?>,
    val ownReviewText: String,
    val ratingEnabled: Boolean,
    val numberOfRatings: Int,
    val downloadProgress: Int,
    val isPremiumUser: Boolean,
    val isEnhancedAudioAvailable: Boolean,
    val enhancedAudioIsAvailableAndUserIsNotPremium: Boolean,
    val shouldShowRemasterDialogIfNotShownYet: Boolean,
    val formattedPricePerMonthSentence: String,
    val freeTrialLength: String,
    val type: BookType,
    val coverDesigner: String,
    val bookMetadata: BookMetadata?,
    val librivoxBookCoverJpgUrl: String?,
    val librivoxCoverJpgUrlMapping: Map<Any?, Any?>,
    val sharedBoundsPrefix: String,
    val chapters: List<Any?> = listOf<Any>(),
)
