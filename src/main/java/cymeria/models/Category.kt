/*
 * Serializable category that groups subcategories, with flags for natural-order sorting and chip
 * display plus a hex colour string.
 */
package cymeria.models

/**
 * The name, description and subcategories have no defaults, so decoding fails if any is absent;
 * the other fields default to false or empty.
 */
@kotlinx.serialization.Serializable
data class Category(
    val displayName: String,
    val displayDescription: String,
    val subCategories: kotlin.collections.List<SubCategory>,
    val sortByNaturalOrder: Boolean = false,
    val includeAsAChip: Boolean = false,
    val colorAsHex: String = "",
)
