/*
 * Composes ToggleButtonContent for a Serif label at a height of 40 inside a ComposeView hosted by
 * a plain activity. The test then walks the unmerged semantics tree to collect every Text and
 * checks that Serif is the only one.
 */
package app.components

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Composes the reader settings' toggle-button label (decompiled, called as its compiled caller
 * calls it: scope, composer, changed) in a ComposeView and finds the label that it shows, drawn by
 * the served Material 3 Text in ButtonDefaults' label style for the button's height.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToggleButtonContentTest {
    @Test
    fun toggleButtonShowsItsLabel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = ToggleButtonContent("Serif", 40f)
        // The content is wrapped as a (Composer, Int) function, the type that setContent is
        // invoked with below, and changed is forwarded as given.
        val body: (Composer, Int) -> Unit = { composer, changed -> content.d(null, composer, changed) }
        val view = ComposeView(activity)
        activity.setContentView(view)
        // setContent is called by reflection with Function2 as its parameter type, so the plain
        // lambda above is passed as the content.
        ComposeView::class.java.getMethod("setContent", Function2::class.java).invoke(view, body)
        // Idling the main looper runs the pending composition before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The view's first child is the root that Compose installs, which exposes the semantics
        // owner.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // The walk goes level by level: each step takes all children of the current level, and
        // ifEmpty ends the sequence at the first level with none.
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }
        // A single-element list fails if the label is drawn twice or if any other text appears.
        assertEquals(listOf("Serif"), texts)
    }
}
