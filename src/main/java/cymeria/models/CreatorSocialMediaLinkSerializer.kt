/*
 * Converts CreatorSocialMediaLink to and from a two-element structure of type followed by url. The
 * SocialMediaType serializer is kept in this object's own lazy elementSerializers rather than on a
 * model companion. deserialize, serialize and childSerializers all read it at index 0. deserialize
 * accepts the two elements in any order and throws SerializationException for any index it does
 * not know.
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
object CreatorSocialMediaLinkSerializer : GeneratedSerializer<CreatorSocialMediaLink> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.CreatorSocialMediaLink", this, 2).also { pluginClassDesc ->
      pluginClassDesc.addElement(name = "type", isOptional = false)
      pluginClassDesc.addElement(name = "url", isOptional = false)
    }

    /**
     * Index-aligned with the descriptor; null at index 1 because url uses the built-in String
     * serializer, and lazy here uses the default synchronized mode.
     */
    private val elementSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(lazy { SocialMediaType.serializer() }, null)

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): CreatorSocialMediaLink {
      val dDesc = descriptor
      val dInput = decoder.beginStructure(dDesc) 
      val serializers = elementSerializers
      lateinit var type: SocialMediaType
      lateinit var url: String
      dloop@ while(true) {
        when(val ddecIndex = dInput.decodeElementIndex(dDesc)) {
          DECODE_DONE -> break@dloop
          // The unchecked cast holds because serializers[0] is the SocialMediaType serializer.
          0 -> type = dInput.decodeSerializableElement(dDesc,
          0, serializers[0]!!.value) as SocialMediaType
          1 -> url = dInput.decodeStringElement(dDesc, 1)
          else -> throw SerializationException("An unknown field for index $ddecIndex")
        }
      }
      // endStructure is called before construction so the decoder can finish reading this
      // structure.
      dInput.endStructure(dDesc) 
      return CreatorSocialMediaLink(type, url)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, obj: CreatorSocialMediaLink) {
        val serializers = elementSerializers
        @Suppress("NAME_SHADOWING") val output = encoder.beginStructure(descriptor)
          // Both elements are always written, type before url, in descriptor order.
          output.encodeSerializableElement(descriptor, 0, serializers[0]!!.value as KSerializer<SocialMediaType>, obj.type)
          output.encodeStringElement(descriptor, 1, obj.url)
        output.endStructure(descriptor)
    }

    /**
     * Index 0 comes from elementSerializers and index 1 is a plain String, matching the
     * descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> { val serializers = elementSerializers; return arrayOf(
      serializers[0]!!.value,
      String.serializer(),
    )
}
}
