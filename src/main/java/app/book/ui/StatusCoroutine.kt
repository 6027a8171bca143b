package app.book.ui

import app.coroutine.BookCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The details view model's status job (kind 1, the only one it starts): the book's shelf, My books
 * while the user's library (the user database's MY_BOOKS rows) holds it, again at each change.
 */
class StatusCoroutine(
    private val viewModel: BookDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataLayer.staticDataRepository.libraryBooks.collect { books ->
            viewModel.state.update { it.copy(bookCollection = if (viewModel.book in books) BookCollection.MY_BOOKS else null) }
        }
    }
}
