/*
 * Serializable genre hierarchy: an ordered list of processed categories.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.data.repositories.GenresHierarchyProcessed")
data class GenresHierarchyProcessed(
    val categories: List<CategoryProcessed>
)
