// app/compose/ReaderItemContent (a class with a composable invoke of an item's scope and index) as
// the composable lambda that the reviews screen's list (app/ui2/DispatchingLambda kind 15) wraps it in.
@file:JvmName("ReaderItemJoins")

package y1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.ReaderItemContent

/**
 * Wraps the rows in an adapter before storing them, so the composable lambda receives scope,
 * index, composer and changed flags as four plain arguments.
 */
fun c_2(key: Int, tracked: Boolean, block: ReaderItemContent): ComposableLambda = composableLambdaInstance(key, tracked, ReaderItemRows(block))

/** The rows' content of (item scope, index), through its composer. */
@Suppress("UNCHECKED_CAST")
private class ReaderItemRows(private val rows: ReaderItemContent) : (Any?, Any?, Any?, Any?) -> Any? {
    // The changed argument is ignored; the body is always called with 0.
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // A scope that is not a LazyItemScope, or an index that is not an Int, throws
        // ClassCastException. body is a new composable lambda on each call, run with the given
        // composer.
        val body: @Composable () -> Unit = { rows(scope as LazyItemScope, index as Int) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
