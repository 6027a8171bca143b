/*
 * Route object for a category screen, holding a category, a subcategory and a derived route.
 * Equality, hashing and toString ignore the route, and CategoryConfigSerializer encodes it.
 */
package app.navigation

import kotlinx.serialization.Serializable

@Serializable(with = CategoryConfigSerializer::class)
class CategoryConfig internal constructor(val category: String, val subCategory: String, val route: String) :
    ScreenConfig() {

    /**
     * An empty subcategory is left out of the route: ("fiction", "") gives "category/fiction",
     * while ("fiction", "horror") gives "category/fiction/horror".
     */
    constructor(category: String, subCategory: String) : this(
        category,
        subCategory,
        "category/$category${if (subCategory.length > 0) "/$subCategory" else ""}"
    )

    override fun hashCode(): Int {
        return (this.category.hashCode() * 31) + this.subCategory.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryConfig) return false
        val categoryConfig = other
        if (this.category != categoryConfig.category) return false
        return this.subCategory == categoryConfig.subCategory
    }

    override fun toString(): String {
        return "CategoryConfig(category=${this.category}, subCategory=${this.subCategory})"
    }
}
