/*
 * Converts CreatorMetadata to and from a five-element structure in the order id, type, name,
 * information, socialMediaLinks, with every element required. deserialize records each decoded
 * index as one bit in seen. After the structure ends, it reports any missing element instead of
 * building a partial object. serialize always writes all five. The enum and list serializers come
 * lazily from CreatorMetadata.serializers at indices 1 and 4, so that array must track the
 * descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CreatorMetadataSerializer : GeneratedSerializer<CreatorMetadata> {
    /**
     * Every element is required, matching the mask of 31 checked in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.CreatorMetadata", this, 5).also { pluginClassDesc ->
      pluginClassDesc.addElement(name = "id", isOptional = false)
      pluginClassDesc.addElement(name = "type", isOptional = false)
      pluginClassDesc.addElement(name = "name", isOptional = false)
      pluginClassDesc.addElement(name = "information", isOptional = false)
      pluginClassDesc.addElement(name = "socialMediaLinks", isOptional = false)
    }

    @Suppress("DuplicatedCode", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreatorMetadata {
      val dDesc = descriptor
      val dInput = decoder.beginStructure(dDesc) 
      val serializers = CreatorMetadata.serializers
      lateinit var type: CreatorType
      // Nullable rather than lateinit so it can be passed as the previous value into
      // decodeSerializableElement.
      var socialMediaLinks: List<CreatorSocialMediaLink>? = null
      lateinit var id: String
      lateinit var name: String
      lateinit var information: String
      // Bit set per decoded element: id 1, type 2, name 4, information 8, socialMediaLinks 16; a
      // complete object gives 31.
      var seen = 0
      dloop@ while(true) {
        when(val ddecIndex = dInput.decodeElementIndex(dDesc)) {
          DECODE_DONE -> break@dloop
          0 -> { id = dInput.decodeStringElement(dDesc, 0); seen = seen or 1 }
          1 -> { type = dInput.decodeSerializableElement(dDesc, 1, serializers[1]!!.value) as CreatorType; seen = seen or 2 }
          2 -> { name = dInput.decodeStringElement(dDesc, 2); seen = seen or 4 }
          3 -> { information = dInput.decodeStringElement(dDesc, 3); seen = seen or 8 }
          4 -> { socialMediaLinks = dInput.decodeSerializableElement(dDesc,
          4, serializers[4]!!.value, socialMediaLinks) as List<CreatorSocialMediaLink>; seen = seen or 16 }
          else -> throw SerializationException("An unknown field for index $ddecIndex")
        }
      }
      // The mask check runs after endStructure; e.g. input with only id and name leaves seen = 5,
      // and 5 != 31, so throwMissingFieldException reports type, information and socialMediaLinks
      // as missing.
      dInput.endStructure(dDesc) 
      // every element is required
      if ((seen and 31) != 31) throwMissingFieldException(seen, 31, dDesc)
      // The !! holds because bit 16 is set only in the same branch that assigns socialMediaLinks.
      return CreatorMetadata(id, type, name, information, socialMediaLinks!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, obj: CreatorMetadata) {
        val serializers = CreatorMetadata.serializers
        @Suppress("NAME_SHADOWING") val output = encoder.beginStructure(descriptor)
          // No default check here: all five elements are written in descriptor order, since none
          // is optional.
          output.encodeStringElement(descriptor, 0, obj.id)
          output.encodeSerializableElement(descriptor, 1, serializers[1]!!.value as KSerializer<CreatorType>, obj.type)
          output.encodeStringElement(descriptor, 2, obj.name)
          output.encodeStringElement(descriptor, 3, obj.information)
          output.encodeSerializableElement(descriptor, 4, serializers[4]!!.value as KSerializer<List<CreatorSocialMediaLink>>, obj.socialMediaLinks)
        output.endStructure(descriptor)
    }

    /**
     * Serializers in descriptor order; entries 1 and 4 come from the shared lazy array.
     */
    override fun childSerializers(): Array<KSerializer<*>> { val serializers = CreatorMetadata.serializers; return arrayOf(
      String.serializer(),
      serializers[1]!!.value,
      String.serializer(),
      String.serializer(),
      serializers[4]!!.value,
    )
}
}
