/*
 * Builds a carousel of categories with ordered book ids from a genre hierarchy, which is loaded
 * once from the local store, and the current catalog. The init block seeds a palette that is
 * shuffled per UTC day and reads the visit count once. It then launches four coroutines in
 * appScope: one loads the hierarchy and rebuilds, and the other three rebuild on every catalog
 * emission, genre event and preference change. A mutex makes updateCarousel and getGenresFor run
 * one at a time. Until the hierarchy is loaded, updateCarousel emits nothing and getGenresFor
 * returns empty.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.account

import app.bookdata.BookRepository
import app.coroutine.IntSetting
import app.logging.printError
import cymeria.models.GenresHierarchy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.random.Random

class GenresRepository(
    private val localStore: BookRepository,
    private val catalogState: FetchInput,
    private val userRepository: UserRepository,
    private val appScope: CoroutineScope,
) {
    /**
     * This stays null until the first coroutine in init assigns it, and both readers treat null as
     * not ready.
     */
    private var recommendations: GenresHierarchy? = null
    /**
     * It starts with no categories and is replaced by each completed updateCarousel.
     */
    val carouselState = MutableStateFlow(GenresHierarchyProcessed(emptyList()))
    private val logTag = GenresRepository::class.simpleName
    private val mutex = Mutex()
    private var colorPalette: List<Int> = emptyList()
    private var isNewUser: Boolean = true

    init {
        // Values 1..1000 shuffled with the day of the year as seed, so the order changes daily.
        run {
            // dayOfYear is 1 to 366 in UTC, and seed 0 is used if reading the clock throws an
            // Error.
            val daySeed = try {
                Clock.System.now().toLocalDateTime(TimeZone.UTC).dayOfYear
            } catch (e: Error) {
                0
            }
            // The palette is a permutation of 1..1000, so every instance built on the same UTC day
            // gets the same order.
            colorPalette = (1..1000).shuffled(Random(daySeed))
        }

        // Determine if the user is new based on visit count
        val visitCount = userRepository.getIntSetting(IntSetting.VISIT_COUNTER, defaultValue = 0)
        // Visit counts 0 to 5 count as new. The flag is fixed for this instance's lifetime.
        isNewUser = visitCount < 6
        printError("blabla", "NEW GenresRepository instance created.")
        // These launches run concurrently, so an update triggered by another collector can arrive
        // before recommendations is set and simply return.
        appScope.launch {
            recommendations = localStore.getGenres()
            updateCarousel()
        }
        appScope.launch {
            // Each catalog emission triggers a full rebuild of every category.
            catalogState.catalog.collect { catalogInfo ->
                printError("blabla", "Catalog info collected with ${catalogInfo.map.size} books")
                updateCarousel()
            }
        }
        appScope.launch {
            userRepository.userGenresEvent.collect {
                updateCarousel()
            }
        }
        appScope.launch {
            userRepository.userPreferencesState.collect {
                updateCarousel()
            }
        }
    }

    suspend fun getGenresFor(bookId: String): List<BookCategoryProcessed> {
        mutex.withLock {
            // The result is empty if the hierarchy is not loaded yet or the book is absent from
            // the catalog.
            val hierarchy = recommendations ?: return emptyList()
            val info = catalogState.catalog.value.map[bookId] ?: return emptyList()
            val genreList = mutableListOf<BookCategoryProcessed>()
            val subCategoryIds = info.subCategoryIds
            for (category in hierarchy.categories) {
                val subcategories = category.subCategories
                val categoryColor = category.colorAsHex
                val matchingSubs = subcategories.filter { it.subCategoryId in subCategoryIds }
                if (matchingSubs.isNotEmpty()) {
                    // A category gets one parent entry with topParent false. For example, a book
                    // in subcategories a and b of category X yields X, then a and b with
                    // parentName X and topParent true. An empty colorAsHex falls back to a fixed
                    // default.
                    if (genreList.none { it.displayName == category.displayName }) {
                        genreList.add(
                            BookCategoryProcessed(
                                displayName = category.displayName,
                                includeAsAChip = category.includeAsAChip,
                                color = categoryColor.ifEmpty { "0xFF2F4578" },
                                topParent = false,
                                parentName = null,
                            )
                        )
                    }
                    for (sub in matchingSubs) {
                        // Names are deduplicated across the whole list, so a subcategory whose
                        // display name already appears, even as a category name, is skipped.
                        if (genreList.any { it.displayName == sub.displayName }) continue
                        genreList.add(
                            BookCategoryProcessed(
                                displayName = sub.displayName,
                                includeAsAChip = category.includeAsAChip,
                                color = categoryColor.ifEmpty { "0xFF2F4578" },
                                topParent = true,
                                parentName = category.displayName,
                            )
                        )
                    }
                }
            }
            return genreList
        }
    }

    fun getColorIndex(bookId: String): Int {
        // New users always get the highest value for this book.
        if (isNewUser && bookId == "the_reluctant_dragon_kenneth_grahame_en") {
            return 1001
        }
        // mod returns a value from 0 to 999 even for a negative hash; for example, a hash of -7
        // gives 993. The palette has 1000 entries, so the index is in range, and 0 is returned
        // only if the palette were empty.
        val index = bookId.hashCode().mod(1000)
        return if (index in colorPalette.indices) colorPalette[index] else 0
    }

    suspend fun updateCarousel() {
        mutex.withLock {
            // With no hierarchy yet, the lock is released without emitting, and the carousel keeps
            // its previous value.
            val hierarchy = recommendations ?: return@withLock
            val catalogInfo = catalogState.catalog.value
            val categories = arrayListOf<CategoryProcessed>()
            for (category in hierarchy.categories) {
                val subCategories = arrayListOf<SubCategoryProcessed>()
                val subList = category.subCategories
                val categoryLabel = category.displayName

                for (sub in subList) {
                    // The whole catalog is scanned once per subcategory. The result keeps the book
                    // ids (map keys) whose subcategory ids contain this subcategory, in
                    // BookOrderComparator's default order.
                    val subBooks = catalogInfo.map
                        .filter { (_, data) ->
                            data.subCategoryIds.isNotEmpty() && sub.subCategoryId in data.subCategoryIds
                        }
                        .toList()
                        .sortedWith(BookOrderComparator())
                        .map { it.first }
                    subCategories.add(
                        SubCategoryProcessed(
                            subCategoryId = sub.subCategoryId,
                            displayName = sub.displayName,
                            displayDescription = sub.displayDescription,
                            bookIds = ArrayList(subBooks),
                        )
                    )
                }

                // These are the ids of all subcategories in this category, used to collect every
                // book belonging to any of them.
                val categoryIds = subList.map { it.subCategoryId }

                // By default, the category lists each book in any of its subcategories, ordered at
                // USER recommendation level.
                val defaultBooks = catalogInfo.map
                    .filter { (_, data) ->
                        data.subCategoryIds.isNotEmpty() && data.subCategoryIds.any { it in categoryIds }
                    }
                    .toList()
                    .sortedWith(BookOrderComparator(recommendationLevel = RecommendationLevel.USER))
                    .map { it.first }

                var finalList = ArrayList(defaultBooks)
                // With sortByNaturalOrder, the same set of books is re-sorted at CURATED level
                // instead.
                if (category.sortByNaturalOrder) {
                    finalList = ArrayList(
                        catalogInfo.map
                            .filter { (_, data) ->
                                data.subCategoryIds.isNotEmpty() && data.subCategoryIds.any { it in categoryIds }
                            }
                            .toList()
                            .sortedWith(BookOrderComparator(recommendationLevel = RecommendationLevel.CURATED))
                            .map { it.first }
                    )
                }
                // This case-insensitive label match is checked last, so it overrides
                // sortByNaturalOrder. It re-sorts with a comparator that is also given
                // userRepository.
                if (categoryLabel.lowercase() == "our recommendations") {
                    finalList = ArrayList(
                        catalogInfo.map
                            .filter { (_, data) ->
                                data.subCategoryIds.isNotEmpty() && data.subCategoryIds.any { it in categoryIds }
                            }
                            .toList()
                            .sortedWith(BookOrderComparator(user = userRepository, recommendationLevel = RecommendationLevel.USER))
                            .map { it.first }
                    )
                }

                categories.add(
                    CategoryProcessed(
                        displayName = categoryLabel,
                        displayDescription = category.displayDescription,
                        subCategories = subCategories,
                        bookIds = finalList,
                    )
                )
            }
            // Emitting while still holding the mutex means carousel values appear in the same
            // order the rebuilds finished.
            carouselState.emit(GenresHierarchyProcessed(categories))
            printError("blabla", "Update carousel is done")
        }
    }
}
