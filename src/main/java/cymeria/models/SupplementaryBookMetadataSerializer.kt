/*
 * Converts SupplementaryBookMetadata to and from a ten-element structure. The descriptor marks the
 * first five elements optional: title, author, summary, triggerWarning and reviews. It marks the
 * five star-count integers that follow as required. deserialize starts every field at an empty or
 * zero value and overwrites the ones the decoder reports, in any order. serialize omits the
 * optional elements that equal their defaults unless the format asks for defaults, and always
 * writes the five counts. The reviews list serializer lives in this object's lazy
 * elementSerializers at index 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SupplementaryBookMetadataSerializer : GeneratedSerializer<SupplementaryBookMetadata> {
    /**
     * Element indices follow addElement order: 0 title through 4 reviews, then 5 one star up to 9
     * five stars.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.SupplementaryBookMetadata", this, 10).also { pluginClassDesc ->
      pluginClassDesc.addElement(name = "title", isOptional = true)
      pluginClassDesc.addElement(name = "author", isOptional = true)
      pluginClassDesc.addElement(name = "summary", isOptional = true)
      pluginClassDesc.addElement(name = "triggerWarning", isOptional = true)
      pluginClassDesc.addElement(name = "reviews", isOptional = true)
      pluginClassDesc.addElement(name = "numberOfOneStar", isOptional = false)
      pluginClassDesc.addElement(name = "numberOfTwoStars", isOptional = false)
      pluginClassDesc.addElement(name = "numberOfThreeStars", isOptional = false)
      pluginClassDesc.addElement(name = "numberOfFourStars", isOptional = false)
      pluginClassDesc.addElement(name = "numberOfFiveStars", isOptional = false)
    }

    /**
     * Only index 4 holds a serializer; every other element is a String or Int encoded directly.
     */
    private val elementSerializers: Array<Lazy<KSerializer<*>>?> =
      arrayOf<Lazy<KSerializer<*>>?>(null, null, null, null, lazy { ListSerializer(String.serializer()) }, null, null, null, null, null)

    @Suppress("DuplicatedCode", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SupplementaryBookMetadata {
      val dDesc = descriptor
      val dInput = decoder.beginStructure(dDesc) 
      val serializers = elementSerializers
      var title: String = ""
      var summary: String = ""
      var triggerWarning: String = ""
      var author: String = ""
      var reviews: List<String> = listOf()
      // Counts start at 0, so a count the decoder never reports is built as 0.
      var numberOfOneStar: Int = 0
      var numberOfTwoStars: Int = 0
      var numberOfThreeStars: Int = 0
      var numberOfFourStars: Int = 0
      var numberOfFiveStars: Int = 0
      // Unknown indices throw SerializationException; a repeated string or count element
      // overwrites the earlier value.
      dloop@ while(true) {
        when(val ddecIndex = dInput.decodeElementIndex(dDesc)) {
          DECODE_DONE -> break@dloop
          0 -> title = dInput.decodeStringElement(dDesc, 0)
          1 -> author = dInput.decodeStringElement(dDesc, 1)
          2 -> summary = dInput.decodeStringElement(dDesc, 2)
          3 -> triggerWarning = dInput.decodeStringElement(dDesc, 3)
          // The cast relies on serializers[4] being the String list serializer.
          4 -> reviews = dInput.decodeSerializableElement(dDesc,
          4, serializers[4]!!.value, reviews) as List<String>
          5 -> numberOfOneStar = dInput.decodeIntElement(dDesc, 5)
          6 -> numberOfTwoStars = dInput.decodeIntElement(dDesc, 6)
          7 -> numberOfThreeStars = dInput.decodeIntElement(dDesc, 7)
          8 -> numberOfFourStars = dInput.decodeIntElement(dDesc, 8)
          9 -> numberOfFiveStars = dInput.decodeIntElement(dDesc, 9)
          else -> throw SerializationException("An unknown field for index $ddecIndex")
        }
      }
      dInput.endStructure(dDesc) 
      // The locals are declared in a different order, but the arguments are passed in descriptor
      // order, whatever order the elements arrived in.
      return SupplementaryBookMetadata(title, author, summary, triggerWarning, reviews, numberOfOneStar, numberOfTwoStars, numberOfThreeStars, numberOfFourStars, numberOfFiveStars)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, obj: SupplementaryBookMetadata) {
        val serializers = elementSerializers
        @Suppress("NAME_SHADOWING") val output = encoder.beginStructure(descriptor)
        // E.g. title = "" is skipped by formats that do not encode defaults, and decoding restores
        // it as "".
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.title != "") output.encodeStringElement(descriptor, 0, obj.title)
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.author != "") output.encodeStringElement(descriptor, 1, obj.author)
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.summary != "") output.encodeStringElement(descriptor, 2, obj.summary)
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.triggerWarning != "") output.encodeStringElement(descriptor, 3, obj.triggerWarning)
        // The if governs only the next line; the five count lines after it are unconditional, so
        // an object with empty reviews still writes indices 5 to 9.
        if (output.shouldEncodeElementDefault(descriptor, 4) || obj.reviews != listOf<String>())
          output.encodeSerializableElement(descriptor, 4, serializers[4]!!.value as KSerializer<List<String>>, obj.reviews)
          // Counts are written even when 0, in line with the descriptor marking them required.
          output.encodeIntElement(descriptor, 5, obj.numberOfOneStar)
          output.encodeIntElement(descriptor, 6, obj.numberOfTwoStars)
          output.encodeIntElement(descriptor, 7, obj.numberOfThreeStars)
          output.encodeIntElement(descriptor, 8, obj.numberOfFourStars)
          output.encodeIntElement(descriptor, 9, obj.numberOfFiveStars)
        output.endStructure(descriptor)
    }

    /**
     * Index 4 resolves the shared lazy list serializer; the others are built-in String and Int
     * serializers in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> { val serializers = elementSerializers; return arrayOf(
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      serializers[4]!!.value,
      Int.serializer(),
      Int.serializer(),
      Int.serializer(),
      Int.serializer(),
      Int.serializer(),
    )
}
}
