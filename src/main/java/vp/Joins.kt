package vp

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// kotlinx.coroutines names that the files import from vp.

/** kotlinx.coroutines.CoroutineScope. */
typealias d0_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.Job. */
typealias i1_2 = kotlinx.coroutines.Job

/** The builders (BuildersKt) under R8's names. */
object f0_2 {
    /**
     * launch$default: bit 0 of [mask] means the context was left to its default. The block is a
     * compiled suspend lambda (a Function2 of scope and continuation), handed to launch as is.
     */
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, block: Any?, mask: Int): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        @Suppress("UNCHECKED_CAST")
        return scope.launch(ctx, block = block as suspend CoroutineScope.() -> Unit)
    }
}
