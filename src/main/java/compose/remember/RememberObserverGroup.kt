/*
 * Passes each remember event on to the wrapped observers of its holders, in the vector's order.
 * The file-level suppressions allow access to Compose's internal holder type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package compose.remember

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.MutableVector

/** A group of remembered observers that is itself remembered: each event goes to its members. */
class RememberObserverGroup(@JvmField val remembering: MutableVector<RememberObserverHolder>) : RememberObserver {
    override fun onRemembered() = remembering.forEach { it.wrapped.onRemembered() }
    /**
     * Forgotten events go out in the same forward order as remembered ones, not reversed.
     */
    override fun onForgotten() = remembering.forEach { it.wrapped.onForgotten() }
    override fun onAbandoned() = remembering.forEach { it.wrapped.onAbandoned() }
}
