/*
 * Takes the values of one repository flow and writes them into the matching state on the
 * dependencies; handlerType decides how each value is cast and where it goes. A store config has
 * its "Our Recommendations" carousel reordered with a day-seeded shuffle before it is published.
 * Embeddings and featured items are stored as they are. Books metadata is indexed by book id and
 * passed to updateBookMetadataMapping on an IO coroutine. Every other type sets the initialized
 * flag. Null values are skipped in every branch but the last, which casts straight to Boolean.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.account

import app.book2.UserBookLists as PlaybackDependencies
import app.coroutine.SettingKey
import bookmodels.BookEmbeddings
import cymeria.models.BookStoreConfig
import cymeria.models.BooksMetadata
import cymeria.models.FeaturedToday
import debug.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.random.Random

class ContentUpdateHandler(val dependencies: PlaybackDependencies, val handlerType: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (handlerType) {
            0 -> {
                value?.let {
                    val updatedCarousels = value as BookStoreConfig
                    val updatedBookCarousels = updatedCarousels.bookCarousels.map { bookCarousel ->
                        var updatedCarousel = bookCarousel
                        // Only a carousel with this name, matched without regard to case, that
                        // holds at least two ids is reordered. Every other carousel passes through
                        // unchanged.
                        if (bookCarousel.name.equals("Our Recommendations", ignoreCase = true) && bookCarousel.bookIds.size > 1) {
                            var dayOfYear = 0
                            try {
                                val now = Clock.System.now()
                                // Day of year in UTC, from 1 to 366, so every device uses the same
                                // seed on the same UTC day. With the same ids it gets the same
                                // order.
                                dayOfYear = now.toLocalDateTime(TimeZone.UTC).dayOfYear
                            } catch (e: Error) {
                                // the seed stays 0
                            }
                            // seeded with the day of the year, so the order changes once a day
                            val random = Random(dayOfYear)
                            val storedSettings = (dependencies.userRepository as UserRepository)
                            // An unset counter reads as 0, so a user with no stored visits gets
                            // the pinned-first ordering.
                            val visitsCount = storedSettings.getIntSetting(SettingKey.VISIT_COUNTER, 0)
                            // Counts from 0 to 5 keep the first book pinned, and from 6 on the
                            // whole list is shuffled. Example: ids [a, b, c, d] with 3 visits give
                            // a first, then b, c and d in the day's order.
                            val bookIds = if (visitsCount < 6) {
                                // the first book keeps its place, only the rest is shuffled
                                val firstBookId = bookCarousel.bookIds.first()
                                val bookIds = bookCarousel.bookIds.drop(1).shuffled(random)
                                listOf(firstBookId) + bookIds
                            } else {
                                bookCarousel.bookIds.shuffled(random)
                            }
                            // copy keeps every other field of the carousel and swaps in only the
                            // reordered ids.
                            updatedCarousel = bookCarousel.copy(bookIds = bookIds)
                        }
                        updatedCarousel
                    }
                    val storeConfigState = dependencies.storeConfigState as MutableStateFlow<BookStoreConfig?>
                    // The new config is built from the processed carousels and the incoming
                    // bookIdsToDuration map.
                    val newStoreConfig = BookStoreConfig(
                        bookCarousels = updatedBookCarousels,
                        bookIdsToDuration = updatedCarousels.bookIdsToDuration
                    )
                    // Publishing replaces the whole config. StateFlow collectors are told only if
                    // the new value is not equal to the current one.
                    storeConfigState.value = newStoreConfig
                }
            }
            1 -> {
                val embeddings = value as BookEmbeddings?
                if (embeddings != null) {
                    (dependencies.embeddingsState as MutableStateFlow<BookEmbeddings?>).value = embeddings
                }
            }
            2 -> {
                val featured = value as FeaturedToday?
                if (featured != null) {
                    (dependencies.featuredState as MutableStateFlow<FeaturedToday?>).value = featured
                }
            }
            3 -> {
                val booksMetadata = value as BooksMetadata?
                if (booksMetadata != null) {
                    dependencies.logDebug("Starting to recompute book metadata mapping.")
                    // associateBy keeps the last entry when two books share a bookId.
                    val metadataById = booksMetadata.books.associateBy { it.bookId }
                    // HashMap(...) copies the entries into a new map before they are wrapped.
                    val mapping = BookMetadataMapping(HashMap(metadataById))
                    val scope = dependencies.scope as CoroutineScope
                    // The update runs on Dispatchers.IO in the dependencies' scope, so emit
                    // returns before it is done. A later metadata emission can start a second
                    // update while the first is still running.
                    scope.launch(Dispatchers.IO) {
                        dependencies.updateBookMetadataMapping(mapping)
                    }
                }
            }
            else -> {
                // Type 4 and any other type not matched above land here, and the value must be a
                // Boolean.
                val initialized = value as Boolean
                (dependencies.initializedState as MutableStateFlow<Boolean>).value = initialized
            }
        }
    }
}
