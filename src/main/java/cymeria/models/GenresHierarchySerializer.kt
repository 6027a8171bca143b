/*
 * Converts GenresHierarchy to and from a structure whose only element, at index 0, is a list of
 * Category. serialize writes the list every time, even when it is empty. deserialize records
 * whether the element appeared and throws a missing-field exception if it did not, so an object
 * without categories is rejected rather than filled with an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cymeria.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Hand-written serializer for GenresHierarchy with one required list of categories.
 */
@OptIn(InternalSerializationApi::class)
object GenresHierarchySerializer : GeneratedSerializer<GenresHierarchy> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.data.sources.cymeria.models.GenresHierarchy", this, 1).apply {
            addElement("categories", false)
        }

    override fun serialize(encoder: Encoder, value: GenresHierarchy) {
        encoder.encodeStructure(descriptor) {

            // No default check is made here, so an empty list is still written.
            encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(Category.serializer()),
                value.categories
            )
        }
    }

    override fun deserialize(decoder: Decoder): GenresHierarchy {
        return decoder.decodeStructure(descriptor) {
            // This start value never reaches the result: it is replaced when the element is read,
            // and otherwise the check below throws.
            var categories = listOf<Category>()
            var seen = 0

            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        categories =
                            decodeSerializableElement(descriptor, i, ListSerializer(Category.serializer()), categories)
                        // Plain assignment works here because 1 is the only bit in the mask.
                        seen = 1
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            // The single element is required
            if ((seen and 1) != 1) {
                // For example, an empty object ends the loop with seen at 0, and the exception
                // names categories as missing.
                throwMissingFieldException(seen, 1, descriptor)
            }
            GenresHierarchy(categories)
        }
    }

    /**
     * The single entry describes element 0 and must match the list serializer used above.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ListSerializer(Category.serializer()))
}
