/*
 * Makes two coroutine bodies that update the category view model's chips flow. One shows a whole
 * category with no chip selected. The other shows one sub-category of the selected category with
 * its chip selected. Both replace the chips, description and book ids in a single atomic update
 * and keep the state's other fields through copy.
 */
package app.coroutines

import app.account.BookSelection
import app.books.screen.CategoryViewModel
import app.books.screen.ChipsState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Kind 17: the whole category, its sub-categories as the chips (none selected), its description and
 * its books.
 */
@Suppress("UNUSED_PARAMETER")
fun BackgroundTask(selection: BookSelection, viewModel: CategoryViewModel, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    viewModel.chipsFlow.update {
        // The chips keep the sub-categories' order, and a null selection means that no chip is
        // highlighted.
        it.copy(
            chips = ChipsState(null, selection.subCategories.map { sub -> sub.subCategoryId }),
            displayDescription = selection.displayDescription,
            bookIds = selection.bookIds,
        )
    }
}

/** Kind 18: the selected category's sub-category of that id, its chip selected, its description and books. */
@Suppress("UNUSED_PARAMETER")
fun BackgroundTask(viewModel: CategoryViewModel, subCategoryId: String, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val selection = viewModel.selectedBook
    val subCategory = selection?.subCategories?.firstOrNull { it.subCategoryId == subCategoryId }
    if (selection != null && subCategory != null) {
        // Reached only when a category is selected and has a sub-category with this id; otherwise
        // the state is left as it was.
        viewModel.chipsFlow.update {
            it.copy(
                chips = ChipsState(subCategoryId, selection.subCategories.map { sub -> sub.subCategoryId }),
                displayDescription = subCategory.displayDescription,
                bookIds = subCategory.bookIds,
            )
        }
    }
}
