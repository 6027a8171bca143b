/*
 * Encodes FeaturedToday as three required string elements: date, content and bookId at indices 0
 * to 2. Each element carries an ElementNumber annotation. serialize writes all three
 * unconditionally. deserialize tracks the elements it has read as bits 1, 2 and 4 of a mask and
 * throws a missing-field exception unless the mask reaches 7. Element order is shared by the
 * descriptor, the when branches and childSerializers.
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

@Suppress("unused")
@OptIn(InternalSerializationApi::class)
object FeaturedTodaySerializer : GeneratedSerializer<FeaturedToday> {

    /**
     * All three elements are added as required, so the class's empty-string defaults play no part
     * in decoding; a missing key throws.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.FeaturedToday", this, 3).apply {
            addElement("date", false)
            // pushAnnotation attaches to the element added just before it, so each ElementNumber
            // follows its addElement call.
            pushAnnotation(ElementNumber(1, 1))
            addElement("content", false)
            pushAnnotation(ElementNumber(2, 1))
            addElement("bookId", false)
            pushAnnotation(ElementNumber(3, 1))
        }

    override fun serialize(encoder: Encoder, value: FeaturedToday) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.date)
            encodeStringElement(descriptor, 1, value.content)
            encodeStringElement(descriptor, 2, value.bookId)
        }
    }

    override fun deserialize(decoder: Decoder): FeaturedToday {
        return decoder.decodeStructure(descriptor) {
            // These start values are only kept when the matching element was read; otherwise the
            // mask check throws.
            var date = ""
            var content = ""
            var bookId = ""
            // One bit per decoded element
            var seen = 0

            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        date = decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }

                    1 -> {
                        content = decodeStringElement(descriptor, i)
                        seen = seen or 2
                    }

                    2 -> {
                        bookId = decodeStringElement(descriptor, i)
                        // The bits 1, 2 and 4 stand for date, content and bookId, and together
                        // they make the full mask 7.
                        seen = seen or 4
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            // All three elements are required
            if ((seen and 7) != 7) {
                // For example, a payload with date and bookId but no content leaves seen at 5; 5
                // and 7 is 5, so content is reported missing.
                throwMissingFieldException(seen, 7, descriptor)
            }
            FeaturedToday(date, content, bookId)
        }
    }

    /**
     * There is one serializer per element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())
}
