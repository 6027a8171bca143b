/*
 * Converts SectionMetadata to and from kotlinx.serialization formats as three optional elements:
 * title, duration_seconds and url. deserialize reads element indices until the decoder signals the
 * end, then fills any missing element with "" or 0. serialize writes an element only when its
 * value differs from that default or the format asks for defaults. The descriptor's element order,
 * the indices in both methods and childSerializers must all match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SectionMetadataSerializer : GeneratedSerializer<SectionMetadata> {
  override final val descriptor: SerialDescriptor

  init {
      // Each addElement(name, true) marks the element optional, so input that lacks it still
      // decodes.
      val serialDesc = PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.SectionMetadata", this, 3)
      serialDesc.addElement("title", true)
      serialDesc.addElement("duration_seconds", true)
      serialDesc.addElement("url", true)
      descriptor = serialDesc
  }

  override final fun deserialize(decoder: Decoder): SectionMetadata {
      var index: Int
      val desc = descriptor
      var flag = true
      var bitMask0 = 0
      var title: String? = null
      // A missing duration_seconds stays 0L, and a missing title or url ends as "" through the
      // elvis operator.
      var durationSeconds = 0L
      var url: String? = null
      val input = decoder.beginStructure(desc)
      while (flag) {
          // Index -1 ends the loop; any index above 2 throws UnknownFieldException.
          index = input.decodeElementIndex(desc)
          when (index) {
            -1 -> {
              flag = false
            }
            0 -> {
              title = input.decodeStringElement(desc, 0)
              bitMask0 = bitMask0 or 1
            }
            1 -> {
              durationSeconds = input.decodeLongElement(desc, 1)
              bitMask0 = bitMask0 or 2
            }
            2 -> {
              url = input.decodeStringElement(desc, 2)
              bitMask0 = bitMask0 or 4
            }
            else -> {
              throw UnknownFieldException(index)
            }
          }
      }
      input.endStructure(desc)
      // The argument order here is title, duration, url, which is the same as the
      // element order.
      return SectionMetadata(title ?: "", durationSeconds, url ?: "")
  }

  override final fun serialize(encoder: Encoder, value: SectionMetadata) {
      val url = value.url
      val durationSeconds = value.duration_seconds
      val title = value.title
      val desc = SectionMetadataSerializer.descriptor
      val output = encoder.beginStructure(desc)
      // Defaults are skipped unless the format asks for them
      if (output.shouldEncodeElementDefault(desc, 0) || title != "") {
          output.encodeStringElement(desc, 0, title)
      }
      // Example: title "", duration 90 and url "" produce only duration_seconds, unless the format
      // requests defaults.
      if (output.shouldEncodeElementDefault(desc, 1) || durationSeconds != 0L) {
          output.encodeLongElement(desc, 1, durationSeconds)
      }
      if (output.shouldEncodeElementDefault(desc, 2) || url != "") {
          output.encodeStringElement(desc, 2, url)
      }
      output.endStructure(desc)
  }

  override final fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(String.serializer(), Long.serializer(), String.serializer())
  }
}
