package app.account.mybooks

/**
 * MyBooksMapper's order of the user's book rows (entries of id and row): last opened first,
 * BookOrderComparator's kind for rows. Imported by MyBooksMapper, so that GenresRepository's
 * `BookOrderComparator()` (app/account/GenresJoins.kt, by score) stays its own.
 */
fun BookOrderComparator() = app.account.BookOrderComparator(3)
