/*
 * Combines a map of book statuses with a map of static book data into BooksProgressData. It holds
 * the ids of the books in the My Books collection, ordered by BookOrderComparator, and a
 * CacheEntry with percent done and time left for every book that has a progress fraction. invoke
 * makes a new mapper for each call, sets both maps on it and runs invokeSuspend, so the instance
 * it is called on keeps its own fields.
 */
package app.account

import app.account.mybooks.BookOrderComparator
import app.book.BookStatus
import app.book2.BookStaticData
import app.coroutine.BookCollection
import app.coroutine.bookCollection
import app.coroutine.progressFraction
import app.ui.CacheEntry
import bookmodels.BookId
import codec.CodecRegistry

internal class MyBooksMapper(val repository: CodecRegistry) : (Any?, Any?, Any?) -> Any? {

    var bookStatuses: Map<BookId, BookStatus>? = null
    var bookStaticDataMapping: Map<BookId, BookStaticData>? = null

    fun invokeSuspend(result: Any?): Any? {
        val thisC : MyBooksMapper = this;
        // Both maps must be set before this runs, or !! throws. invoke sets them first.
        val statuses: Map<BookId, BookStatus> = thisC.bookStatuses!!
        val unitOrThisValue: Map<BookId, BookStaticData> = thisC.bookStaticDataMapping!!

        val myBooks = statuses.filter { it.value.bookCollection == BookCollection.MY_BOOKS }
        val sortedMyBooks = myBooks.entries.sortedWith(BookOrderComparator()).map { it.key }
        // Progress is picked regardless of collection, so this map and the My Books list can cover
        // different books.
        val inProgressEntries = statuses.filter { it.value.progressFraction != null }

        val convertedMap = inProgressEntries.mapValues { (bookId, value) ->
            val metadata = unitOrThisValue[bookId]?.processedMetadata?.metadata
            val durationInSeconds = metadata?.durationInSeconds ?: 0L
            // Example: a fraction of 0.25 on a 4000 s book leaves 3000 s. With no metadata the
            // duration is 0, so time left is 0.
            val timeRemainingInSeconds = ((1.0 - (value.progressFraction ?: 0.0)) * durationInSeconds.toDouble()).toLong()
            // Math.rint rounds halves to even, so a fraction of 0.125 gives 12.5, which becomes
            // 12. The !! holds because only entries with a fraction reach this point.
            val percentage = Math.rint(value.progressFraction!! * 100).toInt()
            CacheEntry(
                percentage = percentage,
                timeLeftInSeconds = timeRemainingInSeconds,
                bookTitle = metadata?.title,
                bookAuthor = metadata?.author,
                bookDuration = durationInSeconds,
                bookMetadata = metadata
            )
        }
        return BooksProgressData(sortedMyBooks, convertedMap)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val mapper = MyBooksMapper(repository);
        // Unchecked casts: p1 must be the status map and p2 the static data map.
        mapper.bookStatuses = p1 as Map<BookId, BookStatus>;
        mapper.bookStaticDataMapping = p2 as Map<BookId, BookStaticData>;
        return mapper.invokeSuspend(Unit);
    }
}
