/*
 * Encodes and decodes ReviewsConfig as two string elements: bookId and an optional route. The
 * route is left out when it equals "reviews/<bookId>", and decoding rebuilds a missing route
 * through the public constructor, so the formula here and the one in ReviewsConfig must stay
 * identical for routes to round-trip. The file-level suppression gives access to
 * kotlinx.serialization internals.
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
object ReviewsConfigSerializer : GeneratedSerializer<ReviewsConfig> {
    /**
     * Index 0 is bookId and index 1 is route. Marking route optional lets input without it decode.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.navigation.ScreenConfig.ReviewsConfig", this, 2).apply {
            addElement("bookId", false)
            addElement("route", true)
        }

    override fun serialize(encoder: Encoder, value: ReviewsConfig) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        val bookId = value.bookId
        val route = value.route
        beginStructure.encodeStringElement(serialDesc, 0, bookId)
        // The route is written only when it differs from its default.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || route != "reviews/$bookId") {
            beginStructure.encodeStringElement(serialDesc, 1, route)
        }
        beginStructure.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ReviewsConfig {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var bookId: String? = null
        var route: String? = null
        var mask = 0
        var shouldDecode = true
        while (shouldDecode) {
            // Returns -1 once the structure ends. Elements may arrive in any order, and mask bit 1
            // records bookId while bit 2 records route.
            val index = beginStructure.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> shouldDecode = false
                0 -> {
                    bookId = beginStructure.decodeStringElement(serialDesc, 0)
                    mask = mask or 1
                }

                1 -> {
                    route = beginStructure.decodeStringElement(serialDesc, 1)
                    mask = mask or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(serialDesc)
        // Only bookId is required. A route-only input gives mask 2, and 2 and 1 = 0, so a
        // missing-field exception is thrown.
        if (mask and 1 != 1) {
            throwMissingFieldException(mask, 1, serialDesc)
        }
        // A decoded route is kept; otherwise the public constructor rebuilds "reviews/<bookId>".
        return if (mask and 2 != 0) {
            ReviewsConfig(bookId!!, route!!)
        } else {
            ReviewsConfig(bookId!!)
        }
    }

    /**
     * Two String serializers, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
}
