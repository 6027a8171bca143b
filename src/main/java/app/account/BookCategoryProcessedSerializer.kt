/*
 * Converts BookCategoryProcessed to and from kotlinx.serialization's structured encoding by hand,
 * with the five fields as elements 0 to 4 of one descriptor. serialize always writes the two
 * required fields, and writes each optional field only when it differs from its default or the
 * format asks for defaults. deserialize reads elements in whatever order the decoder gives and
 * records each one in a bit mask. It then rejects input that lacks a required field. The
 * file-level suppression lets the code call library-internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.account

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

object BookCategoryProcessedSerializer : GeneratedSerializer<BookCategoryProcessed> {
    /**
     * Element order sets the indices that serialize, deserialize and childSerializers all use.
     * Optional marks the three fields whose constructor parameters have defaults, so input that
     * omits them still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.data.repositories.BookCategoryProcessed", this, 5).apply {
            addElement("displayName", isOptional = false)
            addElement("includeAsAChip", isOptional = true)
            addElement("colorAsHex", isOptional = true)
            addElement("isSubCategory", isOptional = false)
            addElement("parentCategory", isOptional = true)
        }

    /**
     * Returns one serializer per element, in descriptor index order; the last is nullable to match
     * parentCategory.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: BookCategoryProcessed) {
        val structureEncoder = encoder.beginStructure(descriptor)
        with(value) {
            structureEncoder.encodeStringElement(
                descriptor,
                0,
                displayName
            )

            // Skips the element when it equals the default false, unless the format requests
            // defaults; e.g. false with defaults off writes nothing, and decoding then restores
            // false.
            if (structureEncoder.shouldEncodeElementDefault(descriptor, 1) || includeAsAChip == true) {
                structureEncoder.encodeBooleanElement(
                    descriptor,
                    1,
                    includeAsAChip
                )
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor, 2) || colorAsHex != "") {
                structureEncoder.encodeStringElement(
                    descriptor,
                    2,
                    colorAsHex
                )
            }
            structureEncoder.encodeBooleanElement(
                descriptor,
                3,
                isSubCategory
            )
            // A null parentCategory is left out the same way, so decoding falls back to the null
            // default.
            if (structureEncoder.shouldEncodeElementDefault(descriptor, 4) || parentCategory != null) {
                structureEncoder.encodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    parentCategory
                )
            }

            structureEncoder.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): BookCategoryProcessed {
        val composite = decoder.beginStructure(descriptor)
        // Bit i marks element i as read: 0x1 displayName, 0x2 includeAsAChip, 0x4 colorAsHex, 0x8
        // isSubCategory, 0x10 parentCategory.
        var seenItems = 0
        var displayName: String? = null
        // Optional locals start at the constructor defaults, so an absent element gives the same
        // value the data class would. The false in isSubCategory is only a placeholder, because
        // input without that element is rejected below.
        var includeAsAChip: Boolean = false
        var colorAsHex: String = ""
        var isSubCategory: Boolean = false
        var parentCategory: String? = null
        var loop = true
        while (loop) {
            // Runs until DECODE_DONE, and any index above 4 throws UnknownFieldException. If an
            // element is repeated, the later value overwrites the earlier one.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    displayName = composite.decodeStringElement(descriptor, 0)
                    seenItems = seenItems or 0x1
                }

                1 -> {
                    includeAsAChip = composite.decodeBooleanElement(descriptor, 1)
                    seenItems = seenItems or 0x2
                }

                2 -> {
                    colorAsHex = composite.decodeStringElement(descriptor, 2)
                    seenItems = seenItems or 0x4
                }

                3 -> {
                    isSubCategory = composite.decodeBooleanElement(descriptor, 3)
                    seenItems = seenItems or 0x8
                }

                4 -> {
                    parentCategory =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            parentCategory
                        )
                    seenItems = seenItems or 0x10
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // displayName and isSubCategory are required
        if (0x9 != (seenItems and 0x9)) {
            // 0x9 is 0x1 or 0x8; e.g. seenItems 0x1 (isSubCategory missing) masks to 0x1, which is
            // not 0x9, so this throws and passes the seen and expected masks.
            throwMissingFieldException(seenItems, 0x9, descriptor)
        }
        // displayName!! cannot fail here, because the mask check proves element 0 was decoded.
        return BookCategoryProcessed(
            displayName!!,
            includeAsAChip,
            colorAsHex,
            isSubCategory = isSubCategory,
            parentCategory
        )
    }


}
