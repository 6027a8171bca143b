/*
 * Extension properties give data-layer members the names the player code reads, and a small task
 * object runs one kind of player action. ReaderViewModelTask.invoke acts only for kind 3, where it
 * reloads the current book through loadBook. The cover helper adds a book id to the repository's
 * cover queue.
 */
package app.player

import app.book2.BookStaticDataRepository
import app.measurement.RemasterManager
import bookmodels.BookIdLibrivoxId
import bookmodels.BookProgress
import cymeria.models.AudioTextMapping
import datalayer.BillingViewModel

// The player view model's names for members of the data layer's models and its tasks.

val BookProgress.indexOfSection: Int get() = sectionIndex
val AudioTextMapping.startTime: Double get() = positionSeconds

/**
 * The player view model's tasks; kind 3 is the play action of the player screen (refreshPlayback, the
 * reader's reloadPlayer): the book starts from its saved place, as Resume on its page does
 * (the player view model's load, loadBookPlayback).
 */
class ReaderViewModelTask(private val viewModel: ReaderViewModel, private val kind: Int) {
    suspend fun invoke() {
        // Any other kind does nothing. With no current book id the load is skipped, and the
        // completion callback passed to loadBook is empty.
        if (kind == 3) viewModel.getCurrentBookId()?.let { viewModel.loadBook(it) {} }
    }
}

// The player view model's names for the data layer's parts (datalayer.BillingViewModel).
val BillingViewModel.bookLoader: BookStaticDataRepository get() = staticDataRepository
val BillingViewModel.remasterController: RemasterManager get() = remasterManager
val RemasterManager.userRepository: Any? get() = preferences
val BookStaticDataRepository.coverCache get() = librivoxCoverUrls

/** Queues a LibriVox book's cover URL for loading. */
fun BookStaticDataRepository.enqueueLibrivoxCoverRequest(bookId: BookIdLibrivoxId) {
    // Replaces the queue's value with a new one that also holds the id, rather than changing the
    // held collection in place.
    coverQueue.value = coverQueue.value + bookId
}
