/*
 * Encodes CreatorsMetadata as a structure with one optional element, a list of CreatorMetadata at
 * index 0. serialize compares the list with the default taken from a fresh CreatorsMetadata and
 * skips it when they are equal. deserialize starts from that same default. As a result, an empty
 * list and an absent key both round-trip to an empty list, and no presence mask is needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CreatorsMetadataSerializer : GeneratedSerializer<CreatorsMetadata> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.CreatorsMetadata", this, 1).apply {
            addElement("creatorsMetadata", true)
        }

    override fun serialize(encoder: Encoder, value: CreatorsMetadata) {
        encoder.encodeStructure(descriptor) {
            val socialMetadata = value.creatorsMetadata
            // The default is read from a newly built CreatorsMetadata, so it stays tied to the
            // constructor default. Today that default is an empty list, so an empty list is left
            // out unless the format encodes defaults.
            if (shouldEncodeElementDefault(descriptor, 0) ||
                socialMetadata != CreatorsMetadata().creatorsMetadata
            ) {
                encodeSerializableElement(
                    descriptor,
                    0,
                    ListSerializer(CreatorMetadata.serializer()),
                    socialMetadata
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): CreatorsMetadata {
        return decoder.decodeStructure(descriptor) {
            // The start value is the same default, so a payload without the element decodes to an
            // empty list instead of failing.
            var socialMetadata = CreatorsMetadata().creatorsMetadata
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> socialMetadata = decodeSerializableElement(
                        descriptor,
                        i,
                        ListSerializer(CreatorMetadata.serializer()),
                        socialMetadata
                    )

                    else -> throw UnknownFieldException(i)
                }
            }
            // Any index other than 0 was already rejected above, so only the list needs to be
            // passed in.
            CreatorsMetadata(socialMetadata)
        }
    }

    /**
     * The single entry must describe element 0, the list of CreatorMetadata.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ListSerializer(CreatorMetadata.serializer()))
}
