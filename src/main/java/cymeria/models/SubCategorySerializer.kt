/*
 * Converts SubCategory to and from a three-element structure of subCategoryId, displayName and
 * displayDescription, all required strings. deserialize sets one bit in seen per decoded element.
 * After endStructure, it throws a missing-field error unless all three bits are set. serialize
 * always writes every element in descriptor order. No lazy element serializers are needed, since
 * each element uses the built-in String serializer.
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
object SubCategorySerializer : GeneratedSerializer<SubCategory> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.SubCategory", this, 3).also { pluginClassDesc ->
      pluginClassDesc.addElement(name = "subCategoryId", isOptional = false)
      pluginClassDesc.addElement(name = "displayName", isOptional = false)
      pluginClassDesc.addElement(name = "displayDescription", isOptional = false)
    }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): SubCategory {
      val dDesc = descriptor
      val dInput = decoder.beginStructure(dDesc) 
      lateinit var subCategoryId: String
      lateinit var displayName: String
      lateinit var displayDescription: String
      // Bits: subCategoryId 1, displayName 2, displayDescription 4; a complete object gives 7.
      var seen = 0
      dloop@ while(true) {
        // An index outside 0..2 throws SerializationException rather than being skipped.
        when(val ddecIndex = dInput.decodeElementIndex(dDesc)) {
          DECODE_DONE -> break@dloop
          0 -> { subCategoryId = dInput.decodeStringElement(dDesc, 0); seen = seen or 1 }
          1 -> { displayName = dInput.decodeStringElement(dDesc, 1); seen = seen or 2 }
          2 -> { displayDescription = dInput.decodeStringElement(dDesc, 2); seen = seen or 4 }
          else -> throw SerializationException("An unknown field for index $ddecIndex")
        }
      }
      // E.g. input with only displayName gives seen = 2, and 2 and 7 is 2, not 7, so
      // throwMissingFieldException names the other two elements.
      dInput.endStructure(dDesc) 
      // every element is required
      if ((seen and 7) != 7) throwMissingFieldException(seen, 7, dDesc)
      return SubCategory(subCategoryId, displayName, displayDescription)
    }

    override fun serialize(encoder: Encoder, obj: SubCategory) {
        @Suppress("NAME_SHADOWING") val output = encoder.beginStructure(descriptor)
          output.encodeStringElement(descriptor, 0, obj.subCategoryId)
          output.encodeStringElement(descriptor, 1, obj.displayName)
          output.encodeStringElement(descriptor, 2, obj.displayDescription)
        output.endStructure(descriptor)
    }

    /**
     * Three String serializers, one per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      String.serializer(),
      String.serializer(),
    )
}
