package app.library

/** A tab's left offset and width: the category screen's chip placement, under the library's name. */
typealias StatusPosition = app.books.screen.ChipPosition
