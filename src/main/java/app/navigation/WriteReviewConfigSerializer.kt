/*
 * Encodes and decodes WriteReviewConfig as three string elements: bookId, defaultUserRating and an
 * optional route. Encoding leaves the route out when it equals "reviews/<bookId>", and decoding
 * rebuilds it through the public constructor, so the formula here and the one in WriteReviewConfig
 * must stay identical. The rating travels as the text it was given, for example "4.5". The
 * file-level suppression gives access to kotlinx.serialization internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.navigation

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WriteReviewConfigSerializer : GeneratedSerializer<WriteReviewConfig> {
    /**
     * Indices 0 to 2 here must match those in serialize and deserialize. The true flag lets route
     * be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.navigation.ScreenConfig.WriteReviewConfig", this, 3).apply {
            addElement("bookId", false)
            addElement("defaultUserRating", false)
            addElement("route", true)
        }

    override fun serialize(encoder: Encoder, value: WriteReviewConfig) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        val bookId = value.bookId
        val route = value.route
        beginStructure.encodeStringElement(serialDesc, 0, bookId)
        beginStructure.encodeStringElement(serialDesc, 1, value.defaultUserRating)
        // The route is written only when it differs from its default.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || route != "reviews/$bookId") {
            beginStructure.encodeStringElement(serialDesc, 2, route)
        }
        beginStructure.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): WriteReviewConfig {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var bookId: String? = null
        var defaultUserRating: String? = null
        var route: String? = null
        var mask = 0
        var shouldDecode = true
        while (shouldDecode) {
            // Returns -1 once the structure ends. Elements may arrive in any order, and each sets
            // its bit in mask: 1 for bookId, 2 for defaultUserRating, 4 for route.
            when (val index = beginStructure.decodeElementIndex(serialDesc)) {
                -1 -> shouldDecode = false
                0 -> {
                    bookId = beginStructure.decodeStringElement(serialDesc, 0)
                    mask = mask or 1
                }

                1 -> {
                    defaultUserRating = beginStructure.decodeStringElement(serialDesc, 1)
                    mask = mask or 2
                }

                2 -> {
                    route = beginStructure.decodeStringElement(serialDesc, 2)
                    mask = mask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(serialDesc)
        // BookId and rating are both required. Input holding bookId and route but no rating gives
        // mask 5, and 5 and 3 = 1, so a missing-field exception is thrown.
        if (mask and 3 != 3) {
            throwMissingFieldException(mask, 3, serialDesc)
        }
        // Bit 4 keeps a decoded route; without it the public constructor rebuilds the default. The
        // earlier check ensures the first two fields are set.
        return if (mask and 4 != 0) {
            WriteReviewConfig(bookId!!, defaultUserRating!!, route!!)
        } else {
            WriteReviewConfig(bookId!!, defaultUserRating!!)
        }
    }

    /**
     * All three elements are Strings, listed in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())
}
