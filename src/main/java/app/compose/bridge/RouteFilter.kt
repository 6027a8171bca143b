/*
 * Reads the State on each invoke and reshapes its value by kind: 0 and 1 rewrap a packed value, 2
 * floors a float at zero, 3 and 4 test for positive, others keep "composable" entries.
 */
package app.compose.bridge

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry


class RouteFilter(val state: State<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val packed = (state.value as k2.b_2).a
            k2.b_2(packed)
        }

        1 -> {
            OffsetAnimation.defaultVector
            val packed = (state.value as k2.b_2).a
            k2.b_2(packed)
        }

        2 -> {
            val rawFloat = (state.value as Number).toFloat()
            // NaN fails the < test and so passes through unchanged; -0.5 becomes 0.
            if (!(rawFloat < 0.0f)) rawFloat else 0.0f
        }

        3 -> (state.value as Number).toFloat() > 0.0f

        4 -> (state.value as Number).toFloat() > 0.0f

        else -> {
            val entries = state.value as List<*>
            val list = ArrayList<Any?>()
            for (entry in entries) {
                if ((entry as NavBackStackEntry).b.a == "composable") {
                    list.add(entry)
                }
            }
            list
        }
    }
}
