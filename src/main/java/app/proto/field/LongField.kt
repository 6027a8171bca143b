package app.proto.field

import app.coroutine.TaggedHolder
import codec.ByteCodec
import descriptor.SerialDescriptor

/**
 * LongField returns the provided long value for every element index.
 */
internal class LongField constructor(
    @JvmField val value: Long,
    writer: TaggedHolder,
    proto: ByteCodec,
    descriptor: SerialDescriptor
) : BaseField(proto, writer, descriptor) {

    /**
     * The index and receiver descriptor are ignored, so every element read yields the same
     * constructor value.
     */
    override fun SerialDescriptor.readLong(index: Int): Long = value

}
