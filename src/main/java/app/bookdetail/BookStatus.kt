package app.bookdetail

/** The library's status tabs, in tab order (app.library.StatusPositionTracker maps tab indexes to them). */
enum class BookStatus { NOT_STARTED, IN_PROGRESS, FINISHED, ALL, DOWNLOADED }
