/*
 * Names a subcategory by id, display name and display description, all required strings.
 */
package cymeria.models

import kotlinx.serialization.Serializable

@Serializable
data class SubCategory(val subCategoryId: String, val displayName: String, val displayDescription: String) {

    companion object
}
