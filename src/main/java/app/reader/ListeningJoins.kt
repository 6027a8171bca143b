/*
 * Extensions let the reader's actions reach the sleep timer that is held as the playback session's
 * config, and the activity's share helper. scheduleSleepTimer converts seconds to milliseconds, so
 * 900 seconds starts a 900000 ms timer. cancel is the timer's reset, which also clears chapter
 * mode. linkOpener throws a NullPointerException when no activity-level data layer was given.
 */
package app.reader

import app.coroutines2.AndroidHelper
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel as DataLayer
import app.player.SleepTimer

// The sleep timer's members that the reader's actions (app/dictionary/ui/ReaderViewModelAction
// kinds 20 to 27) call, over the media-player repository's timer, and the share sheet of its Share
// (kind 19).

/** The data layer's sleep timer: the one the media-player repository follows (its config). */
val DataLayer.sleepTimer: SleepTimer get() = playbackSession.config as SleepTimer

/** The sleep timer runs for [seconds]; when it is up the player pauses. */
fun ReaderViewModel.scheduleSleepTimer(seconds: Long) = dataLayer.sleepTimer.start(seconds * 1000)

fun SleepTimer.cancel() = reset()

/** The activity's share sheet, which the route's activity-level data layer holds. */
val NotificationPermissionInit?.linkOpener: AndroidHelper get() = this!!.androidHelper

fun AndroidHelper.open(text: String) = share(text)
