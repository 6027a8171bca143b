/*
 * Wraps a list of CreatorMetadata, empty by default, for CreatorsMetadataSerializer.
 */
package cymeria.models

import kotlinx.serialization.Serializable

@Serializable(with = CreatorsMetadataSerializer::class)
data class CreatorsMetadata(
    val creatorsMetadata: List<CreatorMetadata> = listOf(),
)
