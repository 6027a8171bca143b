// Listening mode's play/pause toggle (app/premium/ScreenLambda's default case) remembers its content
// through ComposableLambdas.lambda: a tracked composable lambda under its key (y1.h_2.c).
package app.compose.lambda

import androidx.compose.runtime.Composer

object ComposableLambdas {
    /**
     * Passes all three arguments on unchanged and returns the forwarded call's result.
     */
    @JvmStatic fun lambda(key: Int, block: Any, composer: Composer) = y1.h_2.c(key, block, composer)
}
