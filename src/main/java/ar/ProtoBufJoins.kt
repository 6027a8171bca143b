/*
 * Keeps one shared instance over kotlinx-serialization's default ProtoBuf configuration. Callers
 * reach it through the companion field and pass a serializer with each call, so no types are
 * registered here.
 */
package ar

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.protobuf.ProtoBuf

/** kotlinx-serialization's ProtoBuf format under its shrunk name: `a_2.b.a` decodes, `a_2.b.b` encodes. */
class a_2 private constructor(private val format: ProtoBuf) {
    fun <T> a(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T = format.decodeFromByteArray(deserializer, bytes)
    fun <T> b(serializer: SerializationStrategy<T>, value: T): ByteArray = format.encodeToByteArray(serializer, value)

    companion object {
        @JvmField
        val b = a_2(ProtoBuf)
    }
}
