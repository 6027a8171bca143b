/*
 * Holds a processed book category, serialized by a custom serializer; only displayName and
 * isSubCategory lack defaults.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable(with = BookCategoryProcessedSerializer::class)
data class BookCategoryProcessed(
    val displayName: String,
    val includeAsAChip: Boolean = false,
    val colorAsHex: String = "",
    val isSubCategory: Boolean,
    val parentCategory: String? = null
)
