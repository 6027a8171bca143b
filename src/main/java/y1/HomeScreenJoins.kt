// The composable-lambda name that app/audiobook/ui/BookScreens.kt builds its fixed lambdas with
// (y1.c_2(key, tracked, block)): a composable lambda created outside composition.
package y1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

fun c_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
