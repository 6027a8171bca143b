package r8

import app.coroutine.TaggedHolder

/** The data layer's media library (MediaLibrary(scopeHolder)), the book source that book search is built over; search holds it and calls none of its members. */
class MediaLibrary(val scopeHolder: TaggedHolder) : data.BookRepository
