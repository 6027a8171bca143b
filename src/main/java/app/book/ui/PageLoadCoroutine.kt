/*
 * Runs one of eleven loading jobs for the book page, picked by index and reading shared state
 * through the FetchConfig host. Indices 0 and any index above 9 or below 0 run a BooksLoadLambda
 * on the IO dispatcher, index 8 does a one-shot offline check, and the rest collect flows into a
 * ReaderCollector.
 */
package app.book.ui

import app.coroutine.BooksLoadLambda
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Runs one of the page's loading jobs, chosen by [resumeIndex].
 * Most jobs collect a state flow into a [ReaderCollector] and never return.
 */
class PageLoadCoroutine(
    val resumeIndex: Int,
    val host: FetchConfig
) {
    suspend fun run() {
        val config = host
        val viewModel = config.viewModel

        when (resumeIndex) {
            0 -> {
                val countryCode = config.bookId.getId()
                val repository = viewModel.repository

                // withContext suspends until the lambda completes, so this job returns once
                // loading ends, unlike the collecting jobs.
                withContext(
                    Dispatchers.IO,
                    BooksLoadLambda(repository, countryCode, null, 0) as suspend CoroutineScope.() -> Any?
                )
            }

            1 -> {
                // The ReaderCollector tag is not the resume index: indices 1, 2, 3, 4, 5, 6, 7 and
                // 9 pass tags 1, 2, 0, 3, 4, 5, 6 and 7.
                viewModel.playback.bookContentRepository.contentState.collect(ReaderCollector(config, 1))
            }

            2 -> {
                // This job requires bookId to be a BookIdLibrivoxId, otherwise the cast throws
                // before anything is enqueued or collected.
                viewModel.dataCenter.enqueueLibrivoxCoverRequest(config.bookId as BookIdLibrivoxId)
                viewModel.dataCenter.librivoxData.collect(ReaderCollector(config, 2))
            }

            3 -> {
                viewModel.dataCenter.preview.collect(ReaderCollector(config, 0))
            }

            4 -> {
                config.metadata.book.collect(ReaderCollector(config, 3))
            }

            5 -> {
                config.bookViewModel.bookFlow(config.bookId).collect(ReaderCollector(config, 4))
            }

            6 -> {
                viewModel.dataCenter.librivoxData.collect(ReaderCollector(config, 5))
            }

            7 -> {
                // loadBook is called once, before the combined flows start being collected.
                viewModel.dataCenter.loadBook(config.bookId)
                // Combine player state, stored playback data, file map and queue state
                combine(
                    config.player.state,
                    viewModel.playback.storage,
                    viewModel.dataCenter.fileMap,
                    config.session.queue.state,
                    CombineTransform(5, null) as suspend (Any?, Any?, Any?, Any?) -> Any?
                ).collect(ReaderCollector(config, 6))
            }

            8 -> {
                val state = viewModel.dataCenter

                // Librivox ids skip the offline check and leave isOffline as it was.
                when (val id = config.bookId) {
                    is BookIdLibrivoxId -> Unit

                    is BookIdId -> {
                        val isAvailable = state.isAvailableOffline(id)
                        // update reapplies the lambda if another writer changes uiState at the
                        // same time, and copy replaces only isOffline.
                        config.uiState.update { currentState ->
                            currentState.copy(isOffline = isAvailable)
                        }
                    }
                }
            }

            9 -> {
                viewModel.playback.bookContentRepository.currentTrack.collect(ReaderCollector(config, 7))
            }

            else -> {
                // Same load as index 0, but the last BooksLoadLambda argument is 1 instead of 0.
                val countryCode = config.bookId.getId()
                val repository = viewModel.repository
                withContext(
                    Dispatchers.IO,
                    BooksLoadLambda(repository, countryCode, null, 1) as suspend CoroutineScope.() -> Any?
                )
            }
        }
    }
}
