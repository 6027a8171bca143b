package app.coroutine

import bookmodels.BookProgress

/** The chapter of a saved position is its section index. */
val BookProgress.chapter: Int get() = sectionIndex

/** The page of a saved reading position is its character index; null when listening. */
val BookProgress.page: Int? get() = characterIndex
