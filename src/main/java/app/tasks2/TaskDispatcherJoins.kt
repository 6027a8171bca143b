/*
 * Maps the member names that callers use onto the activity, the media library service and a media
 * session, each forwarding to one existing property or call. The car flag reads and writes the
 * service's carConnectedState flow, so that flow must be a MutableStateFlow of Boolean, or the
 * cast fails on write. SessionLayout wraps one session, and K hands a new layout to the session's
 * setCustomLayout.
 */
package app.tasks2

import androidx.lifecycle.ViewModelLazy
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import com.welnorio.services.FMediaLibraryService
import kotlinx.coroutines.flow.MutableStateFlow
import q8.w1_2
import com.welnorio.activity.FabulyActivity

/** The activity's app view model (its `viewModel` field), under the name the splash condition reads. */
val FabulyActivity.appViewModel: ViewModelLazy<*> get() = viewModel

/** A lazy's value, as the splash condition reads it (Java's getter name). */
fun <T> Lazy<T>.getValue(): T = value

/** The car connection flag of the media service (its carConnectedState), under the name the car observer (onChanged) sets. */
@Suppress("UNCHECKED_CAST")
var FMediaLibraryService.isConnectedToCar: Boolean
    get() = carConnectedState.value as Boolean
    set(value) { (carConnectedState as MutableStateFlow<Boolean>).value = value }

/** What the service does when a car connects: its body is nowhere in the source and no caller shows its work, so it does none. */
fun FMediaLibraryService.onCarConnected() {}

/** The media service's library session. */
val FMediaLibraryService.mediaSession: MediaLibrarySession? get() = player

/**
 * The session's internals under their R8 names, as the car observer uses them: its custom layout
 * (C), set on its player (h.K) and sent to its controllers (e); handed on to the session's
 * setCustomLayout, which does both.
 */
class SessionLayout(private val session: MediaSession) {
    /**
     * A snapshot taken when the wrapper is built; assigning C changes only this wrapper's copy,
     * not the session's layout.
     */
    var C: List<CommandButton> = session.customLayout
    val h get() = this
    fun K(items: ImmutableList<CommandButton>) = session.setCustomLayout(items)
    @Suppress("UNUSED_PARAMETER")
    fun e(task: w1_2) {}
}

/**
 * Each read builds a new wrapper, so a value assigned to C on one instance is gone on the next
 * access.
 */
val MediaSession.a get() = SessionLayout(this)
