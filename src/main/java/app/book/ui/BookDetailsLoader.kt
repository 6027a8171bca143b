/*
 * Routes each value collected from a flow into the book details view model's state, and the
 * instance's kind decides which fields the value overwrites. Most kinds cast the value and copy it
 * into one field. Kind 6 receives a Quadruple and rebuilds most of the page through loadBookData.
 * That method looks up the book in a map of static data, derives the premium and contest flags,
 * gathers other books by the same author and narrator, loads chapters and genres, and writes all
 * of it in one state update. Every write goes through MutableStateFlow.update, so writers in
 * different coroutines each replace only the fields they copy.
 */
package app.book.ui

import DS.CacheSource
import app.account.BooksProgressData
import app.account.DownloadProgress
import app.account.GenresHierarchyProcessed
import app.book2.BookStaticData
import applog.AppLog
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import app.book.BookStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.logDebug
import sorting.EntryComparator

// `kind` selects which part of the view model state the collected value updates.
class BookDetailsLoader(val viewModel: BookDetailsViewModel, val kind: Int) :
    FlowCollector<Any?> {

    /**
     * Each branch casts the value to the type its kind expects, so a value of any other type
     * throws. Only kind 4 accepts null, and a null there clears bookStatusType.
     */
    override suspend fun emit(state: Any?) {
        when (kind) {
            0 -> {
                val impression = state as Boolean
                viewModel.state.update { it.copy(isActive = impression) }
            }

            1 -> {
                val row = state as String
                viewModel.state.update { it.copy(contentId = row) }
            }

            2 -> {
                val batch = state as Map<*, *>
                // The map is keyed by the LibriVox id as a string. Casting book throws if this
                // view model's book is not a BookIdLibrivoxId, and a missing key leaves bookIdUrl
                // unchanged.
                val url = batch[(viewModel.book as BookIdLibrivoxId).librivoxId.toString()] as String?
                AppLog.d("CurrentBookId", "Book Id url: $url")

                url?.let { bookIdUrl ->
                    viewModel.state.update { it.copy(bookIdUrl = bookIdUrl) }
                }
            }

            3 -> {
                val id = state as Map<*, *>
                viewModel.state.update {
                    // A book with no entry in the progress map shows 0 percent.
                    it.copy(
                        downloadProgress = (id[viewModel.book.id] as DownloadProgress?)?.progressInPercent ?: 0)
                }
            }

            4 -> {
                val event = state as BookStatus?
                viewModel.state.update { it.copy(bookStatusType = event?.bookType) }
            }

            5 -> {
                val knightInfo = state as Map<*, *>
                viewModel.state.update { it.copy(additionalData = knightInfo) }
            }

            6 -> {
                val data = state as Quadruple
                loadBookData(data)
            }

            else -> {
                // Reached for kind 7 and for any kind outside 0 to 6, including negative values.
                val item = state as String
                viewModel.state.update { it.copy(savedNotes = item) }
            }
        }
    }

    /**
     * Expects the Quadruple in this order: progress data, cache source, static data map keyed by
     * the book id as a string, then the genre hierarchy.
     */
    suspend fun loadBookData(rowData: Quadruple) {
        val dataLayer = viewModel.dataLayer
        val id = viewModel.book
        val data = rowData.first as BooksProgressData
        val value = rowData.second as CacheSource
        @Suppress("UNCHECKED_CAST")
        val progressMap = rowData.third as Map<String, BookStaticData>
        val user = rowData.fourth as GenresHierarchyProcessed
        // Returns without touching state when the book has no entry in the static data map, so the
        // page keeps its placeholder fields.
        val row = progressMap[id.id.toString()] ?: return
        val button = row.processedMetadata
        val book = button.metadata
        viewModel.logDebug("received book metadata: $book")
        val reviews = row.descriptionAndReviews
        val onClick = book.isContestBook
        val isPremium = android.support.v4.media.session.b_2.O(value.source.value)
        // For example, a contest book that is not premium shows the warning until the book flag
        // for this id is set. isShareable ignores that flag, so the download promo button stays on
        // even after the flag is set.
        val isWarningNeeded = !isPremium && onClick && !dataLayer.bookFlags.isBookFlagSet(id)
        val isShareable = !isPremium && onClick

        var authBy: List<String> = listOf()
        // The same-author list is built only for BookIdId books. Matching entries are sorted with
        // EntryComparator(12) and reduced to their keys, and the current id is then removed.
        if (id is BookIdId) {
            // Only books whose key is not numeric take part.
            val extraParams = progressMap.filterKeys { it.toIntOrNull() == null }
            val mapping =
                extraParams.filterValues { it.processedMetadata.metadata.author == book.author }
            authBy = mapping.entries.toList().sortedWith(EntryComparator(12)).map { it.key }.minus(id.id)
        }

        val authenticator = book.narratorsIds.getOrNull(0)
        val narratedBy =
            (button.narrators)?.getOrNull(0)

        var narratedBy2: List<String> = listOf()
        // The same-narrator list needs both a first narrator id in the metadata and a first
        // narrator name. Candidates are books whose narratorsIds contain that id; they are sorted
        // with EntryComparator(13), and the current book's key is dropped.
        if (authenticator != null && narratedBy != null) {
            val extraParams = progressMap.filterKeys { it.toIntOrNull() == null }
            val mapping =
                extraParams.filterValues { authenticator in it.processedMetadata.metadata.narratorsIds }
            narratedBy2 = mapping.entries.toList().sortedWith(EntryComparator(13)).map { it.key }.minus(id.id.toString())
        }

        val entityId = id.id
        // Chapters and genres are loaded before the state update, so all page fields reach the UI
        // in a single emission.
        val chapters = viewModel.bookRepository.chapterLoader.loadChapters(entityId)
        // The book's genres (its categories, then their sub-categories), its page's genre chips.
        val categories = dataLayer.genresRepository.getGenresFor(id.id.toString())

        // A single atomic update writes every derived field. Fields set by other kinds, such as
        // downloadProgress or savedNotes, are carried over from the current state by copy.
        viewModel.state.update {
            val narrators = row.processedMetadata.narrators
            it.copy(
                title = book.title,
                author = book.author,
                narrators = narrators ?: listOf(),
                narratorsIds = row.processedMetadata.metadata.narratorsIds,
                narratorsShortString = if (!narrators.isNullOrEmpty()) {
                    // For example, ["A", "B"] gives "A, ...", ["A"] gives "A", and a null or empty
                    // list gives "".
                    if (narrators.size == 1) narrators[0] else narrators[0] + ", ..."
                } else {
                    ""
                },
                description = reviews?.description ?: "",
                summary = reviews?.summary ?: "",
                duration = book.duration,
                chapters = chapters,
                booksProgress = data,
                allBooks = progressMap,
                authorBooks = authBy.map { key -> BookIdId(key) },
                narratorBooks = narratedBy2.map { key -> BookIdId(key) },
                mainNarrator = narrators?.getOrNull(0) ?: "",
                reviews = if (reviews == null) {
                    // A book with no description-and-reviews record gets no reviews and an empty
                    // description and summary.
                    listOf()
                } else {
                    // The current user's own reviews are filtered out, so every ReviewData built
                    // here has verified false.
                    val ownUserId = dataLayer.userSession.currentUserId()
                    reviews.reviewList
                        .filter { review -> review.userId != ownUserId }
                        .map { review -> ReviewData(review.username, review.rating, review.text, false) }
                },
                chapterCount = book.chapterCount,
                isPremium = isPremium,
                isContestBook = onClick,
                showDownloadPromoButton = isShareable,
                triggerWarning = isWarningNeeded,
                bookType = book.type,
                categories = categories,
                subtitle = book.subtitle,
                metadata = book
            )
        }
    }
}
