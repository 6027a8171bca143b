/*
 * Maps the names that the book page's load jobs and its collector read onto the details view
 * model, the data layer and the catalogue repository, as typealiases and extension members. Most
 * are plain renames that read the host's current value on every access. A few build flows. fileMap
 * and state combine the repository's metadata with its descriptions and texts, or with the status
 * rows, and recompute whenever any input emits. storage emits, at each premium change, a
 * CacheSource built around the premium flow itself. The BookCoverState.copy overload maps the
 * loader's field names onto the state's own.
 */
package app.book.ui

import DS.CacheSource
import app.account.BooksProgressData
import app.account.DownloadProgress
import app.account.GenresRepository
import app.account.UserRepository
import app.book.BookStatus
import app.book2.BookStaticData
import app.book2.BookStaticDataRepository
import app.book2.UserBookLists
import app.bookdetail.mergeBookData
import app.coroutine.BookCollection
import app.coroutine.BookFlag
import app.coroutine.BooksLoadLambda
import app.fetch.ReaderViewModel
import app.fetch.idString
import app.flow3.PremiumChecker
import app.flow3.PremiumState
import app.viewmodel.BookViewModel
import bookmodels.BookId
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import cymeria.models.BookMetadata
import cymeria.models.BookType
import cymeria.models.Review
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

// The names that the page's jobs (PageLoadCoroutine) and its collector (BookDetailsLoader) read:
// the details view model's parts and the data layer's, under other names.

/** The page's collector under the name the jobs build it by. */
typealias ReaderCollector = BookDetailsLoader

/** The combine's transform of job 7: the four values as one Quadruple. */
typealias CombineTransform = ResultCoroutine

// The view model (the jobs' host, FetchConfig) under the jobs' names.
val FetchConfig.viewModel: ReaderViewModel get() = dataLayer
/**
 * The page's book. Like the other getters here, it reads the host on every access, so nothing is
 * captured when the page is built.
 */
val FetchConfig.bookId: BookId get() = book
val FetchConfig.uiState get() = state

/** The user's progress data (job 7's first value), from the catalogue's data. */
val FetchConfig.player: BookStaticDataRepository get() = dataLayer.staticDataRepository

/** The book's row of the user database (job 5): the user's book lists, read from that database. */
val FetchConfig.bookViewModel: UserBookLists get() = dataLayer.staticDataRepository.store
/**
 * Each change of the status map yields this book's row, or null while the table has none. Because
 * map does not drop equal values, the same row is emitted again whenever another book's row
 * changes.
 */
fun UserBookLists.bookFlow(book: BookId): Flow<BookStatus?> = statuses.map { it[book] }

/**
 * The book's download progress (job 4) is BookProgressTracker's (app/account, another version of
 * the tracker, out of the build); nothing in the build reports one, so the map stays empty.
 */
object DownloadProgressSource {
    /**
     * Keyed by id text. Being one object, a single flow serves every page, and it starts empty, so
     * a book with no entry has no progress to show.
     */
    val book = MutableStateFlow(emptyMap<String, DownloadProgress>())
}
val FetchConfig.metadata get() = DownloadProgressSource

/**
 * The catalogue's genres (job 7's fourth value): the genres repository's category rows, so the
 * book's genres (the state's categories) are read again once the genres have loaded.
 */
val FetchConfig.session get() = dataLayer.genresRepository
/**
 * An identity getter: session.queue is the genres repository itself, so job code reaches it under
 * either name.
 */
val GenresRepository.queue get() = this
val GenresRepository.state get() = carouselState

// The data layer's parts under the jobs' names.
/** The user database of the add and remove jobs (BooksLoadLambda). */
val ReaderViewModel.repository: BookViewModel get() = progressCoordinator
/** The catalogue's data: covers, descriptions, books on the device. */
val ReaderViewModel.dataCenter: BookStaticDataRepository get() = staticDataRepository
/** The premium repository, which holds the premium state and the plan's two texts. */
val ReaderViewModel.playback: PremiumChecker get() = accountRepository
/**
 * bookFlags and userSession are the same preferences repository under two names, so a flag set
 * through one is seen through the other.
 */
val ReaderViewModel.bookFlags: UserRepository get() = preferences
val ReaderViewModel.userSession: UserRepository get() = preferences

/**
 * An identity getter, like queue: the premium repository answers for the content repository too.
 */
val PremiumChecker.bookContentRepository: PremiumChecker get() = this
/** Jobs 1 and 9: the premium repository's two texts (nothing in the build writes them yet). */
@Suppress("UNCHECKED_CAST")
val PremiumChecker.contentState get() = sideEffects as StateFlow<String>
/**
 * As with contentState, the cast to StateFlow is checked when the getter runs, but the String
 * element type is not. So appScope must be a StateFlow of text, or the failure shows only where a
 * value is used as text.
 */
@Suppress("UNCHECKED_CAST")
val PremiumChecker.currentTrack get() = appScope as StateFlow<String>
/** Job 7's second value: the premium state, again at each change. */
@Suppress("UNCHECKED_CAST")
val PremiumChecker.storage: Flow<CacheSource> get() = (premiumState as StateFlow<PremiumState>).let { premium -> premium.map { CacheSource(premium) } }

/** BooksLoadLambda of the jobs' other version, which passes a continuation too. */
fun BooksLoadLambda(catServices: BookViewModel, bookId: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?, i: Int) =
    BooksLoadLambda(catServices, bookId, i)

/**
 * Gives the id as text through idString, the same text that keys fileMap's map, so an id read here
 * finds its book there.
 */
fun BookId.getId(): String = idString()

/**
 * A LibriVox cover request goes out as the repository's full-text announcement for that book; no
 * separate cover call is made.
 */
fun BookStaticDataRepository.enqueueLibrivoxCoverRequest(book: BookIdLibrivoxId) = announceFullTextRequest(book)

/** The LibriVox cover URLs by the book's number as text, as the page's readers look them up. */
val BookStaticDataRepository.librivoxData get() = librivoxCoverUrls.map { urls -> urls.mapKeys { it.key.librivoxId.toString() } }

/** Whether the book is being listened to in a preview: nothing in the build plays one. */
val BookStaticDataRepository.preview get() = flowOf(false)

/** Requests the book's description and reviews. */
fun BookStaticDataRepository.loadBook(book: BookId) = enqueueBookRequest(book)

/** The catalogue's books by id as text, each with its description and reviews (job 7's third value). */
val BookStaticDataRepository.fileMap: Flow<Map<String, BookStaticData>>
    get() = combine(processedMetadata, bookMetadata, bookFullTexts) { processed, descriptions, texts ->
        mergeBookData(processed.mapKeys { it.key.idString() }, descriptions.mapKeys { it.key.idString() }, texts.mapKeys { it.key.idString() })
    }

/** The user's progress data (job 7's first value): MyBooksMapper over the user's book rows and the catalogue's books. */
val BookStaticDataRepository.state: Flow<BooksProgressData>
    get() = combine(store.statuses, processedMetadata, bookMetadata) { statuses, processed, descriptions ->
        val books = processed.mapValues { (id, metadata) -> BookStaticData(metadata, descriptions[id], null) }
        // The mapper gets null as its third argument, and each book's static data is built with
        // its third field null. The flow does not watch bookFullTexts, so it does not recompute
        // when a text arrives, unlike fileMap. The cast throws at once if the mapper returns
        // another type.
        app.account.MyBooksMapper(this).invoke(statuses, books, null) as BooksProgressData
    }

/** A book downloaded for listening offline. */
fun BookStaticDataRepository.isAvailableOffline(book: BookIdId) = book in downloadedBooks.value

/**
 * An identity getter: the repository itself loads chapters, through loadChapters below.
 */
val BookStaticDataRepository.chapterLoader get() = this

/** The book's chapters: the sections of its text. */
suspend fun BookStaticDataRepository.loadChapters(id: Any): List<Any?> =
    requestFullText(if (id is Long) BookIdLibrivoxId(id) else BookIdId(id.toString()))?.sections.orEmpty()

/** The enhanced-audio prompt's flag: whether the prompt was shown for the book. */
fun UserRepository.isBookFlagSet(book: BookId) = isBookFlagSet(BookFlag.HAS_SHOWN_REMASTERED_PROMPT, book.idString())

/** The book's shelf in its user database row. */
internal val BookStatus.bookType: BookCollection? get() = book_collection

// The book's metadata under the loader's names.
val BookMetadata.duration get() = durationInSeconds
val BookMetadata.chapterCount get() = numberOfRatings
val BookMetadata.subtitle get() = coverDesigner

// The catalogue keeps each review as a string, the JSON of a Review (as app/reviews reads it).
private val reviewJson = Json { ignoreUnknownKeys = true }
/**
 * Decodes on every read, so each of the getters below parses the string again. A string that is
 * not a Review's JSON throws from decodeFromString, while ignoreUnknownKeys lets extra fields in
 * the stored JSON through.
 */
private val String.review: Review get() = reviewJson.decodeFromString(Review.serializer(), this)
/** The book's trigger warning, which the loader reads as its description. */
val app.book2.BookDescriptionAndReviews.description get() = triggerWarning
/**
 * The reviews stay as JSON strings; the String getters below (userId, username, rating, text) pull
 * fields out of each one.
 */
val app.book2.BookDescriptionAndReviews.reviewList get() = reviews
/**
 * Each of these four decodes the whole string anew, so reading all four fields of one review
 * parses it four times.
 */
internal val String.userId get() = review.anonymizedUserId
internal val String.username get() = review.displayName
internal val String.rating get() = review.ratingValue
internal val String.text get() = review.reviewText

/** The state with the loader's names for its fields; each left out keeps its value. */
@Suppress("UNCHECKED_CAST")
fun BookCoverState.copy(
    isActive: Boolean = downloadSucceeded,
    contentId: String = formattedPricePerMonthSentence,
    bookIdUrl: String? = librivoxBookCoverJpgUrl,
    bookStatusType: BookCollection? = bookCollection,
    additionalData: Map<*, *> = librivoxCoverJpgUrlMapping,
    savedNotes: String = freeTrialLength,
    title: String = this.title,
    author: String = this.author,
    narrators: List<Any?> = this.narrators,
    narratorsIds: List<Any?> = narratorIds,
    narratorsShortString: String = this.narratorsShortString,
    description: String = this.triggerWarning,
    summary: String = this.summary,
    duration: Long = bookDurationInSeconds,
    chapters: List<Any?> = this.chapters,
    booksProgress: BooksProgressData = booksProgressData,
    allBooks: Map<*, *> = bookStaticDataMapping,
    authorBooks: List<Any?> = sameAuthorBookIds,
    narratorBooks: List<Any?> = sameNarratorBookIds,
    mainNarrator: String = firstNarratorName,
    reviews: List<Any?> = this.reviews,
    chapterCount: Int = numberOfRatings,
    isPremium: Boolean = isPremiumUser,
    isContestBook: Boolean = isEnhancedAudioAvailable,
    showDownloadPromoButton: Boolean = enhancedAudioIsAvailableAndUserIsNotPremium,
    triggerWarning: Boolean = shouldShowRemasterDialogIfNotShownYet,
    bookType: BookType = type,
    subtitle: String = coverDesigner,
    metadata: BookMetadata? = bookMetadata,
    categories: List<Any?> = this.categories,
) = copy(
    downloadSucceeded = isActive,
    formattedPricePerMonthSentence = contentId,
    librivoxBookCoverJpgUrl = bookIdUrl,
    bookCollection = bookStatusType,
    librivoxCoverJpgUrlMapping = additionalData as Map<Any?, Any?>,
    freeTrialLength = savedNotes,
    title = title,
    author = author,
    narrators = narrators,
    narratorIds = narratorsIds,
    narratorsShortString = narratorsShortString,
    summary = summary,
    triggerWarning = description,
    bookDurationInSeconds = duration,
    chapters = chapters,
    booksProgressData = booksProgress,
    bookStaticDataMapping = allBooks as Map<Any?, Any?>,
    sameAuthorBookIds = authorBooks,
    sameNarratorBookIds = narratorBooks,
    firstNarratorName = mainNarrator,
    reviews = reviews,
    numberOfRatings = chapterCount,
    isPremiumUser = isPremium,
    isEnhancedAudioAvailable = isContestBook,
    enhancedAudioIsAvailableAndUserIsNotPremium = showDownloadPromoButton,
    shouldShowRemasterDialogIfNotShownYet = triggerWarning,
    type = bookType,
    coverDesigner = subtitle,
    bookMetadata = metadata,
    categories = categories,
)
