// A composable lambda remembered under its key, as app/navigation2/NavRouteContent makes the
// paywall's top bar: Compose runtime's rememberComposableLambda, run with the composer given.
package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
    var lambda: ComposableLambda? = null
    // rememberComposableLambda is composable, so it runs inside a composable lambda that stores
    // its result in the local; true is the tracked flag.
    val remembered: @Composable () -> Unit = { lambda = rememberComposableLambda(key, true, block) }
    @Suppress("UNCHECKED_CAST")
    (remembered as (Composer, Int) -> Unit)(composer, 0)
    // The lambda body assigns the local, so it is set once the call returns; the !! throws if it
    // is still null.
    return lambda!!
}
