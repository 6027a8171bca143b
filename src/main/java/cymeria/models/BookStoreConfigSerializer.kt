/*
 * Encodes and decodes BookStoreConfig as a structure of two optional elements: bookCarousels at
 * index 0 and bookIdsToDuration at index 1. Decoding starts both lists empty and replaces
 * whichever the input supplies. Encoding writes a list only when it is non-empty or the format
 * asks for defaults, so an empty config becomes an empty structure. Both list serializers come
 * from the lazy array in BookStoreConfig's companion, whose order must match the indices used
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/*
 *
 * Serializer for the book store configuration
 **/

@OptIn(InternalSerializationApi::class)
public object BookStoreConfigSerializer : GeneratedSerializer<BookStoreConfig> {
  /**
   * The count 2 must match the addElement calls below. Both elements are optional, so a missing
   * key leaves that list empty.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.welnorio.data.sources.cymeria.models.BookStoreConfig", this, 2).apply {
    addElement("bookCarousels", true)
    addElement("bookIdsToDuration", true)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): BookStoreConfig {
    var bookCarousels: List<BookCarousel> = emptyList()
    var bookIdsToDuration: List<BookDuration> = emptyList()
    with(decoder.beginStructure(descriptor)) {
      val serialChildren = BookStoreConfig.childSerializers
      loop@ while (true) {
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          // Index 0 holds a list of BookCarousel and index 1 a list of BookDuration; the casts are
          // unchecked and rely on BookStoreConfig.childSerializers keeping that order.
          0 -> bookCarousels = decodeSerializableElement(descriptor, 0, serialChildren[0].value,
              bookCarousels) as List<BookCarousel>
          1 -> bookIdsToDuration = decodeSerializableElement(descriptor, 1, serialChildren[1].value,
              bookIdsToDuration) as List<BookDuration>
          else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
    }
    return BookStoreConfig(bookCarousels, bookIdsToDuration)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: BookStoreConfig) {
    with(encoder.beginStructure(descriptor)) {
      val serialChildren = BookStoreConfig.childSerializers
      // Comparison is by content, so an empty list is skipped and decodes back to emptyList().
      if (shouldEncodeElementDefault(descriptor, 0) || value.bookCarousels !=
          emptyList<BookCarousel>()) {
        encodeSerializableElement(descriptor, 0, serialChildren[0].value as KSerializer<Any?>,
            value.bookCarousels)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.bookIdsToDuration !=
          emptyList<BookDuration>()) {
        encodeSerializableElement(descriptor, 1, serialChildren[1].value as KSerializer<Any?>,
            value.bookIdsToDuration)
      }
      endStructure(descriptor)
    }
  }

  /**
   * Returns the two list serializers in index order, sharing the instances cached in
   * BookStoreConfig.childSerializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      BookStoreConfig.childSerializers[0].value, BookStoreConfig.childSerializers[1].value)
}
