package cymeria.models

import kotlinx.serialization.Serializable

/**
 * Serializable pair of a SocialMediaType and its link text.
 */
@Serializable
data class CreatorSocialMediaLink(val type: SocialMediaType, val url: String)
