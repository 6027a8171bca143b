/*
 * Runs one long collection per job kind on the home view model's scope, each copying one
 * data-layer stream into the shared ModelRequest state. Every kind writes through update, whose
 * change copies a single field, so jobs running at once keep each other's writes. Kind 6 reads the
 * state itself and derives the featured title from fields that kinds 3 and 4 fill. Unknown kinds
 * return at once.
 */
package app.ui

import app.book2.coverUrls
import app.fetch.idString
import app.fetch.state
import app.book.ui.state as progressData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The home view model's (SessionViewModel3) fill jobs, which it launches on its scope by [kind];
 * each one fills one part of its state ([ModelRequest]) from the data layer's parts, for as long as
 * the view model lives. Which kind fills which part is not in the source: the order is chosen.
 * Kind 0: the premium state (through the view model's premium write); 1: the user's books and
 * each one's progress (continue listening); 2: the books' cover URLs (a LibriVox book's from its
 * feed, a catalogue book's the bucket's image, as its page takes it); 3: each book's static data;
 * 4: the featured book's id and text; 5: the bookstore config ("Our Recommendations" reshuffled
 * daily); 6: the featured book's title, from its static data; 7: the catalogue has loaded; 8: the category rows (the genres repository's
 * carousel). Kind 9 fills nothing that a reader of the state shows (its part is not known).
 */
class FetchContinuation(
    @JvmField val model: SessionViewModel3,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dataLayer = model.container
        val books = dataLayer.staticDataRepository
        val state = model.mutableState
        // MutableStateFlow.update may rerun its lambda when another job writes first, so each
        // change must be a pure copy of the given value.
        @Suppress("UNCHECKED_CAST")
        fun update(change: (ModelRequest) -> ModelRequest) = state.update { change(it as ModelRequest) }
        when (kind) {
            // Hands each premium state to the view model's own write, rather than copying it into
            // the state here.
            0 -> model.bookRepository.state.collect { model.`_̍`(it) }
            // The user's books and each one's progress (percentage, time left, title, author, length): My books' mapper's.
            1 -> books.progressData.collect { progress -> update { it.copy(cache = progress) } }
            // Keys become id strings, so covers use the same key form as bookStatics.
            2 -> books.coverUrls.collect { covers -> update { it.copy(covers = covers.mapKeys { entry -> entry.key.idString() }) } }
            // Each book's static data (its processed metadata, as the category rows read it) by its id.
            3 -> books.processedMetadata.collect { statics ->
                update { it.copy(bookStatics = statics.entries.associate { (id, processed) -> id.idString() to app.book2.BookStaticData(processed, null, null) }) }
            }
            // 4, 5 and 7 read the data layer's library store, which its jobs fill from the catalogue.
            4 -> books.store.featured.collect { featured ->
                update { it.copy(selectedBookId = featured.bookId, featuredText = featured.content) }
            }
            5 -> books.store.storeConfig.collect { config -> update { it.copy(config = config) } }
            // Example: with selectedBookId "b1" and bookStatics["b1"] titled "X" while bookTitle
            // is empty, this writes "X"; the next emission finds them equal and writes nothing.
            6 -> state.collect { current ->
                val request = current as ModelRequest
                // Skips this emission while the featured book has no static data or no title,
                // leaving bookTitle as it was.
                val title = (request.bookStatics[request.selectedBookId] as app.book2.BookStaticData?)?.processedMetadata?.metadata?.title ?: return@collect
                if (title != request.bookTitle) update { it.copy(bookTitle = title) }
            }
            7 -> books.store.isLoading.collect { loaded -> update { it.copy(loaded = loaded) } }
            8 -> dataLayer.genresRepository.carouselState.collect { genres -> update { it.copy(genres = genres) } }
            else -> {}
        }
    }
}
