/*
 * Encodes and decodes CreatorConfig as two string elements: creatorId and an optional route. The
 * route is left out when it equals "creators/<creatorId>". On decoding, a missing route leads to
 * the one-argument CreatorConfig constructor, so that constructor must derive the same default for
 * the route to come back unchanged.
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
object CreatorConfigSerializer : GeneratedSerializer<CreatorConfig> {
    /**
     * Index 0 is creatorId and index 1 is route. The true flag makes route optional, so input
     * carrying only creatorId still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.welnorio.navigation.ScreenConfig.CreatorConfig", this, 2).apply {
            addElement("creatorId", false)
            addElement("route", true)
        }

    override fun serialize(encoder: Encoder, value: CreatorConfig) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        val creatorId = value.creatorId
        val route = value.route
        beginStructure.encodeStringElement(serialDesc, 0, creatorId)
        // The route is written only when it differs from its default.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || route != "creators/$creatorId") {
            beginStructure.encodeStringElement(serialDesc, 1, route)
        }
        beginStructure.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): CreatorConfig {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var creatorId: String? = null
        var route: String? = null
        var mask = 0
        var shouldDecode = true
        while (shouldDecode) {
            // Returns -1 once the structure ends. Elements may arrive in any order, and mask bit 1
            // marks creatorId while bit 2 marks route.
            val index = beginStructure.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> shouldDecode = false
                0 -> {
                    creatorId = beginStructure.decodeStringElement(serialDesc, 0)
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
        // Only creatorId is required. Input holding only a route gives mask 2, and 2 and 1 = 0, so
        // a missing-field exception is thrown.
        if (mask and 1 != 1) {
            throwMissingFieldException(mask, 1, serialDesc)
        }
        // A decoded route is passed through unchanged; otherwise the one-argument constructor
        // supplies it. The earlier check ensures creatorId is set.
        return if (mask and 2 != 0) {
            CreatorConfig(creatorId!!, route!!)
        } else {
            CreatorConfig(creatorId!!)
        }
    }

    /**
     * Both elements are Strings, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
}
