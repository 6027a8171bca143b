/*
 * Serializable subcategory with display text and the ids of the books it lists.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Book ids are kept as plain strings here, not as BookId.
 */
@Serializable
@SerialName("com.welnorio.data.repositories.SubCategoryProcessed")
data class SubCategoryProcessed(
    val subCategoryId: String,
    val displayName: String,
    val displayDescription: String,
    val bookIds: List<String>
)
