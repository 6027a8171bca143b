/*
 * Reads and writes AudioTextMapping by hand through a descriptor with two optional elements: a
 * Double at index 0 and an Int at index 1. serialize leaves out each element that is zero, unless
 * the format asks for defaults. deserialize starts both fields at zero, so an element that was
 * left out reads back as the same value. Elements are matched by index, so the descriptor, the
 * encode calls, the when branches and childSerializers must all keep the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AudioTextMappingSerializer : GeneratedSerializer<AudioTextMapping> {

    /**
     * Index 0 is positionSeconds and index 1 is characterIndex; the true flag marks each one
     * optional, so a missing key does not fail decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.AudioTextMapping", this, 2).apply {
            addElement("positionSeconds", true)
            // pushAnnotation attaches this ElementNumber to the element added just before it.
            pushAnnotation(ElementNumber(1, 0))
            addElement("characterIndex", true)
            pushAnnotation(ElementNumber(2, 0))
        }

    override fun serialize(encoder: Encoder, value: AudioTextMapping) {
        encoder.encodeStructure(descriptor) {
            val currentTimestamp = value.positionSeconds
            // Defaults (0.0 and 0) are skipped unless the format asks for them
            if (shouldEncodeElementDefault(descriptor, 0) || currentTimestamp.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, 0, currentTimestamp)
            }
            val currentCharIndex = value.characterIndex
            // The same rule applies to the Int: a mapping of (1.5, 0) writes only positionSeconds
            // unless the format encodes defaults.
            if (shouldEncodeElementDefault(
                    descriptor,
                    1
                ) || currentCharIndex != 0
            ) {
                encodeIntElement(descriptor, 1, currentCharIndex)
            }
        }
    }

    override fun deserialize(decoder: Decoder): AudioTextMapping {
        return decoder.decodeStructure(descriptor) {
            var currentTimestamp = 0.0
            var currentCharIndex = 0

            // Elements are read in whatever order the format reports them until DECODE_DONE. A
            // repeated index overwrites the earlier value, and any index other than 0 or 1 throws
            // UnknownFieldException.
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> currentTimestamp = decodeDoubleElement(descriptor, i)
                    1 -> currentCharIndex = decodeIntElement(descriptor, i)
                    else -> throw UnknownFieldException(i)
                }
            }
            // A field that was never read keeps its zero start value, so (0.0, 7) round-trips
            // through a payload holding only characterIndex.
            AudioTextMapping(currentTimestamp, currentCharIndex)
        }
    }

    /**
     * Element descriptors are taken from this array by index, so its order must follow the
     * addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Double.serializer(), Int.serializer())
}
