/*
 * Renames the library store's fields and the catalogue's file flows for ContentUpdateCollector. It
 * also wraps the collector in a suspend function type, so that a store job can be launched by its
 * kind number.
 */
package app.account

import app.bookdata.BookRepository
import cymeria.models.BooksMetadata
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The data layer's library store (app.book2.UserBookLists) and its five jobs, under the names the
// data layer and ContentUpdateCollector/ContentUpdateHandler give them.

typealias LibraryStore = app.book2.UserBookLists

/** The store's metadata mapping under the name the data layer builds it by. */
typealias ProgressMap = BookMetadataMapping

/**
 * Each store property forwards to the store's field of another name and is read again on every
 * access.
 */
val LibraryStore.repository: BookRepository get() = source
val LibraryStore.userRepository: UserRepository get() = preferences
val LibraryStore.storeConfigState get() = storeConfig
val LibraryStore.embeddingsState get() = bookLists
val LibraryStore.featuredState get() = featured
val LibraryStore.initializedState get() = isLoading

// The catalogue repository's files as the collector subscribes to them.
val BookRepository.carouselsFlow get() = bookstoreConfigState.dataFlow
/**
 * These three and carouselsFlow each return the dataFlow of one catalogue file state.
 */
val BookRepository.embeddingsFlow get() = bookEmbeddingsState.dataFlow
val BookRepository.featuredFlow get() = featuredTodayState.dataFlow
val BookRepository.booksMetadataFlow get() = booksMetadataState.dataFlow

/**
 * The metadata file's books, under the collector's name.
 */
val BooksMetadata.books get() = booksMetadata

/** The store's job of [kind] (0-4): the collector of the same type, for as long as its flow emits. */
class LibraryStoreTask(
    @JvmField val store: LibraryStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each run builds a new ContentUpdateCollector for this store and kind, and suspends while it
     * collects.
     */
    override suspend fun invoke(scope: CoroutineScope) = ContentUpdateCollector(store, kind).collect()
}
