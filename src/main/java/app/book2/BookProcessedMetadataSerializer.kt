/*
 * Converts BookProcessedMetadata to and from a two-element structure by hand: a required metadata
 * object at index 0 and an optional, nullable narrators list at index 1. deserialize reads element
 * indices until the decoder reports the end, keeps the value for each index, and then builds the
 * object. It throws MissingFieldException when metadata never appeared. serialize always writes
 * metadata, and writes narrators only when they are set or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.book2

import cymeria.models.BookMetadata
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BookProcessedMetadataSerializer : KSerializer<BookProcessedMetadata> {
    private val narratorsSerializer = ListSerializer(String.serializer())

    /**
     * The order of declaration fixes the indices used below: metadata is 0 and narrators is 1.
     * isOptional lets input leave out narrators.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.welnorio.data.domains.book.BookProcessedMetadata") {
            element("metadata", BookMetadata.serializer().descriptor)
            element("narrators", narratorsSerializer.nullable.descriptor, isOptional = true)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): BookProcessedMetadata {
        val composite = decoder.beginStructure(descriptor)
        var metadata: BookMetadata? = null
        var narrators: List<String>? = null
        while (true) {
            // Formats may report elements in any order or repeat them, so the loop runs until
            // DECODE_DONE rather than reading a fixed count.
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                break
            }
            when (index) {
                // The current value is passed back as the previous one, so a repeated key decodes
                // on top of what was already read.
                0 -> metadata = composite.decodeSerializableElement(descriptor, 0, BookMetadata.serializer(), metadata)
                1 -> narrators = composite.decodeNullableSerializableElement(descriptor, 1, narratorsSerializer, narrators)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // An absent narrators field and an explicit null both end up as null here, so the two
        // cases can no longer be told apart.
        return BookProcessedMetadata(
            metadata ?: throw MissingFieldException("metadata", descriptor.serialName),
            narrators
        )
    }

    override fun serialize(encoder: Encoder, value: BookProcessedMetadata) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, BookMetadata.serializer(), value.metadata)
        // Narrators default to null and are only written when set
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.narrators != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, narratorsSerializer, value.narrators)
        }
        composite.endStructure(descriptor)
    }
}
