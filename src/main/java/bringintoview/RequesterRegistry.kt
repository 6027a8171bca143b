package bringintoview

import androidx.compose.runtime.collection.mutableVectorOf
import coroutine.BringIntoViewHandler
import geometry.Bounds

/** Holds the attached [RequesterNode]s and asks each of them to bring the given bounds into view. */
internal class RequesterRegistry {
    val nodes = mutableVectorOf<RequesterNode>()

    /**
     * Passes the same bounds, including null, to every attached node in turn.
     */
    suspend fun bringIntoView(bounds: Bounds?) {
        nodes.forEach { node ->
            BringIntoViewHandler.bringIntoView(node) { bounds }
        }
    }
}
