/*
 * Makes a Ktor byte channel closeable, so close cancels the channel instead of reading it to the
 * end.
 */
package app.network2

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel

data class KtorNetworkResponseBody(
    val channel: ByteReadChannel
): AutoCloseable {
    override fun close() {
        channel.cancel()
    }
}
