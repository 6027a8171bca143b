/*
 * Exposes a ByteBuffer as an okio Source by reading from a slice of it. Reads therefore begin at
 * the buffer's position at construction time, and they move only the slice's position and limit.
 * close does nothing, and timeout never expires.
 */
package app.image3;

import java.nio.ByteBuffer;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class ByteBufferSource implements Source {
    public final ByteBuffer buffer;
    /**
     * The slice's capacity equals the bytes that remained at construction, and it caps every read.
     */
    public final int size;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer.slice();
        this.size = this.buffer.capacity();
    }

    @Override // er.Source
    public final void close() {
    }

    @Override // er.Source
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    // Copies at most byteCount bytes of the remaining buffer into the sink.
    @Override // er.Source
    public final long read(Buffer sink, long byteCount) throws java.io.IOException {
        ByteBuffer byteBuffer = this.buffer;
        int position = byteBuffer.position();
        int limit = this.size;
        // Returns -1 once everything up to size has been consumed, which marks the end of the
        // source.
        if (position == limit) {
            return -1L;
        }
        // For example, position 10 with byteCount 100 and size 50 gives end 110, so the limit
        // stays 50. With byteCount 20, end is 30, so the limit becomes 30.
        int end = (int) (((long) byteBuffer.position()) + byteCount);
        if (end <= limit) {
            limit = end;
        }
        byteBuffer.limit(limit);
        // Writing drains the slice up to the new limit and advances its position, and the count
        // written is the result.
        return (long) sink.write(byteBuffer);
    }
}
