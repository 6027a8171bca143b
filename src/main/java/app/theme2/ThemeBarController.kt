/*
 * Connects a controller to the activity's content view and window decor. bind installs one
 * pre-draw listener on the content view's tree observer. applyThemeToWindow resolves the activity
 * theme and, below API 33, watches the decor view for changes to its children.
 */
package app.theme2

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.tasks2.TaskDispatcher
import com.welnorio.activity.FabulyActivity
import yi.Registry

class ThemeBarController(activity: FabulyActivity) : Registry(activity) {
    var preDrawListener: PreDrawListener? = null
    val hierarchyListener = HierarchyListener(this, activity)

    override fun bind(dispatcher: TaskDispatcher) {
        taskDispatcher = dispatcher
        val view = (activity as FabulyActivity).findViewById<View>(android.R.id.content)
        val observer = view.viewTreeObserver
        // A listener left from an earlier bind is removed first, so repeated binds don't stack up
        // listeners. The isAlive check is needed because a dead ViewTreeObserver throws on use.
        preDrawListener?.let {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(it)
            }
        }
        PreDrawListener(this, view, 1).also {
            preDrawListener = it
            observer.addOnPreDrawListener(it)
        }
    }

    override fun applyThemeToWindow() {
        val fabulyActivity = activity as FabulyActivity
        resolveTheme(fabulyActivity.theme, TypedValue())
        // On API 33 and above, no hierarchy listener is installed on the decor view.
        if (Build.VERSION.SDK_INT < 33) {
            (fabulyActivity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
        }
    }
}
