/*
 * Converts AllRecommendationsData to and from any kotlinx.serialization format as a structure with
 * one required element, "data", which is a list of CategoryProcessed. The descriptor declares that
 * element under a fixed serial name. One lazily built list serializer is shared by deserialize,
 * serialize and childSerializers. Decoding reads element indices until DECODE_DONE, rejects
 * unknown indices and fails when "data" never appeared. Encoding writes the single element and
 * closes the structure.
 */
package app.account

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AllRecommendationsDataSerializer : GeneratedSerializer<AllRecommendationsData> {

    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.welnorio.data.repositories.AllRecommendationsData",
        this, 1
    ).apply {
        // Passing false marks the element as not optional, so a missing "data" is treated as an
        // error.
        addElement("data", false)
    }

    /**
     * The list serializer is built on first access and then reused by all three methods.
     */
    private val elementSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(CategoryProcessed.serializer()) })

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AllRecommendationsData =
        decoder.beginStructure(descriptor).run {
            var data_1: List<CategoryProcessed>? = null
            // Bit flags of the elements actually read; bit 0 is set once "data" is decoded and is
            // checked below.
            var seen1 = 0
            loop@ while (true) {
                // Indices come from the descriptor, and anything other than 0 or DECODE_DONE
                // throws UnknownFieldException.
                when (val index = this.decodeElementIndex(descriptor)) {
                    0 -> {
                        data_1 = decodeSerializableElement(
                            descriptor, 0,
                            elementSerializers[0].value as KSerializer<List<CategoryProcessed>>,
                            data_1
                        )
                        seen1 = 1
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        break@loop
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // "data" is required, so a missing one fails as in the plugin's constructor.
            if (seen1 and 1 == 0) throw MissingFieldException("data", descriptor.serialName)
            // The non-null assertion holds because bit 0 is set only right after data_1 is
            // assigned, and the check above has passed.
            AllRecommendationsData(data_1!!)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AllRecommendationsData) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(
                descriptor, 0,
                elementSerializers[0].value as KSerializer<List<CategoryProcessed>>,
                value.data
            )
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(elementSerializers[0].value)
}
