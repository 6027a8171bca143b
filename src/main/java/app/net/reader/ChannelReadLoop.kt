/*
 * Repeatedly hands a kind-0 SuspendBlock to the writer channel and flushes it, while the source is
 * open, the context is active and the shared counter is non-negative, closing the source when the
 * loop ends.
 */
package app.net.reader

import app.data.ChannelSource
import app.io.ResponseSource
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.write
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.isActive

suspend fun WriterScope.channelReadLoop(source: ResponseSource,
                                        coroutineContext: CoroutineContext,
                                        request: ChannelSource) {
    source.use {
        // Starts at zero, so the first check passes whenever the source is open and the context
        // active.
        val lastRead = Ref.IntRef()
        while (it.isOpen && coroutineContext.isActive && lastRead.element >= 0) {
            @Suppress("UNCHECKED_CAST")
            channel.write(block = SuspendBlock(lastRead, it, request, coroutineContext, 0) as (ByteBuffer) -> Unit)
            channel.flush()
        }
    }
}
