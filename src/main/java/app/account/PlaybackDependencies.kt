/*
 * Holds what playback code is built with (a base path, the network holder and the app scope), plus
 * one shared flow for the open book.
 */
package app.account

import app.coroutine.TaggedHolder
import bookmodels.BookId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What playback shares with the repositories, written from its callers: the book the player has
 * open ([currentBook], set by the player, null while none is open).
 */
class PlaybackDependencies(val basePath: String, val network: TaggedHolder, val appScope: CoroutineScope) {
    /**
     * Starts at null. Every collector sees each new id, and setting the same id again emits
     * nothing.
     */
    val currentBook = MutableStateFlow<BookId?>(null)
}
