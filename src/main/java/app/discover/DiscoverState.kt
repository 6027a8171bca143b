/*
 * Holds one immutable snapshot of book data, mostly keyed by book id strings, plus a premium flag.
 * DiscoverViewModel publishes it through a StateFlow, and each new version comes from copy, either
 * directly or through the mask-driven helper below.
 */
package app.discover

/**
 * Every field defaults to empty or false, so DiscoverState() is a valid state before any source
 * emits.
 */
data class DiscoverState(
    val myBooks: List<Book> = emptyList(),
    val bookStates: Map<String, BaseBookRepository> = emptyMap(),
    val bookDurationInSeconds: Map<String, Float?> = emptyMap(),
    val bookStaticDataMapping: Map<String, BookInfo?> = emptyMap(),
    val bookAuthor: Map<String, String?> = emptyMap(),
    val suggestionsBookIds: List<String> = emptyList(),
    val isPremiumUser: Boolean = false,
    val librivoxCoverJpgUrlMapping: Map<String, String> = emptyMap(),
) {
    /**
     * The mask bits are 1, 2, 8, 32 and 64, so mask 65 keeps myBooks and isPremiumUser and takes
     * the other three fields from the arguments. An argument whose bit is clear must be non-null,
     * because the casts reject null.
     */
    companion object {
        /**
         * The copy that SuspendStateUpdater calls: fields 0, 1, 3, 5 and 6 from the arguments where
         * their bit of mask is clear, the others kept.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `copy$default`(
            state: DiscoverState, myBooks: List<*>?, bookStates: Map<*, *>?, bookStaticDataMapping: Map<*, *>?,
            suggestionsBookIds: List<*>?, isPremiumUser: Boolean, mask: Int,
        ) = state.copy(
            myBooks = if (mask and 1 == 0) myBooks as List<Book> else state.myBooks,
            bookStates = if (mask and 2 == 0) bookStates as Map<String, BaseBookRepository> else state.bookStates,
            bookStaticDataMapping = if (mask and 8 == 0) bookStaticDataMapping as Map<String, BookInfo?> else state.bookStaticDataMapping,
            suggestionsBookIds = if (mask and 32 == 0) suggestionsBookIds as List<String> else state.suggestionsBookIds,
            isPremiumUser = if (mask and 64 == 0) isPremiumUser else state.isPremiumUser,
        )
    }
}
