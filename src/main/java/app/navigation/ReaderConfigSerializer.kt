/*
 * Serializes ReaderConfig as five indexed elements: the four constructor fields and then route.
 * deserialize gathers the elements in whatever order the decoder yields them, records each one in
 * a bitmask, checks that the four required ones are present, builds the object and then applies
 * route. serialize writes the elements in index order. The file-level suppressions and opt-ins
 * allow use of kotlinx.serialization internals such as GeneratedSerializer and
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.navigation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ReaderConfigSerializer : GeneratedSerializer<ReaderConfig> {

    /**
     * The position of each addElement call is the element index that deserialize and serialize
     * use. The true flag marks route as optional, so the required-field check covers only bits 0
     * to 3.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.welnorio.navigation.ScreenConfig.ReaderConfig", this, 5).apply {
        addElement("bookId", false)
        addElement("isInPlayingMode", false)
        addElement("fromBookmarkSectionIndex", false)
        addElement("fromBookmarkCharacterIndex", false)
        addElement("route", true)
    }


    override fun deserialize(decoder: Decoder): ReaderConfig {
        val composite = decoder.beginStructure(this.descriptor)
        // one bit per decoded element
        var seen = 0
        var isInPlayingMode = false
        var sectionIndex: Int? = null
        var characterIndex: Int? = null
        var route: String? = null
        var bookId: String? = null

        while (true) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop.
            when (val elementIndex = composite.decodeElementIndex(this.descriptor)) {
                -1 -> break
                0 -> {
                    bookId = composite.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 1
                }
                1 -> {
                    isInPlayingMode = composite.decodeBooleanElement(descriptor, elementIndex)
                    seen = seen or 2
                }
                2 -> {
                    // The value decoded so far is passed as the previous value for this element.
                    sectionIndex = composite.decodeNullableSerializableElement(
                        descriptor,
                        elementIndex,
                        Int.serializer(),
                        sectionIndex
                    )
                    seen = seen or 4
                }
                3 -> {
                    characterIndex = composite.decodeNullableSerializableElement(
                        descriptor,
                        elementIndex,
                        Int.serializer(),
                        characterIndex
                    )
                    seen = seen or 8
                }
                4 -> {
                    route = composite.decodeStringElement(
                        descriptor,
                        elementIndex
                    )
                    // Bit 4 marks route; it is kept out of the required mask 0xf.
                    seen = seen or 0x10
                }
                else -> {
                    // Any index outside 0 to 4 stops decoding with an exception.
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        composite.endStructure(descriptor = descriptor)
        // the first four elements are required
        if ((seen and 0xf) != 0xf) throwMissingFieldException(seen, 0xf, descriptor)
        // Example: input holding only bookId, isInPlayingMode and the section index gives seen =
        // 1|2|4 = 7. Since 7 and 0xf is not 0xf, the check above throws before this line. When it
        // is reached, bookId has been assigned.
        return ReaderConfig(bookId!!, isInPlayingMode, sectionIndex, characterIndex).also {
            // route is not a constructor parameter and its setter is internal, so it is set after
            // construction. Without bit 4 it keeps "reader".
            if ((seen and 0x10) != 0) it.route = route!!
        }
    }

    /**
     * Elements 0 to 3 are always passed to the encoder. If route equals "reader" and the format
     * skips defaults, route is left out, and deserialize restores that same default.
     */
    override fun serialize(encoder: Encoder, value: ReaderConfig) {
        val composite = encoder.beginStructure(this.descriptor)
        composite.encodeStringElement(this.descriptor, 0, value.bookId)
        composite.encodeBooleanElement(this.descriptor, 1, value.isInPlayingMode)
        composite.encodeNullableSerializableElement(
            this.descriptor,
            2,
            Int.serializer(),
            value.fromBookmarkSectionIndex
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            3,
            Int.serializer(),
            value.fromBookmarkCharacterIndex
        )
        // the route is written only when defaults are encoded or it differs from its default
        if (composite.shouldEncodeElementDefault(this.descriptor, 4) || value.route != "reader") {
            composite.encodeStringElement(this.descriptor, 4, value.route)
        }
        composite.endStructure(descriptor = descriptor)
    }

    /**
     * The order follows the descriptor indices, and the two Int entries are nullable to match the
     * Int? fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), Boolean.serializer(), Int.serializer().nullable, Int.serializer().nullable,
        String.serializer(),
    )
}
