package data

/** The book source that book search is built from (the data layer passes its r8.MediaLibrary); held, not called. */
interface BookRepository
