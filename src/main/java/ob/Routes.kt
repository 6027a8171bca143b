// NavHost's default transitions (navigation-compose's fade in and fade out over 700 ms), as
// app/screen/PlayerBody takes them for its navigation host.
package ob

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** One transition of a destination: the enter (fade in) or the exit (fade out). */
class Route(private val enter: Boolean) : (Any?) -> Any {
    /**
     * Whatever scope is passed, each call builds a new 700 ms tween: a fade in when enter is true,
     * a fade out otherwise.
     */
    override fun invoke(scope: Any?): Any = if (enter) fadeIn(tween(700)) else fadeOut(tween(700))
}

/**
 * The single DEFAULT entry pairs the fade-in route as enter with the fade-out route as exit.
 */
enum class Routes(@JvmField val enter: Route, @JvmField val exit: Route) {
    DEFAULT(Route(true), Route(false))
}
