/*
 * Holds the products a product-details query will ask about.
 */
package app.params

import app.billing.ProductList

/** The product-details query being built (kind 29 of an R8 merge): the products to ask about. */
class ProductParams(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    /**
     * Null until a caller sets it.
     */
    @JvmField
    var productList: List<ProductList>? = null
}
