package app.androidauto

/**
 * One titled group of books; children() flattens its books under this title.
 */
data class AndroidAutoSection(val title: String, val books: List<AndroidAutoBook>)
