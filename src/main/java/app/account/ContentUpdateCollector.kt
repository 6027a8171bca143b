/*
 * Picks one of the repository's flows by handlerType and collects it with a ContentUpdateHandler
 * of the same type, so each value it emits is written into the shared dependencies state. collect
 * stays suspended while the chosen flow keeps emitting.
 */
package app.account

import app.book2.UserBookLists as PlaybackDependencies
import app.bookdata.BookRepository

class ContentUpdateCollector(val dependencies: PlaybackDependencies, val handlerType: Int)
{
    suspend fun collect()
    {
        val repository = dependencies.repository as BookRepository
        // Types 0 to 3 pick the carousels, embeddings, featured and metadata flows. Any other
        // value, negative ones included, falls to the initialized flow, and its handler is given 4
        // so that it takes its own else branch.
        when(handlerType)
        {
            0 -> repository.carouselsFlow
                .collect(ContentUpdateHandler(dependencies, 0))
            1 -> repository.embeddingsFlow
                .collect(ContentUpdateHandler(dependencies, 1))
            2 -> repository.featuredFlow
                .collect(ContentUpdateHandler(dependencies, 2))
            3 -> repository.booksMetadataFlow
                .collect(ContentUpdateHandler(dependencies, 3))
            else -> repository.initialized
                .collect(ContentUpdateHandler(dependencies, 4))
        }
    }
}
