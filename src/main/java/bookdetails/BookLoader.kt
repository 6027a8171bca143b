/*
 * Turns a page job of the given kind into a suspend function of a coroutine scope so it can be
 * launched directly. Each invocation builds a fresh PageLoadCoroutine for the owner and runs it.
 */
package bookdetails

import app.book.ui.BookDetailsViewModel
import app.book.ui.PageLoadCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The details page's job that LifecycleCallback kind 1 launches (`BookLoader(viewModel, null, 0)`,
 * add to My books): the page's job of that kind (PageLoadCoroutine).
 */
class BookLoader(
    private val owner: BookDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PageLoadCoroutine(kind, owner).run()
}
