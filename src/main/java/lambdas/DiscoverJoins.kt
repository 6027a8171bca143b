// Compose runtime's composable-lambda holders under the names that the decompiled screens
// (app/discover/SubscriptionScreens.kt) call: a block built once at top level
// (composableLambdaInstance) and one remembered in a composition (rememberComposableLambda).
package lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda

/** A composable lambda with its group key, built outside any composition. */
fun ComposableBlock(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

/**
 * Holds the remembered variant. ComposableBlock beside it needs no composer because
 * composableLambdaInstance is not remembered, while rememberLambda must run inside a composition.
 */
object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) in the caller's composition. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        // tracked is always true here, so the lambda records what each invocation reads for
        // recomposition; the composer keeps the instance at this call's position and swaps in a
        // newly passed block.
        val remember: @Composable () -> ComposableLambda = { rememberComposableLambda(key, true, block) }
        // Calling the cast lambda with the caller's composer runs the remember inside that
        // composition; the mask 0 gives it no skip hints.
        return (remember as (Composer, Int) -> ComposableLambda)(composer, 0)
    }
}
