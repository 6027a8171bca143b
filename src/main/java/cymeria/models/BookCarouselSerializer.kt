/*
 * Encodes and decodes BookCarousel as two required elements: name as a string at index 0 and
 * bookIds as a string list at index 1. serialize always writes both. deserialize sets one bit in a
 * mask for each element it reads, then throws a missing-field exception unless both bits are set.
 * The descriptor, the when branches and childSerializers all depend on this same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BookCarouselSerializer : GeneratedSerializer<BookCarousel> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.BookCarousel", this, 2).apply {
            // The false flag makes the element required; deserialize enforces this through the
            // seen mask.
            addElement("name", false)
            addElement("bookIds", false)
        }

    override fun serialize(encoder: Encoder, value: BookCarousel) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.name)
            encodeSerializableElement(
                descriptor,
                1,
                ListSerializer(String.serializer()),
                value.bookIds
            )
        }
    }

    override fun deserialize(decoder: Decoder): BookCarousel {
        return decoder.decodeStructure(descriptor) {
            // These start values never reach the result: each one is replaced when its element is
            // read, and if one is missing the check below throws first.
            var name = ""
            var bookIds = listOf<String>()
            // One bit per decoded element
            var seen = 0

            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        name = decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }

                    1 -> {
                        bookIds =
                            decodeSerializableElement(descriptor, i, ListSerializer(String.serializer()), bookIds)
                        // Bit 2 marks bookIds, and bit 1 marks name.
                        seen = seen or 2
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            // Both elements are required
            if ((seen and 3) != 3) {
                // For example, a payload with only name leaves seen at 1; 1 and 3 is 1, so the
                // exception reports bookIds as missing.
                throwMissingFieldException(seen, 3, descriptor)
            }
            BookCarousel(name, bookIds)
        }
    }

    /**
     * The order must match the element indices, because element descriptors are looked up here by
     * position.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), ListSerializer(String.serializer()))
}
