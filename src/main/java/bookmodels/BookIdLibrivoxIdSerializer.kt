/*
 * Hand-written kotlinx serializer for BookId.LibrivoxId that encodes it as a structure with one
 * required Long element named id. The file-level suppression lets it use the internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor types. The init block builds the
 * descriptor once, and deserialize and serialize both walk it, so element index 0 must stay in
 * step with the addElement call and childSerializers. Decoding loops over element indices until
 * DECODE_DONE and records in a bit mask which fields have arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package bookmodels

import bookmodels.BookId.LibrivoxId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BookIdLibrivoxIdSerializer : GeneratedSerializer<BookId.LibrivoxId> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.welnorio.models.BookId.LibrivoxId",
            this,
            1
        )
        // Passing false marks id as not optional, so input without an id fails to decode instead
        // of using a default.
        serialDescriptor.addElement("id", false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): LibrivoxId {
        val serialDescriptor = descriptor
        val beginStructure = decoder.beginStructure(serialDescriptor)
        var decoding = true
        // Bit 0 is set once id is read; for example, input without an id leaves the mask at 0,
        // which raises MissingFieldException.
        var fieldsMask = 0
        var id = 0L
        while (decoding) {
            // Any index other than 0 is rejected as an unknown field.
            when (val index = beginStructure.decodeElementIndex(serialDescriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = beginStructure.decodeLongElement(serialDescriptor, 0)
                    fieldsMask = fieldsMask or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(serialDescriptor)
        // "id" is required
        if (fieldsMask != 1) throw MissingFieldException(listOf("id"), descriptor.serialName)
        return LibrivoxId(id)
    }

    override fun serialize(encoder: Encoder, value: LibrivoxId) {
        val serialDescriptor = descriptor
        val beginStructure = encoder.beginStructure(serialDescriptor)
        beginStructure.encodeLongElement(serialDescriptor, 0, value.id)
        beginStructure.endStructure(serialDescriptor)
    }
}
