package app.book2

/**
 * The static-data repository (this package's BookRepository) under the name the media-player
 * repository takes it by (the data layer hands it the same object as BookStaticDataRepository).
 */
typealias BookStore = BookRepository

/**
 * Each book's cover URL: a LibriVox book's from its feed, a catalogue book's the bucket's image (as
 * its page, app/theme's CoverUrlLoader, takes it). Home's rows and the search's results read it.
 */
val BookRepository.coverUrls: kotlinx.coroutines.flow.Flow<Map<bookmodels.BookId, String>>
    get() = kotlinx.coroutines.flow.combine(librivoxCoverUrls, processedMetadata) { librivox, statics ->
        statics.keys.filterIsInstance<bookmodels.BookIdId>().associateWith { app.bookdata.highResImageUrl(it) } + librivox
    }
