/*
 * Builds one CategoryState for a category screen from empty defaults and exposes it read-only
 * through chipsSource. Five coroutines in viewModelScope each collect one dataLayer source and
 * merge its latest value into the state, so each field updates independently until the view model
 * is cleared. The genres collector also resolves the matching BookSelection and, when a
 * subCategory name is given, its subcategory id, launching a BackgroundTask for each.
 */
package app.books.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.BookSelection
import app.account.BooksProgressData
import app.account.SubCategoryProcessed
import app.coroutines.BackgroundTask
import app.fetch.ReaderViewModel
import app.fetch.audioQueue
import app.fetch.bookLoader
import app.fetch.bookRepository
import app.fetch.playerState
import app.account.category
import app.flow3.BookRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CategoryViewModel(
    val category: String,
    val subCategory: String,
    val dataLayer: ReaderViewModel
) : ViewModel(){

    /**
     * Assigned in the init block below, which must run before chipsSource, because property
     * initializers and init blocks run in declaration order.
     */
    val chipsFlow: MutableStateFlow<app.books.screen.CategoryState>

    init {
        // class name is looked up, the result is not used
        CategoryViewModel::class.simpleName
        // Until the collectors below emit, the screen shows nothing and the user is treated as
        // non-premium.
        val defaultData = CategoryState(
            category, ChipsState(), "", bookIds = emptyList(),
            bookStaticDataMapping = emptyMap(), booksProgressData = BooksProgressData(),
            isPremiumUser = false,
            librivoxCoverJpgUrlMapping = emptyMap()
        )
        chipsFlow = MutableStateFlow(defaultData)
    }
    val chipsSource = chipsFlow.asStateFlow()



    /**
     * Null until genresHierarchy emits a matching category, and reassigned on every emission.
     */
    var selectedBook: BookSelection? = null
    val progressFlow = dataLayer.audioQueue
    /**
     * This cast throws ClassCastException at construction if the repository is of another type.
     */
    val bookSource = dataLayer.playerState.bookRepository as BookRepository

    init {
        viewModelScope.launch {
            dataLayer.bookLoader.bookStaticDataMapping.collect { value ->
                var state: CategoryState
                // Read, copy, then compareAndSet: if another collector replaced the state in
                // between, the compare fails and the copy is rebuilt from the newer value, so no
                // field update is lost.
                do {
                    state = chipsFlow.value
                } while (!chipsFlow.compareAndSet(state, state.copy(bookStaticDataMapping = value)))
            }
        }

        viewModelScope.launch {
            dataLayer.bookLoader.genresHierarchy.state.collect { newData ->
                // update the exact subcategory corresponding to given chip
                val items = newData.categories
                // Only the first BookSelection whose category equals this screen's category is
                // used; if none matches, selectedBook becomes null and no task starts.
                val index = 0
                val items1 = ArrayList<BookSelection>()
                for (item in items) {
                    val condition = item.category == category
                    if (condition) {
                        items1.add(item)
                    }
                }
                selectedBook = items1.getOrNull(index)

                val given = subCategory
                val bookSelection = selectedBook
                if (bookSelection != null) {
                    // A new task is launched on each genresHierarchy emission, and nothing here
                    // cancels the earlier one.
                    viewModelScope.launch(
                        block = BackgroundTask(bookSelection, this@CategoryViewModel, null, 17)
                    )
                }

                // Example: subCategory "Poetry" launches a task only if the selection lists a
                // subcategory with exactly that displayName and a non-null id; an empty
                // subCategory skips the lookup.
                if (given.isNotEmpty() && bookSelection != null) {
                    var valueObj: SubCategoryProcessed? = null
                    for (element in bookSelection.subCategories) {
                        if (element.displayName == given) {
                            valueObj = element
                            break
                        }
                    }
                    valueObj?.subCategoryId?.let {
                        viewModelScope.launch(
                            block = BackgroundTask(this@CategoryViewModel, it, null, 18)
                        )
                    }
                }

            }
        }

        viewModelScope.launch {
            progressFlow.booksProgressData.collect { value ->
                var state: CategoryState
                do {
                    state = chipsFlow.value
                } while (!chipsFlow.compareAndSet(state, state.copy(booksProgressData = value)))
            }
        }

        viewModelScope.launch {
            bookSource.premiumStatus.collect { value ->
                var state: CategoryState
                do {
                    state = chipsFlow.value
                } while (!chipsFlow.compareAndSet(state, state.copy(isPremiumUser = android.support.v4.media.session.b_2.O(value))))
            }
        }

        viewModelScope.launch {
            dataLayer.bookLoader.librivoxCoverJpgUrlMapping.collect { value ->
                var state: CategoryState
                do {
                    state = chipsFlow.value
                } while (!chipsFlow.compareAndSet(state, chipsFlow.value.copy(librivoxCoverJpgUrlMapping = value)))
            }
        }
    }

}
