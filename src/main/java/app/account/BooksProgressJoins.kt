package app.account

// The types of BooksProgressData's lists, which exist nowhere, with the members their callers read.

/** A book of the user's library in the progress data (nothing built reads its members). */
class MyBooksItem

/** A book's place in the progress data (the details screen reads its index). */
class BookState(@JvmField val index: Int)
