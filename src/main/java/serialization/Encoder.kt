/*
 * Declares the interface that serializers call to write primitives, enums, inline values,
 * structures and collections to an output format. Only encodeNullableSerializableValue has a body,
 * and it decides whether null goes to the serializer or to encodeNull.
 */
package serialization

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

public interface Encoder {
    public val serializersModule: SerializersModule

    public fun encodeNull()

    public fun encodeBoolean(value: Boolean)

    public fun encodeByte(value: Byte)

    public fun encodeShort(value: Short)

    public fun encodeInt(value: Int)

    public fun encodeLong(value: Long)

    public fun encodeFloat(value: Float)

    public fun encodeDouble(value: Double)

    public fun encodeChar(value: Char)

    public fun encodeString(value: String)

    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    /**
     * A serializer with a nullable descriptor always gets the value, null or not. With a
     * non-nullable descriptor, a null value goes to encodeNull and any other value goes to
     * encodeSerializableValue.
     */
    public fun encodeNullableSerializableValue(serializer: SerializationStrategy<Any?>, value: Any?) {
        // Serializers whose descriptor accepts null encode the value themselves.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }
        if (value == null) {
            encodeNull()
            return
        }
        encodeSerializableValue(serializer, value)
    }

    public fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)

    public fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    public fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder
}
