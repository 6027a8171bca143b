/*
 * Tracks one observer's lifecycle state: during dispatch it holds the lower of the old and target
 * states, then the target.
 */
package androidx.lifecycle

class ObserverWithState {

    lateinit var state: Lifecycle.State

    lateinit var lifecycleObserver: LifecycleEventObserver

    fun dispatchEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        val next = event.targetState
        state = minOf(state, next)
        lifecycleObserver.onStateChanged(owner, event)
        state = next
    }
}
