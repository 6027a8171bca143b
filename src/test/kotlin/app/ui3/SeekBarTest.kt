/*
 * Composes the player's seek bar with its progress read from a mutable float state and checks that
 * the bar's semantics follow that state. Writing a new value recomposes the bar, so the test only
 * sets the value and waits for the reported progress to match.
 */
package app.ui3

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.TestScreen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Listening mode's seek bar (PlayerScreens.SeekBar). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SeekBarTest {
    /**
     * One screen per test instance, closed after each test.
     */
    private val screen = TestScreen()

    @After
    fun tearDown() = screen.close()

    /** The seek bar moves on with the player's progress (the first commit's ProgressUpdater). */
    @Test
    fun seekBarFollowsTheProgress() {
        val progress = mutableFloatStateOf(0.2f)
        screen.show { PlayerScreens.SeekBar(progress.floatValue, { null }, { null }, Modifier, true, true) }
        // The seek bar is the node that accepts SetProgress, and the current value of its range
        // info is the progress it shows; this is null until the bar composes.
        val value = { screen.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetProgress) != null }?.config?.get(SemanticsProperties.ProgressBarRangeInfo)?.current }
        screen.waitFor("the seek bar at 0.2") { value() == 0.2f }
        progress.floatValue = 0.6f
        // Only the state changes, so reaching 0.6 proves the bar recomposed from it.
        screen.waitFor("the seek bar at 0.6") { value() == 0.6f }
    }
}
