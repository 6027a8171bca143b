package app.book2

/**
 * The static-data repository (this package's BookRepository) under the name the media-player
 * repository takes it by (the data layer hands it the same object as BookStaticDataRepository).
 */
typealias BookStore = BookRepository
