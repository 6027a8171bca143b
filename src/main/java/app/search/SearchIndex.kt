package app.search

import app.bookdata.BookRepository
import bookmodels.BookIdId
import cymeria.models.BooksMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import search.SearchQuery
import search.SearchResult
import search.SearchType
import search.narrator
import textmatch.StringNormalizer

/**
 * The books that the search looks through: the catalogue's own books ([searchableBooks], from the
 * catalogue's books metadata as it loads) and the LibriVox books of the device's catalogue that the
 * region allows ([books], set by SearchViewModel).
 */
class SearchIndex(val regionSettings: Any, private val catalogueRepository: BookRepository) {
    private val catalogue = catalogueRepository.booksMetadataState.dataFlow.map(::resultsOf)
    private val librivox = MutableStateFlow<List<SearchResult>>(emptyList())

    val searchableBooks: List<SearchResult>
        get() = resultsOf(catalogueRepository.booksMetadataState.dataFlow.value)

    var books: List<SearchResult>
        get() = librivox.value
        set(value) { librivox.value = value }

    /**
     * The books of the query, again whenever the books change: a free-text query matches titles,
     * authors and narrators; an author or narrator query, the books of that creator. A blank
     * free-text query matches nothing.
     */
    fun search(query: SearchQuery): Flow<List<SearchResult>> = combine(catalogue, librivox) { own, librivox ->
        val text = normalize(query.searchQuery)
        (own + librivox).filter { book ->
            when (query.searchType) {
                SearchType.RAW -> text.isNotEmpty() &&
                    listOf(book.title, book.author, book.narrator).any { normalize(it).contains(text) }
                SearchType.AUTHOR -> normalize(book.author) == text
                SearchType.NARRATOR -> normalize(book.narrator) == text
            }
        }
    }

    private fun resultsOf(metadata: Any?): List<SearchResult> =
        (metadata as? BooksMetadata)?.booksMetadata.orEmpty().map { book ->
            SearchResult(BookIdId(book.bookId), book.title, book.author, "", "", 0L, false, null, null)
        }

    companion object {
        fun normalize(s: String): String = StringNormalizer.normalize(s)
    }
}
