/*
 * Describes a creator by id, type, name, free-text information and social media links, all
 * required when decoded.
 */
package cymeria.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Metadata about a Creator.
 */
@Serializable
data class CreatorMetadata(
  val id: String,
  val type: CreatorType,
  val name: String,
  val information: String,
  val socialMediaLinks: List<CreatorSocialMediaLink>) {

    /**
     * Shortcut for an author with empty information and no links, e.g. CreatorMetadata("a1", "n")
     * gets type AUTHOR.
     */
    constructor(id: String, name: String) : this(id, CreatorType.AUTHOR, name, "", emptyList())

    companion object {
      // CreatorMetadataSerializer reads entries 1 and 4 by index, so their positions must match
      // the element order.
      val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
        null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { CreatorType.serializer() },
        null,
        null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CreatorSocialMediaLink.serializer()) },
      )
    }
}
