/*
 * Checks that app UI pieces run on the served Compose runtime under Robolectric. Each test builds
 * a bare ComponentActivity, puts a ComposeView in it and installs a body through setContent found
 * by reflection. It then walks the unmerged semantics tree level by level to find the node it
 * asserts on. The first test idles the main looper and clicks through the semantics action; the
 * second leaves the looper alone and only checks what composition produced.
 */
package app.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.Composer
import app.ui2.ClickableSurfaceContent
import app.ui2.f6_2
import app.compose2.ComposableBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Composes the app's clickable surface (app.ui2) around its empty composable body (app.compose2)
 * in a ComposeView, through the joined composer, Modifier, layout, ripple and Material 3 names,
 * and finds the clickable surface node, of at least the minimum interactive size, that the served
 * runtime shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeJoinTest {
    @Test
    fun clickableSurfaceShowsItsContentAndClicks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        // The content is wrapped as a tracked composable lambda with key 1, the form a composable
        // parameter takes when it is called from compiled code.
        val content = composableLambdaInstance(1, true, ComposableBody(0))
        // The lambda that increments clicks is the surface's click handler; the semantics click
        // below must raise clicks from 0 to 1.
        val surface = ClickableSurfaceContent(
            Modifier, RectangleShape, Color.White.value.toLong(), 0f, null, null, true, { clicks++ }, 0f, content,
        )
        val view = ComposeView(activity)
        activity.setContentView(view)
        // The decompiled body takes (composer, changed) itself: hand it to setContent as compiled.
        ComposeView::class.java.getMethod("setContent", Function2::class.java).invoke(view, surface)
        // Idling the main looper lets the first composition, layout and semantics settle before
        // the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // Each step maps one level to all its children, and ifEmpty { null } ends the sequence at
        // the first empty level. flatten therefore yields every node once, root first, level by
        // level.
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        // first throws NoSuchElementException when no node has an OnClick action, which fails the
        // test.
        val clickable = nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // At least the minimum interactive size (48 dp) joined from Material 3.
        assertTrue(clickable.size.height >= 48 * activity.resources.displayMetrics.density)
        // The click goes through the semantics action, as accessibility would, not through a touch
        // event.
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    /**
     * The joined Material 3 indeterminate progress indicator (app.ui2.f6_2) composes on the served
     * material3 and animation-core (their versions must match: an older material3 fails here with
     * NoSuchMethodError). The looper is not idled: the infinite animation would never settle.
     */
    @Test
    fun indeterminateProgressIndicatorComposes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The body takes the composer and the changed flags directly, in compiled form, and passes
        // its arguments to f6_2.a unchanged.
        val body: (Composer, Int) -> Unit = { composer, _ -> f6_2.a(Modifier, 0L, 0f, 0L, 0, 0f, composer, 0, 0x3f) }
        val view = ComposeView(activity)
        activity.setContentView(view)
        ComposeView::class.java.getMethod("setContent", Function2::class.java).invoke(view, body)

        // The looper is not idled before this read, so the assertion rests on whatever composition
        // has produced by this point.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        // ProgressBarRangeInfo.Indeterminate is the semantics value an indeterminate indicator
        // reports, so any node carrying it shows the indicator was composed.
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
    }
}
