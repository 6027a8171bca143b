/*
 * Converts BookMetadata to and from any kotlinx.serialization format as a structure of 14 named
 * elements, indexed 0 to 13 in the order the descriptor adds them. deserialize starts local
 * variables at the data class defaults. It overwrites each variable whose index the decoder
 * reports and then builds the object. serialize writes an element only when it differs from that
 * default or the format asks for defaults. narratorsIds, subCategoryIds and type take their
 * serializers from the lazy array in BookMetadata's companion, so slots 6, 10 and 11 there must
 * stay non-null.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object BookMetadataSerializer : GeneratedSerializer<BookMetadata> {
  /**
   * The count 14 must equal the number of addElement calls. Each element's position is the index
   * used in deserialize, serialize and childSerializers(), so reordering one without the others
   * puts values into the wrong fields.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.welnorio.data.sources.cymeria.models.BookMetadata", this, 14).apply {
    // Every element is optional, so input that leaves out any key still decodes and that field
    // keeps its default.
    addElement("bookId", true)
    addElement("durationInSeconds", true)
    addElement("title", true)
    addElement("author", true)
    addElement("averageRating", true)
    addElement("numberOfRatings", true)
    addElement("narratorsIds", true)
    addElement("isEnhancedAudioAvailable", true)
    addElement("isContestBook", true)
    addElement("score", true)
    addElement("subCategoryIds", true)
    addElement("type", true)
    addElement("coverDesigner", true)
    addElement("naturalOrderIndex", true)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): BookMetadata {
    // These starting values repeat the constructor defaults, and a key missing from the input
    // keeps its value here. Changing a default in BookMetadata therefore also needs the matching
    // change here and in serialize.
    var bookId = ""
    var durationInSeconds = 0L
    var title = ""
    var author = ""
    var averageRating = -1.0
    var numberOfRatings = 0
    var narratorsIds: List<String> = emptyList()
    var isEnhancedAudioAvailable = false
    var isContestBook = false
    var score = 0
    var subCategoryIds: List<String> = emptyList()
    var type = BookType.REGULAR
    var coverDesigner = ""
    var naturalOrderIndex = 100000
    with(decoder.beginStructure(descriptor)) {
      val serialChildren = BookMetadata.childSerializers
      // Elements are taken in whatever order the decoder yields them. A repeated primitive element
      // overwrites the earlier value, and the loop ends only on DECODE_DONE.
      loop@ while (true) {
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> bookId = decodeStringElement(descriptor, 0)
          1 -> durationInSeconds = decodeLongElement(descriptor, 1)
          2 -> title = decodeStringElement(descriptor, 2)
          3 -> author = decodeStringElement(descriptor, 3)
          4 -> averageRating = decodeDoubleElement(descriptor, 4)
          5 -> numberOfRatings = decodeIntElement(descriptor, 5)
          // The cast is unchecked and holds only while slot 6 of BookMetadata.childSerializers
          // builds a list of String.
          6 -> narratorsIds = decodeSerializableElement(descriptor, 6, serialChildren[6]!!.value,
              narratorsIds) as List<String>
          7 -> isEnhancedAudioAvailable = decodeBooleanElement(descriptor, 7)
          8 -> isContestBook = decodeBooleanElement(descriptor, 8)
          9 -> score = decodeIntElement(descriptor, 9)
          10 -> subCategoryIds = decodeSerializableElement(descriptor, 10, serialChildren[10]!!.value,
              subCategoryIds) as List<String>
          11 -> type = decodeSerializableElement(descriptor, 11, serialChildren[11]!!.value,
              type) as BookType
          12 -> coverDesigner = decodeStringElement(descriptor, 12)
          13 -> naturalOrderIndex = decodeIntElement(descriptor, 13)
          else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
    }
    // Arguments are positional, so this call must follow the declaration order of BookMetadata's
    // primary constructor.
    return BookMetadata(bookId, durationInSeconds, title, author, averageRating, numberOfRatings,
        narratorsIds, isEnhancedAudioAvailable, isContestBook, score, subCategoryIds, type,
        coverDesigner, naturalOrderIndex)
  }

  /**
   * Each element is skipped when it equals its default, unless shouldEncodeElementDefault asks for
   * it. For example, a naturalOrderIndex of 100000 is left out and decodes back to 100000, while 5
   * is written.
   */
  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, value: BookMetadata) {
    with(encoder.beginStructure(descriptor)) {
      val serialChildren = BookMetadata.childSerializers
      if (shouldEncodeElementDefault(descriptor, 0) || value.bookId != "") {
        encodeStringElement(descriptor, 0, value.bookId)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.durationInSeconds !=
          0L) {
        encodeLongElement(descriptor, 1, value.durationInSeconds)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.title != "") {
        encodeStringElement(descriptor, 2, value.title)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.author != "") {
        encodeStringElement(descriptor, 3, value.author)
      }
      // -1.0 means no rating and is omitted. Any other value, including 0.0, is written.
      if (shouldEncodeElementDefault(descriptor, 4) || value.averageRating !=
          -1.0) {
        encodeDoubleElement(descriptor, 4, value.averageRating)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.numberOfRatings != 0) {
        encodeIntElement(descriptor, 5, value.numberOfRatings)
      }
      // Lists compare by content, so any empty list counts as the default and is omitted.
      if (shouldEncodeElementDefault(descriptor, 6) || value.narratorsIds !=
          emptyList<String>()) {
        encodeSerializableElement(descriptor, 6, serialChildren[6]!!.value as KSerializer<Any?>,
            value.narratorsIds)
      }
      // Both flags default to false, so without encoded defaults only true is written. The
      // four-argument BookMetadata constructor sets both to true, so its results always carry
      // them.
      if (shouldEncodeElementDefault(descriptor, 7) || value.isEnhancedAudioAvailable) {
        encodeBooleanElement(descriptor, 7, value.isEnhancedAudioAvailable)
      }
      if (shouldEncodeElementDefault(descriptor, 8) || value.isContestBook) {
        encodeBooleanElement(descriptor, 8, value.isContestBook)
      }
      if (shouldEncodeElementDefault(descriptor, 9) || value.score != 0) {
        encodeIntElement(descriptor, 9, value.score)
      }
      if (shouldEncodeElementDefault(descriptor, 10) || value.subCategoryIds !=
          emptyList<String>()) {
        encodeSerializableElement(descriptor, 10, serialChildren[10]!!.value as KSerializer<Any?>,
            value.subCategoryIds)
      }
      if (shouldEncodeElementDefault(descriptor, 11) || value.type != BookType.REGULAR) {
        encodeSerializableElement(descriptor, 11, serialChildren[11]!!.value as KSerializer<Any?>,
            value.type)
      }
      if (shouldEncodeElementDefault(descriptor, 12) || value.coverDesigner != "") {
        encodeStringElement(descriptor, 12, value.coverDesigner)
      }
      if (shouldEncodeElementDefault(descriptor, 13) || value.naturalOrderIndex != 100000) {
        encodeIntElement(descriptor, 13, value.naturalOrderIndex)
      }
      endStructure(descriptor)
    }
  }

  /**
   * Returns the element serializers in index order. Entries 6, 10 and 11 reuse the lazily built
   * instances from BookMetadata.childSerializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      Long.serializer(), String.serializer(), String.serializer(), Double.serializer(),
      Int.serializer(), BookMetadata.childSerializers[6]!!.value, Boolean.serializer(),
      Boolean.serializer(), Int.serializer(), BookMetadata.childSerializers[10]!!.value,
      BookMetadata.childSerializers[11]!!.value, String.serializer(), Int.serializer())
}
