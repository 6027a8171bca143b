/*
 * Starts the reader in playing mode. If the player already holds this book, playback reloads
 * first. openPlayerLoad then always runs. A null or closed player state has no book id, so in that
 * case only the load runs.
 */
package app.reader

import app.account.PlayerState

/**
 * EntryLoadEffect kind 6 (app.effects, missing), the reader opened in playing mode: the player
 * opens the book (ReaderCommands.openPlayerLoad) and, when it holds the book already, plays on from
 * where it is (reloadPlayer: the player view model's refreshPlayback).
 */
internal suspend fun startPlayingMode(reader: ReaderViewModel) {
    val commands = ReaderCommands(reader)
    val state = reader.dataLayer.playbackController.state.value
    if ((state as PlayerState?)?.bookId == reader.bookSource) commands.reloadPlayer()
    commands.openPlayerLoad()
}
