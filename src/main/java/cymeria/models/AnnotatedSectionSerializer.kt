/*
 * Converts AnnotatedSection to and from any kotlinx.serialization format as a three-element
 * structure of name, text and audioTextMappings. The descriptor fixes the element order and marks
 * every element optional. deserialize loops over whatever indices the decoder reports, starting
 * from empty defaults. serialize skips any element still equal to its default unless the format
 * asks for defaults. The list element's serializer comes from AnnotatedSection.serializers, so
 * both directions depend on that array's entry 2.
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

@OptIn(InternalSerializationApi::class)
object AnnotatedSectionSerializer : GeneratedSerializer<AnnotatedSection> {
    /**
     * Element indices 0, 1 and 2 are assigned in addElement order and must match the when branches
     * and encode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.AnnotatedSection", this, 3).also { pluginClassDesc ->
      pluginClassDesc.addElement(name = "name", isOptional = true)
      pluginClassDesc.pushAnnotation(ElementIndexAnnotation(1, 0))
      pluginClassDesc.addElement(name = "text", isOptional = true)
      pluginClassDesc.pushAnnotation(ElementIndexAnnotation(2, 0))
      pluginClassDesc.addElement(name = "audioTextMappings", isOptional = true)
      pluginClassDesc.pushAnnotation(ElementIndexAnnotation(3, 0))
    }

    @Suppress("DuplicatedCode", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AnnotatedSection {
      val dDesc = descriptor
      val dInput = decoder.beginStructure(dDesc) 
      val serializers = AnnotatedSection.serializers
      var name: String = ""
      var text: String = ""
      var audioTextMappings: List<AudioTextMapping> = listOf()
      // Loops until DECODE_DONE; elements can arrive in any order, and absent ones keep the empty
      // defaults above, e.g. input with only text yields name "" and an empty list.
      dloop@ while(true) {
        when(val ddecIndex = dInput.decodeElementIndex(dDesc)) {
          DECODE_DONE -> break@dloop
          0 -> name = dInput.decodeStringElement(dDesc, 0)
          1 -> text = dInput.decodeStringElement(dDesc, 1)
          // The current list is passed in as the previous value, and the cast is unchecked because
          // serializers[2] is typed KSerializer<*>.
          2 -> audioTextMappings = dInput.decodeSerializableElement(dDesc,
          2, serializers[2]!!.value, audioTextMappings) as List<AudioTextMapping>
          else -> throw SerializationException("An unknown field for index $ddecIndex")
        }
      }
      // endStructure lets the decoder finish this structure before the object is built from the
      // collected values.
      dInput.endStructure(dDesc) 
      return AnnotatedSection(name, text, audioTextMappings)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, obj: AnnotatedSection) {
        val serializers = AnnotatedSection.serializers
        @Suppress("NAME_SHADOWING") val output = encoder.beginStructure(descriptor)
        // With formats that do not encode defaults, an empty name is left out; decoding restores
        // it as "", so the round trip yields an equal object.
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.name!= "") output.encodeStringElement(descriptor, 0, obj.name)
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.text != "") output.encodeStringElement(descriptor, 1, obj.text)
        // Compares by list equality, so any empty list counts as the default, e.g.
        // audioTextMappings = emptyList() writes nothing for index 2.
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.audioTextMappings != listOf<AudioTextMapping>())
          output.encodeSerializableElement(descriptor, 2, serializers[2]!!.value as KSerializer<List<AudioTextMapping>>, obj.audioTextMappings)
        output.endStructure(descriptor)
    }

    /**
     * Returns one serializer per element in descriptor order; entry 2 forces the shared lazy list
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> { val serializers = AnnotatedSection.serializers; return arrayOf(
      String.serializer(),
      String.serializer(),
      serializers[2]!!.value,
    )
}
}
