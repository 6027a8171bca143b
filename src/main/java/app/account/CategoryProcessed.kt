/*
 * A serializable carousel category holding display texts, its subcategories and ordered book ids,
 * each defaulting to empty.
 */
package app.account

import kotlinx.serialization.Serializable

@Serializable
data class CategoryProcessed(
    val displayName: String = "",
    val displayDescription: String = "",
    val subCategories: List<SubCategoryProcessed> = emptyList(),
    val bookIds: List<String> = emptyList(),
)
