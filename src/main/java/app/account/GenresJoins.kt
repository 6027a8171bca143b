/*
 * Adapts this version's catalogue and settings to the names GenresRepository and the genre chip
 * read. Most members are extension properties that forward to a field of another name. There is
 * also a one-shot wait for the genres hierarchy, a comparator factory that maps a recommendation
 * level to an order kind, and a BookCategoryProcessed builder that reorders its arguments. Only
 * getGenres suspends: it waits on the catalogue's genres file state and returns the first usable
 * hierarchy.
 */
package app.account

import app.coroutine.IntSetting
import cymeria.models.BookMetadata
import cymeria.models.GenresHierarchy
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// The names that GenresRepository (another version's home rows and a book's genres) reads, joined
// to this version's catalogue and settings.

/** The catalogue as GenresRepository follows it: each catalogue book's metadata by its id. */
class FetchInput(val catalog: StateFlow<BookMetadataMapping>)

/**
 * The catalogue's metadata map, keyed by book id.
 */
val BookMetadataMapping.map: Map<String, BookMetadata> get() = metadata

/**
 * The catalogue's genres hierarchy once its fetch has ended: the bucket's copy, or the cached copy
 * when the fetch failed (GenresRepository reads it once).
 */
suspend fun app.bookdata.BookRepository.getGenres(): GenresHierarchy = booksGenresHierarchyState.run {
    // combine emits whenever any of the three StateFlows changes. The lambda yields the cloud
    // value if it is a GenresHierarchy, else the resolved value once failed is true, else null,
    // which filterNotNull drops. Example: cloud null and failed false give null, so first() keeps
    // waiting. If failed then turns true while a cached hierarchy is held, that hierarchy is
    // returned.
    combine(fromCloud, errorLoading, dataFlow) { cloud, failed, resolved ->
        cloud as? GenresHierarchy ?: if (failed) resolved as? GenresHierarchy else null
    }.filterNotNull().first()
}

/**
 * Bridges the caller's defaultValue name to getIntSetting's default parameter.
 */
fun UserRepository.getIntSetting(setting: IntSetting, defaultValue: Int): Int = getIntSetting(setting, default = defaultValue)

/** The user's settings; this version keeps no genres of the user apart from them. */
val UserRepository.userPreferencesState: StateFlow<Map<String, Any>> get() = settingsFlow

/** A reload of the user's settings from the cloud. */
val UserRepository.userGenresEvent: StateFlow<Int> get() = reloadCountFlow

/**
 * CURATED selects order kind 0 whether or not a user is given; USER selects kind 1 without a user
 * and kind 2 with one.
 */
enum class RecommendationLevel { USER, CURATED }

/**
 * The book orders over (id, metadata) pairs: a curated list by its natural order (kind 0), else by
 * score, the highest first (kinds 1 and 2).
 */
@Suppress("UNCHECKED_CAST")
fun BookOrderComparator(user: UserRepository? = null, recommendationLevel: RecommendationLevel = RecommendationLevel.USER): Comparator<Pair<String, BookMetadata>> =
    BookOrderComparator(if (recommendationLevel == RecommendationLevel.CURATED) 0 else if (user == null) 1 else 2) as Comparator<Pair<String, BookMetadata>>

/**
 * A book's genre under another version's names: color is colorAsHex, topParent tells a
 * subcategory (isSubCategory), parentName its category.
 */
fun BookCategoryProcessed(displayName: String, includeAsAChip: Boolean, color: String, parentName: String?, topParent: Boolean) =
    BookCategoryProcessed(displayName, includeAsAChip, color, topParent, parentName)

/** A category of the genres hierarchy as the category screen selects it. */
typealias BookSelection = CategoryProcessed

/**
 * A category's name is its displayName.
 */
val CategoryProcessed.category: String get() = displayName

// A book's genre under the names its chip (app/audiobook/ui/ComposeLambda2 kind 15) reads: a chip
// shows for a genre included as a chip, with its name and its category's colour, a sub-category's
// chip marked.
val BookCategoryProcessed.visible: Boolean get() = includeAsAChip
val BookCategoryProcessed.name: String get() = displayName
/**
 * icon holds the category colour as hex text, not an image.
 */
val BookCategoryProcessed.icon: String get() = colorAsHex
/**
 * selected is true for a sub-category; it does not reflect any choice by the user.
 */
val BookCategoryProcessed.selected: Boolean get() = isSubCategory
