// Joins the renamed composable-lambda names (package y1) to the served androidx.compose.runtime 1.12.0.
@file:JvmName("ComposableLambdaJoins")
@file:Suppress("ClassName")

package y1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda made once, outside composition (the fixed contents that objects hold). */
fun c_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)

/**
 * c remembers its lambda in the caller's group, so recompositions reuse one instance and only swap
 * in the new block. d, like c_2, creates a fresh instance on every call. c always tracks, while d
 * and c_2 leave that choice to the caller.
 */
object h_2 {
    /** Remembers a tracked composable lambda under key in the current group. */
    @JvmStatic fun c(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
    /** A composable lambda created outside composition. */
    @JvmStatic fun d(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        composableLambdaInstance(key, tracked, block)
}
