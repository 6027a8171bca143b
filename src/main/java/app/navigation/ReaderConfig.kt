package app.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable data class to store details about the book being seen
 * by the Reader
 */
@Serializable(with = ReaderConfigSerializer::class)
data class ReaderConfig(
    val bookId: String,
    val isInPlayingMode: Boolean,
    val fromBookmarkSectionIndex: Int?,
    val fromBookmarkCharacterIndex: Int?,
) : ScreenConfig() {

    // not part of equals, hashCode or toString; only the serializer replaces it
    var route: String = "reader"
        /**
         * The setter is internal, so code outside this module cannot change the route.
         */
        internal set

    /**
     * The companion object lets the serialization plugin expose ReaderConfig.serializer().
     */
    companion object
}
