/*
 * Hosts a composed screen in a Robolectric activity and drives its frames from the test thread.
 * Construction first starts the bucket and creates the manifest providers, then builds or creates
 * the activity. It attaches a Recomposer that runs on the main dispatcher with a
 * BroadcastFrameClock of its own. Only then is a created activity started, resumed and made
 * visible, so its ComposeView composes under that recomposer. Tests call show for the plain
 * activity, waitFor to advance frames, and nodes, texts and sheetNodes to read semantics; close
 * comes last.
 */
package app.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.createManifestProviders

/**
 * A screen composed in a test activity. Compose's own main dispatcher under Robolectric stays with
 * the first test's looper, so the composition runs on a recomposer and frame clock of its own;
 * [waitFor] drives its frames. [close] it when the test ends.
 */
class TestScreen private constructor(start: (() -> ActivityController<out ComponentActivity>)?) {
    /** A plain activity, whose content [show] sets. */
    constructor() : this(null)

    /** [intent]'s activity, started as Android starts it; its content is the ComposeView it sets. */
    constructor(activityClass: Class<out ComponentActivity>, intent: Intent) :
        this({ Robolectric.buildActivity(activityClass, intent).create() })

    // The manifest's content providers come first, as when Android starts the app; the catalogue's
    // file URLs are fixed when they are first read: the test bucket's, whichever test ran first.
    init {
        app.bookdata.TestBucket.baseUrl
        createManifestProviders()
    }

    /**
     * For the intent constructor the activity has only been created here (onCreate has run, it is
     * not yet started); for the plain constructor this is null.
     */
    private val started = start?.invoke()
    private val clock = BroadcastFrameClock()
    /**
     * The frame clock is part of the context, so frame waits in the composition suspend on this
     * clock, which only waitFor sends frames to.
     */
    private val scope = CoroutineScope(Dispatchers.Main + clock)
    /**
     * The plain constructor's activity goes through setup(), so it is already created, started and
     * resumed.
     */
    val activity: ComponentActivity = started?.get() ?: Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * This requires onCreate to have set a ComposeView as the content's first child; otherwise the
     * !! or the cast throws during construction.
     */
    private val view = if (started != null) activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView else ComposeView(activity)

    init {
        val recomposer = Recomposer(scope.coroutineContext)
        // The recomposer's loop runs in the scope, so it ends when close cancels the scope.
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        view.setParentCompositionContext(recomposer)
        // The created activity is made visible only after the parent context is set, so its view's
        // composition is created under this recomposer.
        if (started == null) activity.setContentView(view) else started.start().resume().visible()
    }

    /**
     * show replaces the view's content; for a started activity that view is the one the activity
     * itself set.
     */
    fun show(content: @Composable () -> Unit) = view.setContent(content)

    /** Every semantics node of the screen, unmerged. */
    fun nodes(): List<SemanticsNode> {
        // The ComposeView's first child is its Compose root view; the cast to ViewRootForTest,
        // which reaches the semantics owner, only holds once content has been set.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
    }

    /**
     * Each node's Text is a list of annotated strings, and nodes without it add nothing. The
     * result is every text on the screen in walk order, duplicates kept.
     */
    fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Runs frames, layout and the main looper until [done], for twenty seconds at most (a loaded machine is slow). */
    fun waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            // The deadline is checked before each round, and the failure message lists the current
            // texts so a timeout shows what was on screen.
            check(System.currentTimeMillis() < until) { "Timed out waiting for $what: ${texts()}" }
            // Each round flushes snapshot changes so the recomposer sees state writes, sends one
            // frame stamped with nanoTime, and measures and lays out. It then advances the main
            // looper by 16 ms (about one frame) and sleeps 10 ms so work on other threads can move
            // on.
            Snapshot.sendApplyNotifications()
            clock.sendFrame(System.nanoTime())
            (view.getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    /** The nodes of the sheet that is open (a sheet is a dialog window of its own), laid out. */
    fun sheetNodes(): List<SemanticsNode> {
        // Only the most recently created dialog counts, and only while it is showing; otherwise
        // the result is empty.
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: return emptyList()
        // The dialog's view tree is walked level by level, and the first ViewRootForTest found is
        // its Compose root.
        val root = generateSequence(listOf<View>(window.decorView)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().firstOrNull() ?: return emptyList()
        // Layout is run here because waitFor only measures the main view, not the dialog's window.
        root.measureAndLayoutForTest()
        return generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
    }

    /** Ends the composition and the started activity, whose work (its view models' scopes) stops with it. */
    fun close() {
        // The scope is cancelled first, which ends the recomposer loop; a started activity is then
        // taken through pause, stop and destroy in Android's order.
        scope.cancel()
        started?.pause()?.stop()?.destroy()
    }
}

/** Whether the app's image loader holds the image at [path] (a cover that was fetched and decoded). */
fun imageLoaded(context: android.content.Context, path: String) =
    coil3.SingletonImageLoader.get(context).memoryCache!!.keys.any { path in it.key }
