package app.belvera

import de.b_2
import app.image2.n0_2
import app.image2.t_2
import jd.g_2
import jd.j_2
import java.util.Collections
import java.util.WeakHashMap

object BelveRa {
    /**
     * Weak keys let tracked objects be collected; identity follows their equals and hashCode.
     */
    private val trackedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    var enabled = false
    fun reportCrash(o: Any, exception: Throwable?) {
        // While disabled, nothing is tracked, so isTracked stays false for later calls.
        if (!enabled) return
        trackedObjects.add(o)
        t_2.a
        if (n0_2.c()) {
            g_2.m(exception)
            j_2.i(exception, b_2.CrashShield).b()
        }
    }

    fun isTracked(o: Any): Boolean = trackedObjects.contains(o)

    // The names other callers use for the same two steps: whether an object (or class) is
    // tracked as crashing, so its code is skipped, and recording a throwable against it.
    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = isTracked(o)

    @JvmStatic
    fun isCrashing(o: Any): Boolean = isTracked(o)

    @JvmStatic
    fun isDisabled(o: Any): Boolean = isTracked(o)

    @JvmStatic
    fun handleThrowable(o: Any, exception: Throwable?) = reportCrash(o, exception)

    @JvmStatic
    fun handle(o: Any, exception: Throwable?) = reportCrash(o, exception)
}
