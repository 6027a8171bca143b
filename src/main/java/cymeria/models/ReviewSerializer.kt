/*
 * Encodes and decodes a Review as six optional primitive elements, indexed 0 to 5 in the order the
 * descriptor adds them. deserialize starts from the same defaults as the data class, overwrites
 * each element the decoder reports, and passes the values positionally to the constructor.
 * serialize omits any element equal to its default unless the format asks for defaults. No
 * companion lookup is needed because every element uses a built-in serializer.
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

/*
 *
 * Serializer for a book review.
 **/

@OptIn(InternalSerializationApi::class)
public object ReviewSerializer : GeneratedSerializer<Review> {
  /**
   * The count 6 must equal the addElement calls. Each position here is the index used by
   * deserialize, serialize and childSerializers().
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.welnorio.data.sources.cymeria.models.Review", this, 6).apply {
    addElement("ratingValue", true)
    addElement("isOwnReview", true)
    addElement("reviewLastUpdatedEpochSeconds", true)
    addElement("reviewText", true)
    addElement("anonymizedUserId", true)
    addElement("displayName", true)
  }

  /**
   * An index outside 0 to 5 raises UnknownFieldException. A key missing from the input keeps its
   * default; for example, ratingValue stays 0.
   */
  override fun deserialize(decoder: Decoder): Review {
    var ratingValue = 0
    var isOwnReview = false
    var reviewLastUpdatedEpochSeconds = ""
    var reviewText = ""
    var anonymizedUserId = ""
    var displayName = ""
    with(decoder.beginStructure(descriptor)) {
      loop@ while (true) {
        when (val i = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break@loop
          0 -> ratingValue = decodeIntElement(descriptor, 0)
          1 -> isOwnReview = decodeBooleanElement(descriptor, 1)
          // The timestamp is carried as text, so it is read and written as a string, and an empty
          // value is omitted on encode.
          2 -> reviewLastUpdatedEpochSeconds = decodeStringElement(descriptor, 2)
          3 -> reviewText = decodeStringElement(descriptor, 3)
          4 -> anonymizedUserId = decodeStringElement(descriptor, 4)
          5 -> displayName = decodeStringElement(descriptor, 5)
          else -> throw UnknownFieldException(i)
        }
      }
      endStructure(descriptor)
    }
    return Review(ratingValue, isOwnReview, reviewLastUpdatedEpochSeconds, reviewText,
        anonymizedUserId, displayName)
  }

  override fun serialize(encoder: Encoder, value: Review) {
    with(encoder.beginStructure(descriptor)) {
      if (shouldEncodeElementDefault(descriptor, 0) || value.ratingValue != 0) {
        encodeIntElement(descriptor, 0, value.ratingValue)
      }
      // isOwnReview is written only when true unless defaults are encoded, so false and a missing
      // key decode alike.
      if (shouldEncodeElementDefault(descriptor, 1) || value.isOwnReview) {
        encodeBooleanElement(descriptor, 1, value.isOwnReview)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.reviewLastUpdatedEpochSeconds !=
          "") {
        encodeStringElement(descriptor, 2, value.reviewLastUpdatedEpochSeconds)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.reviewText != "") {
        encodeStringElement(descriptor, 3, value.reviewText)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.anonymizedUserId !=
          "") {
        encodeStringElement(descriptor, 4, value.anonymizedUserId)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.displayName != "") {
        encodeStringElement(descriptor, 5, value.displayName)
      }
      endStructure(descriptor)
    }
  }

  /**
   * Serializers in index order: one Int, one Boolean and four Strings.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(),
      Boolean.serializer(), String.serializer(), String.serializer(), String.serializer(),
      String.serializer())
}
