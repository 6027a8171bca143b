/*
 * Declares the link networks as a serializable enum and caches its generated serializer in a lazy
 * shared field, as CreatorType does.
 */
package cymeria.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The network of a CreatorSocialMediaLink. */
@Serializable
@SerialName("com.welnorio.data.sources.cymeria.models.SocialMedia")
enum class SocialMediaType {
    /**
     * Each constant is serialized by its name, so renaming one breaks reading data written
     * earlier.
     */
    WEBSITE, INSTAGRAM, FACEBOOK, X, YOUTUBE, TIKTOK;

    companion object {
        /** Read by SocialMediaTypeCompanion: the serializer, built on first use. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<SocialMediaType>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
