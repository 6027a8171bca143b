/*
 * Encodes and decodes CountryResponse as a structure with one string element, using
 * kotlinx.serialization's internal generated-serializer API, which the file-level suppressions
 * make reachable. serialize writes element 0; deserialize reads elements by index, records each
 * one seen in a bitmask, and checks that bitmask before building the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package app.coroutine

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CountryResponseSerializer : GeneratedSerializer<CountryResponse> {
    /**
     * The 1 is the element count, matching the single addElement call; false marks country as not
     * optional.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.welnorio.data.sources.CountryResponse", this, 1).apply {
        addElement("country", false)
    }

    override fun serialize(encoder: Encoder, value: CountryResponse) {
        val c = encoder.beginStructure(descriptor)
        c.encodeStringElement(descriptor, 0, value.country)
        c.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CountryResponse {
        val d = decoder.beginStructure(descriptor)
        var country: String? = null
        var seen = 0
        while (true)
            // -1 means the structure is finished; any index other than 0 is rejected as unknown.
            when (val i = d.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    country = d.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(i)
            }

        d.endStructure(descriptor)
        // "country" is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // The !! holds because the bitmask check above throws when country was never read.
        return CountryResponse(country!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
