/*
 * Wraps a coroutine context so that every context derived from it by plus or minusKey is wrapped
 * again. Lookups, folding, equality and hashing go straight to the wrapped context. When a
 * derivation drops or replaces a DeferredDispatcher held by the wrapped context, that dispatcher's
 * state is set to 0.
 */
package app.painter

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal class ForwardingCoroutineContext(
    private val delegate: CoroutineContext
) : CoroutineContext {

    override fun equals(other: Any?): Boolean {
        return delegate == other
    }

    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R {
        return delegate.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return delegate.get(key)
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val delegate = delegate.minusKey(key)
        val delegateDispatcher = delegate[CoroutineDispatcher]
        // this[CoroutineDispatcher] reads the context before the change, while the local delegate
        // is the result. For example, removing ContinuationInterceptor leaves delegateDispatcher
        // null, which differs and resets the state.
        val thisDispatcher = this[CoroutineDispatcher]
        // The deferred dispatcher is reset once the resulting context no longer uses it.
        if (thisDispatcher is DeferredDispatcher && thisDispatcher != delegateDispatcher) {
            thisDispatcher.state = 0
        }
        return ForwardingCoroutineContext(delegate)
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun plus(context: CoroutineContext): CoroutineContext {
        val delegate = delegate.plus(context)
        val delegateDispatcher = delegate[CoroutineDispatcher]
        // Adding only a non-dispatcher element keeps the same dispatcher, so no reset happens.
        val thisDispatcher = this[CoroutineDispatcher]
        // The deferred dispatcher is reset once the resulting context no longer uses it.
        if (thisDispatcher is DeferredDispatcher && thisDispatcher != delegateDispatcher) {
            thisDispatcher.state = 0
        }
        return ForwardingCoroutineContext(delegate)
    }

    override fun toString(): String {
        return "ForwardingCoroutineContext(delegate=$delegate)"
    }
}
