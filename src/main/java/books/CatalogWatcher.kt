/*
 * Runs as a coroutine body. It suspends until the first repository's book lists carry embeddings,
 * stores them in the model's quaternary slot as an id-to-vector map, and then collects the second
 * repository's state for as long as the scope lives.
 */
package books

import app.book2.BookStaticDataRepository
import app.book.ui.state
import app.coroutine.ActionHandler
import app.data.BookViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * The recommendations coordinator's job (app/data/BookViewModel kind 22 launches kind 23): waits
 * for the library store's embeddings (book_embeddings.json), sets them as the coordinator's data,
 * then hands My books' progress to ActionHandler's recommendations kind at each change. The data is
 * set before that collect starts: a refresh without it gives up, and its key would wait for My books
 * to change.
 */
class CatalogWatcher(
    @JvmField val model: BookViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.primary as BookStaticDataRepository
        // first ends the wait at the first list with embeddings, so later embedding updates are
        // not read here.
        val embeddings = repository.store.bookLists.first { it.bookEmbeddings.isNotEmpty() }
        // associate keeps the last embedding when two entries share a bookId.
        model.quaternary = RecommendationData(embeddings.bookEmbeddings.associate { it.bookId to it.embedding })
        (model.secondary as BookStaticDataRepository).state.collect(ActionHandler(model, 19))
    }
}
