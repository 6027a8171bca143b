package services

/**
 * The player's start that the player view model's load (app.network.ReaderSuspendTask) launches:
 * the first commit's app.account.StartLoadEffect (the error listener, the tracks on the media
 * controller through CoroutineBody kind 27, then PlaybackStarter and the done callback).
 */
typealias PlayerStartTask = app.account.StartLoadEffect
