@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for BooksMetadata with one optional element, "booksMetadata", which holds a list of
 * BookMetadata.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object BooksMetadataSerializer : GeneratedSerializer<BooksMetadata> {
  override final val descriptor: SerialDescriptor

  init {
      // The serial name is the fully qualified class name and must match on both sides, while the
      // element count of 1 must match the addElement calls below.
      val serialDesc = PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.BooksMetadata", this, 1)
      serialDesc.addElement("booksMetadata", true)
      descriptor = serialDesc
  }

  private val elementSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(BookMetadata.serializer()) })

  override final fun deserialize(decoder: Decoder): BooksMetadata {
      var index: Int
      var booksMetadata: List<BookMetadata>? = null
      val desc = descriptor
      var flag = true
      var bitMask0 = 0
      // The child serializers come from elementSerializers and are shared with childSerializers(), so
      // index 0 here has to stay in step with that array.
      val cached = elementSerializers
      val input = decoder.beginStructure(desc)
      while (flag) {
          index = input.decodeElementIndex(desc)
          when (index) {
            -1 -> {
              flag = false
            }
            0 -> {
              // The previous value is passed in, so a format that merges repeated keys can combine
              // them instead of replacing the list.
              booksMetadata = input.decodeSerializableElement(desc, 0, cached[0].value as KSerializer<List<BookMetadata>>, booksMetadata)
              // Bit 0 records that the element was present, and this mask decides below whether to
              // apply the default when it is absent.
              bitMask0 = 1
            }
            else -> {
              // Any index beyond 0 fails decoding rather than being skipped.
              throw UnknownFieldException(index)
            }
          }
      }
      input.endStructure(desc)
      return if (bitMask0 and 1 == 0) BooksMetadata() else BooksMetadata(booksMetadata!!)
  }

  override final fun serialize(encoder: Encoder, value: BooksMetadata) {
      val booksMetadata = value.booksMetadata
      val desc = BooksMetadataSerializer.descriptor
      val output = encoder.beginStructure(desc)
      val cached = elementSerializers
      // Defaults are skipped unless the format asks for them
      if (output.shouldEncodeElementDefault(desc, 0) || booksMetadata != emptyList<BookMetadata>()) {
          output.encodeSerializableElement(desc, 0, cached[0].value as KSerializer<List<BookMetadata>>, booksMetadata)
      }
      output.endStructure(desc)
  }

  override final fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(elementSerializers[0].value)
  }
}
