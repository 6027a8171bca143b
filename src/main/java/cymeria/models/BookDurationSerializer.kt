/*
 * Converts BookDuration to and from a structure of two required elements: bookId as a string at
 * index 0 and durationInSeconds as a Long at index 1. Both are always written. On decoding, each
 * element read sets its own bit in a mask, and a mask missing either bit raises a missing-field
 * exception instead of building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object BookDurationSerializer : GeneratedSerializer<BookDuration> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.BookDuration", this, 2).apply {
            addElement("bookId", false)
            addElement("durationInSeconds", false)
        }


    override fun serialize(encoder: Encoder, value: BookDuration) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.bookId)
            // Written as a Long element, so the full Long range is kept.
            encodeLongElement(descriptor, 1, value.durationInSeconds)
        }
    }

    override fun deserialize(decoder: Decoder): BookDuration {
        return decoder.decodeStructure(descriptor) {
            var bookId = ""
            // These are start values only; a missing field throws before the constructor call.
            var durationInSeconds = 0L
            // One bit per decoded element
            var seen = 0

            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        bookId = decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }

                    1 -> {
                        durationInSeconds = decodeLongElement(descriptor, i)
                        seen = seen or 2
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            // Both elements are required
            if ((seen and 3) != 3) {
                // For example, a payload holding only durationInSeconds leaves seen at 2, so
                // bookId is reported missing.
                throwMissingFieldException(seen, 3, descriptor)
            }
            BookDuration(bookId, durationInSeconds)
        }
    }

    /**
     * Kept in the same order as the addElement calls, since descriptors are matched by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Long.serializer())
}
