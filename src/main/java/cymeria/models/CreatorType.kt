/*
 * Declares the creator roles as a serializable enum and caches its generated serializer in a lazy
 * shared field.
 */
package cymeria.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The role of a creator in CreatorMetadata. */
@Serializable
@SerialName("com.welnorio.data.sources.cymeria.models.CreatorType")
enum class CreatorType {
    AUTHOR, NARRATOR, DESIGNER;

    /**
     * Under PUBLICATION, racing first reads may each build a serializer, but all of them return
     * the first one stored.
     */
    companion object {
        /** Read by CreatorTypeCompanion: the serializer, built on first use. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<CreatorType>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
