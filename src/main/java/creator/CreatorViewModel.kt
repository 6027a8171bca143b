// Exists nowhere: a creator's page's view model (DispatchLambda kind 18 builds it for a CreatorConfig:
// creatorId, the data layer as appScope) and its state, with the members that the page's header
// (app/ui3/SwitchRowContent's creatorHeaderContent) and app/creator's CreatorScreen read.
package creator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.book2.BookProcessedMetadata
import app.books.screen.bookStaticDataMapping
import app.fetch.ReaderViewModel
import app.fetch.bookLoader
import app.ids.toBookId
import bookmodels.BookId
import cymeria.models.CreatorSocialMediaLink
import cymeria.models.CreatorType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A creator as the page shows them: name and role, bio and links (their entry in the catalogue's
 * creators file, when they have one), their books in the catalogue's order and those books'
 * metadata. The catalogue has no creator's picture, so that stays empty.
 */
data class CreatorState(
    val name: String,
    val type: CreatorType,
    val imageUrl: String? = null,
    val bio: String = "",
    val links: List<CreatorSocialMediaLink> = emptyList(),
    val books: List<BookId> = emptyList(),
    val bookStaticDataMapping: Map<BookId, BookProcessedMetadata> = emptyMap(),
)

/**
 * The creator of [creatorId], as the search's suggestion row names them: an author by name, a
 * narrator by id. Their books are the catalogue's books written, else narrated, by them; their
 * entry in the creators file (the data layer's creators by id) is theirs by id, an author's also by
 * name (the books name authors by name).
 */
class CreatorViewModel(val creatorId: String, val appScope: ReaderViewModel) : ViewModel() {
    /**
     * Starts as an author named by the id, with no books and an empty bio and links, and stays so
     * until the first combined emission.
     */
    val uiState = MutableStateFlow(CreatorState(creatorId, CreatorType.AUTHOR))

    init {
        // Launched in viewModelScope, so collecting stops when the view model is cleared.
        viewModelScope.launch {
            // combine waits until both the catalogue and the creators map have emitted once. After
            // that it reruns the block on every later emission of either, so the page follows
            // both.
            combine(appScope.bookLoader.bookStaticDataMapping, appScope.creators.creatorsById) { books, creators -> books to creators }.collect { (books, creators) ->
                val written = books.filterValues { it.metadata.author == creatorId }
                val narrated = books.filterValues { creatorId in it.metadata.narratorsIds }
                // The creator is a narrator only when the id wrote nothing and narrated something.
                // An id with no written and two narrated books is a NARRATOR; one with neither
                // stays an AUTHOR with no books.
                val type = if (written.isEmpty() && narrated.isNotEmpty()) CreatorType.NARRATOR else CreatorType.AUTHOR
                val own = if (type == CreatorType.AUTHOR) written else narrated
                // Lookup by id comes first. The name fallback applies only to authors and matches
                // only AUTHOR entries; if several share the name, it takes the first in the map's
                // order.
                val entry = creators[creatorId] ?: creators.values.firstOrNull { type == CreatorType.AUTHOR && it.type == CreatorType.AUTHOR && it.name == creatorId }
                // A narrator's name is their entry's, else the one at their id's place in a book's narrators.
                val name = if (type == CreatorType.AUTHOR) creatorId else entry?.name ?: narrated.values.firstNotNullOfOrNull { book ->
                    book.narrators?.getOrNull(book.metadata.narratorsIds.indexOf(creatorId))
                } ?: creatorId
                // sortedBy is stable, so books with an equal naturalOrderIndex keep the catalogue
                // map's order.
                val ordered = own.entries.sortedBy { it.value.metadata.naturalOrderIndex }
                // copy keeps imageUrl from the current state, and this block never sets it.
                uiState.update {
                    // books and the mapping are built from the same sorted keys, so every listed
                    // id has its metadata.
                    it.copy(
                        name = name, type = type, bio = entry?.information ?: "", links = entry?.socialMediaLinks ?: emptyList(), books = ordered.map { entry -> entry.key.toBookId() },
                        bookStaticDataMapping = ordered.associate { entry -> entry.key.toBookId() to entry.value },
                    )
                }
            }
        }
    }
}
