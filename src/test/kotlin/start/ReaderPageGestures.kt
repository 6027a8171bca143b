/*
 * Extension helpers for TestScreen that reach the route view models and drive the reader's page
 * with raw touch events. routeViewModels finds the navigation view model in the activity's store
 * and reads its per-entry stores by reflection. tapReaderPage sends a down and an up event to the
 * Compose root, letting frames pass between them. hideReaderBar and chooseFromTextToolbar retry
 * their gestures up to three times, giving each try 60 checks of waitFor before the final wait,
 * which must succeed.
 */
package start

import android.os.SystemClock
import android.view.ActionMode
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelStore
import app.reader.ReaderViewModel
import app.ui.TestScreen

/** The route view models of type [T], in their back-stack entries' stores, which the activity's navigation view model keeps. */
inline fun <reified T> TestScreen.routeViewModels(): List<T> {
    // The navigation view model is found by its simple class name among the activity store's
    // entries. first throws if there is none.
    val navigation = activity.viewModelStore.let { store -> store.keys().map { store[it]!! } }.first { it.javaClass.simpleName == "NavControllerViewModel" }
    @Suppress("UNCHECKED_CAST")
    val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<*, ViewModelStore>
    // Collects every view model from every back-stack entry and keeps those of type T. Reified T
    // allows the filter at runtime.
    return stores.values.flatMap { store -> store.keys().map { store[it] } }.filterIsInstance<T>()
}

/**
 * The first child of the content frame is the activity's Compose root, which receives the touch
 * events.
 */
private val TestScreen.content get() = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

/** A tap on the reader's page at [x] (a share of its width), halfway down, once its pages are ready (the tap zones count taps from then). */
fun TestScreen.tapReaderPage(x: Float) {
    waitFor("the reader's pages") { routeViewModels<ReaderViewModel>().firstOrNull()?.isInitialized == true }
    val view = content
    // Each check of waitFor counts as one frame, so frames(2) returns on the third check.
    fun frames(count: Int) { var frame = 0; waitFor("$count frames") { ++frame > count } }
    val down = SystemClock.uptimeMillis()
    // A fraction of the view's width: 0.5 on a 1080-pixel-wide view gives x = 540, at half the
    // view's height.
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.width * x, view.height / 2f, 0))
    frames(2)
    // The up event comes 50 ms after the down event, at the same point, so the pair reads as a
    // tap.
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, view.width * x, view.height / 2f, 0))
    // The tap zones wait for the next tap once the main looper has run this one's end: a tap sent sooner is lost.
    frames(2)
}

/** The middle of the reader's page tapped until [barShown] is false: pressed again, as a user would, where the page took the tap before the reader was in place (it slides in). */
fun TestScreen.hideReaderBar(barShown: () -> Boolean) {
    repeat(3) {
        // Only this try is skipped, so once the bar is hidden the remaining tries do nothing.
        if (!barShown()) return@repeat
        tapReaderPage(0.5f)
        var frames = 0
        // Up to 60 checks per try. After three tries, the wait below must find the bar hidden.
        waitFor("the bar hidden, or a while") { !barShown() || ++frames > 60 }
    }
    waitFor("the bar hidden") { !barShown() }
}

/**
 * A long press on the first word of [page] selects it, and the text toolbar's [title] is chosen;
 * pressed again, as a user would, where the page was laid out anew under the first press.
 */
fun TestScreen.chooseFromTextToolbar(page: () -> SemanticsNode?, title: String) {
    val view = content
    val decor = activity.window.decorView
    // Reads the decor view's private floating action mode by reflection. It is null while no text
    // toolbar shows.
    val toolbar = { decor.javaClass.getDeclaredField("mFloatingActionMode").apply { isAccessible = true }.get(decor) as ActionMode? }
    // The toolbar item whose title equals the given one, or null when there is no toolbar or no
    // such item.
    val item = { toolbar()?.menu?.let { menu -> (0 until menu.size()).map(menu::getItem).firstOrNull { it.title == title } } }
    repeat(3) {
        if (item() != null) return@repeat
        // 10 pixels in from the page's top-left corner in window coordinates, which falls on the
        // first word.
        val at = page()!!.boundsInWindow.let { floatArrayOf(it.left + 10f, it.top + 10f) }
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0))
        var frames = 0
        // 60 checks with the pointer down, held long enough to count as a long press.
        waitFor("a long press") { ++frames > 60 }
        // The up event carries the current uptime as its event time, after the long press.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1], 0))
        frames = 0
        waitFor("the text toolbar, or a while") { item() != null || ++frames > 60 }
    }
    waitFor("the text toolbar's $title") { item() != null }
    // Runs the menu item's action by its id with no flags, as a tap on it would.
    toolbar()!!.menu.performIdentifierAction(item()!!.itemId, 0)
}
