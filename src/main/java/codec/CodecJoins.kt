package codec

/** The repository that MyBooksMapper is built with (it keeps it and reads nothing of it): the catalogue's data. */
typealias CodecRegistry = app.book2.BookStaticDataRepository
