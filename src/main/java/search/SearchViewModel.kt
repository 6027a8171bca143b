/*
 * Holds the search screen state and feeds it from the library, book repository and search index.
 * setSearchQuery and setQueryFlag write searchQueryState, and a snapshotFlow runs a search for
 * each new query value, pairing results with their query through ListMappingCollector.
 * SearchStateCollector applies those pairs to uiState, along with book data, cover URL and
 * repository state updates, and the UI reads the result through uiStateFlow. At startup an IO
 * coroutine also fills the search index's book list from the database.
 */
package search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.book.BookEntity
import bookmodels.LocalBookId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import r8.RegionSettings
import app.fetch.ReaderDataLayer
import vd.DebugLog
import app.account.AnalyticsTracker
import app.flow3.BookRepository
import app.flow3.BookRepositoryState

@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel(val dataLayer: ReaderDataLayer) : ViewModel() {
    val analytics: AnalyticsTracker = dataLayer.analytics
    val bookRepository = dataLayer.repositories.bookRepository as BookRepository
    /**
     * Starts with empty lists and mappings, no suggestion and three false flags; collectors
     * replace single fields with copy.
     */
    val uiState: MutableStateFlow<SearchUiState> = MutableStateFlow(
        SearchUiState(
            emptyList(), emptyList(), emptyList(), SearchMatch("", "", MatchType.NONE),
            false, false, false, emptyMap(), emptyMap()
        )
    )
    val uiStateFlow: StateFlow<SearchUiState> = uiState.asStateFlow()
    /**
     * Holds text set by the raw branch of setSearchQuery, which may be empty; it is restored when
     * an empty string arrives while the query is not raw.
     */
    val lastQuery: MutableState<String> = mutableStateOf("")
    val searchQueryState: MutableState<SearchQuery> = mutableStateOf(SearchQuery("", SearchType.RAW, false))

    fun getSearchQuery(): SearchQuery {
        return searchQueryState.value
    }

    fun setSearchQuery(searchQuery: String) {
        // Magic query that clears the search.
        if (searchQuery == "resetafdsdsafsdfsaddfs") {
            searchQueryState.value = SearchQuery("", SearchType.RAW, false)
            uiState.update { it.copy(isRawAudio = false) }
        } else if (searchQuery.length != 0 || getSearchQuery().searchType === SearchType.RAW) {
            searchQueryState.value = SearchQuery(searchQuery, SearchType.RAW, uiState.value.isRawAudio)
            lastQuery.value = searchQuery
        } else {
            searchQueryState.value = SearchQuery(lastQuery.value, SearchType.RAW, false)
            uiState.update { it.copy(isRawAudio = false) }
        }
    }

    fun setLoading(value: Boolean) {
        uiState.update { it.copy(isSearchExpanded = value) }
    }

    /**
     * The flag is carried inside the query, so changing it gives the snapshotFlow below a new
     * query value and starts a fresh search with the same text.
     */
    fun setQueryFlag(isRawAudio: Boolean) {
        uiState.update { it.copy(isRawAudio = isRawAudio) }
        val searchQuery = getSearchQuery()
        searchQueryState.value = SearchQuery(searchQuery.searchQuery, searchQuery.searchType, isRawAudio)
    }

    init {
        DebugLog.log(this, "before viewModelScope.launch")
        viewModelScope.launch {
            DebugLog.log(this@SearchViewModel, "after viewModelScope.launch")
            val library = dataLayer.library
            combine(library.bookStates, library.bookUpdates) { states, updates -> states to updates }
                .collectLatest { DebugLog.log(this@SearchViewModel, it.toString()) }
        }

        // Region settings are loaded before the country code is read from the search index below.
        viewModelScope.launch(Dispatchers.IO) {
            dataLayer.regionSettings.load()
            var books: List<BookEntity> = dataLayer.library.bookDao.getAll()
            val searchIndex = dataLayer.searchIndex
            val regionSettings = searchIndex.regionSettings as RegionSettings
            if (regionSettings.countryCode != "US") {
                books.filter { val year = it.year; year == null || year > 1953L }.map { it.id }
            }
            // Outside the US only books up to 1953 are listed.
            if (regionSettings.countryCode != "US") {
                // E.g. a 1900 book stays, while a 1960 book or one without a year is dropped.
                books = books.filter { val year = it.year; year != null && year <= 1953L }
            }
            searchIndex.books = books.map {
                SearchResult(LocalBookId(it.id), it.title, it.author, "", "", it.duration, false, null, null)
            }
        }

        viewModelScope.launch {
            // Each source needs its own coroutine because collect suspends while its flow runs;
            // the number picks the branch in SearchStateCollector.
            dataLayer.library.bookStates.collect(SearchStateCollector(this@SearchViewModel, 0))
        }

        viewModelScope.launch {
            (bookRepository.state as MutableStateFlow<BookRepositoryState>)
                .collect(SearchStateCollector(this@SearchViewModel, 2))
        }

        viewModelScope.launch {
            // transformLatest cancels a search still running when the query changes, so an older
            // query stops emitting once a newer one arrives.
            snapshotFlow { getSearchQuery() }
                .transformLatest<SearchQuery, Pair<SearchQuery, List<*>>> { query ->
                    dataLayer.searchIndex.search(query)
                        .collect(ListMappingCollector(this, query, query.searchType.ordinal))
                }
                .collect(SearchStateCollector(this@SearchViewModel, 3))
        }

        viewModelScope.launch {
            dataLayer.library.librivoxCoverUrlMapping.collect(SearchStateCollector(this@SearchViewModel, 1))
        }
    }

    companion object {
        @JvmStatic
        fun queryLabel(query: SearchQuery): String {
            return when (query.searchType) {
                SearchType.RAW -> {
                    query.searchQuery
                }
                SearchType.NARRATOR -> {
                    "narrator: ${query.searchQuery}"
                }
                SearchType.AUTHOR -> {
                    "author: ${query.searchQuery}"
                }
            }
        }

    }
}
