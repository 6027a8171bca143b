/*
 * Encodes and decodes CategoryConfig as three string elements: category, subCategory and an
 * optional route. Encoding repeats the route formula of CategoryConfig's public constructor to
 * decide whether the route is the default and can be left out. Decoding rebuilds a missing route
 * through that same constructor. If the two formulas drift apart, a route can be omitted on
 * encoding and then rebuilt differently on decoding.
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
object CategoryConfigSerializer : GeneratedSerializer<CategoryConfig> {
    /**
     * Element indices here must match those used in serialize and deserialize. Marking route
     * optional lets input without it decode.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.navigation.ScreenConfig.CategoryConfig", this, 3).apply {
            addElement("category", false)
            addElement("subCategory", false)
            addElement("route", true)
        }

    override fun serialize(encoder: Encoder, value: CategoryConfig) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        val category = value.category
        val subCategory = value.subCategory
        val route = value.route
        beginStructure.encodeStringElement(serialDesc, 0, category)
        beginStructure.encodeStringElement(serialDesc, 1, subCategory)
        // The route is written only when it differs from its default.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || route != "category/$category${if (subCategory.length > 0) "/$subCategory" else ""}") {
            beginStructure.encodeStringElement(serialDesc, 2, route)
        }
        beginStructure.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): CategoryConfig {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var category: String? = null
        var subCategory: String? = null
        var route: String? = null
        var mask = 0
        var shouldDecode = true
        while (shouldDecode) {
            // A result of -1 ends the loop. Each element found sets its bit in mask, 1 for
            // category, 2 for subCategory and 4 for route, whatever order they arrive in.
            when (val index = beginStructure.decodeElementIndex(serialDesc)) {
                -1 -> shouldDecode = false
                0 -> {
                    category = beginStructure.decodeStringElement(serialDesc, 0)
                    mask = mask or 1
                }

                1 -> {
                    subCategory = beginStructure.decodeStringElement(serialDesc, 1)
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
        // Category and subCategory are both required. Input holding only category gives mask 1,
        // and 1 and 3 = 1, so a missing-field exception names the absent element.
        if (mask and 3 != 3) {
            throwMissingFieldException(mask, 3, serialDesc)
        }
        // A decoded route is kept as is; without one, the public constructor derives it again, for
        // example "category/fiction/horror".
        return if (mask and 4 != 0) {
            CategoryConfig(category!!, subCategory!!, route!!)
        } else {
            CategoryConfig(category!!, subCategory!!)
        }
    }

    /**
     * All three elements are Strings, listed in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())
}
