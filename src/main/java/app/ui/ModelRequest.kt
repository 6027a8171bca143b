/*
 * Holds the home screen's whole state as one immutable value, which the view model replaces with
 * copies as its jobs fill it. Every field is a JvmField, so Java code reads it directly. Besides
 * the data class's own copy, the companion offers a copy driven by a mask, for callers that pass
 * every field in order along with a bitmask of the fields to keep. The premium state sits inside
 * DataSourceHolder, and extension properties reach it under other names.
 */
package app.ui

import app.account.BooksProgressData
import app.account.GenresHierarchyProcessed
import app.flow3.PremiumState
import cymeria.models.BookStoreConfig

/**
 * The home screen's state (the view model app.ui.SessionViewModel3 publishes it; its readers name
 * it ModelRequest and DS.HomeUiState), written from the fields they read. The constructor's order
 * is the one SessionViewModel3 builds its initial value in; each field is filled by one of the
 * view model's FetchContinuation jobs.
 */
data class ModelRequest(
    /** The bookstore config. */
    @JvmField val config: BookStoreConfig,
    /** The category rows (the genres hierarchy, each category with its books' ids). */
    @JvmField val genres: GenresHierarchyProcessed,
    /** Each book's static data (its processed metadata) by the book's id string. */
    @JvmField val bookStatics: Map<*, *>,
    /** The user's books and each one's progress (continue listening). */
    @JvmField val cache: BooksProgressData,
    /** The catalogue has loaded. */
    @JvmField val loaded: Boolean,
    /** The preferences lack the view model's key. */
    @JvmField val keyMissing: Boolean,
    /** The top bar chip's flag. */
    @JvmField val enabled: Boolean,
    @JvmField val count: Int,
    /** The premium holder. */
    @JvmField val sessionState: DataSourceHolder,
    @JvmField val fourthFlag: Boolean,
    /** The featured book's id. */
    @JvmField val selectedBookId: String,
    /** The featured book's title. */
    @JvmField val bookTitle: String,
    /** The featured text. */
    @JvmField val featuredText: String,
    /** The top bar chip's label. */
    @JvmField val label: String,
    @JvmField val fifthText: String,
    /** The books' cover URLs by the book's id. */
    @JvmField val covers: Map<*, *>,
) {
    /**
     * Because the copy is marked JvmStatic, Java calls it as a static method of ModelRequest
     * itself, next to the data class's instance copy.
     */
    companion object {
        /**
         * What the view model's packed copy call does: the data class's copy with its defaults
         * mask (bit i set: field i keeps the source's value). The call lists no value for the
         * count (field 7): given, it is 0.
         */
        @JvmStatic
        fun copy(
            source: ModelRequest, config: Any?, genres: Any?, bookStatics: Any?, cache: Any?, loaded: Boolean,
            keyMissing: Boolean, enabled: Boolean, sessionState: Any?, fourthFlag: Boolean, selectedBookId: Any?,
            bookTitle: Any?, featuredText: Any?, label: Any?, fifthText: Any?, covers: Any?, mask: Int,
        ): ModelRequest {
            // Bit i matches constructor position i. Example: mask 5 (binary 101) keeps config and
            // bookStatics from source, and every other field comes from the arguments.
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            // Arguments for fields that are not kept are cast to the field types, so null or a
            // value of another type for one of them throws at the cast.
            return ModelRequest(
                if (keeps(0)) source.config else config as BookStoreConfig,
                if (keeps(1)) source.genres else genres as GenresHierarchyProcessed,
                if (keeps(2)) source.bookStatics else bookStatics as Map<*, *>,
                if (keeps(3)) source.cache else cache as BooksProgressData,
                if (keeps(4)) source.loaded else loaded,
                if (keeps(5)) source.keyMissing else keyMissing,
                if (keeps(6)) source.enabled else enabled,
                if (keeps(7)) source.count else 0,
                if (keeps(8)) source.sessionState else sessionState as DataSourceHolder,
                if (keeps(9)) source.fourthFlag else fourthFlag,
                if (keeps(10)) source.selectedBookId else selectedBookId as String,
                if (keeps(11)) source.bookTitle else bookTitle as String,
                if (keeps(12)) source.featuredText else featuredText as String,
                if (keeps(13)) source.label else label as String,
                if (keeps(14)) source.fifthText else fifthText as String,
                if (keeps(15)) source.covers else covers as Map<*, *>,
            )
        }
    }
}

/** The premium holder of the home state: the user's premium state (its readers check it with b_2.O). */
data class DataSourceHolder(@JvmField val active: PremiumState)

/** The premium holder under the names its readers use (ComposeLambda2 kind 0, BookScreens). */
val ModelRequest.gate: DataSourceHolder get() = sessionState
/**
 * The same holder as gate: two names for one value.
 */
val ModelRequest.userStatus: DataSourceHolder get() = sessionState
/**
 * flag and status both read active, the one premium state the holder keeps.
 */
val DataSourceHolder.flag: PremiumState get() = active
val DataSourceHolder.status: PremiumState get() = active

/** The one empty text of the initial state's five text slots. */
object TextDefaults {
    @JvmStatic
    fun emptyText(): String = ""
}

/** The packed class's string helper: its strings stay hidden (GUIDE, "Packed classes"). */
object ViewHelper {
    @JvmStatic
    fun decodeString(data: ShortArray?, offset: Int, length: Int, key: Int): String = ""
}
