package app.discover

/**
 * Immutable snapshot of the discover screen; every field defaults to empty or false so the screen
 * can render before any source has emitted.
 */
internal data class DiscoverState(
    val myBooks: List<Book> = emptyList(),
    val bookStates: Map<String, BaseBookRepository> = emptyMap(),
    val bookDurationInSeconds: Map<String, Float?> = emptyMap(),
    val bookStaticDataMapping: Map<String, BookInfo?> = emptyMap(),
    val bookAuthor: Map<String, String?> = emptyMap(),
    val suggestionsBookIds: List<String> = emptyList(),
    val isPremiumUser: Boolean = false,
    val librivoxCoverJpgUrlMapping: Map<String, String> = emptyMap(),
)
