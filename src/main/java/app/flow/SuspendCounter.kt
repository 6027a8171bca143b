/*
 * Pairs a coroutine Mutex with a counter whose payload is read as an AtomicInteger. withLock and
 * tryWithLock run blocks through the mutex, while getCount and increment go straight to the atomic
 * and never take the lock.
 */
package app.flow

import app.account.TaggedWrapper
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SuspendCounter(name: String) : ListeningState {

    override val context: Flow<Any?> = FlowWrapper(f3.s0_2(2, null, 1))

    val mutex = Mutex()
    val counter = TaggedWrapper(19)

    override suspend fun <T> withLock(block: suspend () -> T): T {
        // The return inside withLock leaves the function only after withLock has released the
        // mutex in its own finally.
        mutex.withLock {
            return block()
        }
    }

    override suspend fun getCount(): Int {
        return (counter.payload as AtomicInteger).get()
    }

    // Runs the block with whether the lock could be taken; only a taken lock is released.
    override suspend fun <T> tryWithLock(block: suspend (Boolean) -> T): T {
        val isLocked = mutex.tryLock()
        try {
            return block(isLocked)
        } finally {
            if (isLocked) mutex.unlock()
        }
    }

    override suspend fun increment(): Int {
        return (counter.payload as AtomicInteger).incrementAndGet()
    }
}
