/*
 * Open class whose companion gives Java callers a static copyMap.
 */
package util

import java.util.Collections

/**
 * An R8-merged name: app/coroutines2/AndroidHelper takes it as the emoji metadata loader's
 * callback, and the cache keys and values call its static copyMap. Only the members that the built
 * callers use are here.
 */
open class StepHelper {
    /**
     * Empty input yields the shared emptyMap(). Otherwise a LinkedHashMap copy keeps iteration
     * order, so {b=1, a=2} stays b then a, and writes to the copy throw
     * UnsupportedOperationException.
     */
    companion object {
        /**
         * Returns a read-only copy of [map], so later changes to the caller's map do not show in
         * the copy (and keep the holder's hash stable).
         */
        @JvmStatic
        fun copyMap(map: Map<out Any?, out Any?>): Map<Any?, Any?> =
            if (map.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(map))
    }
}
