/*
 * Builds the single-product part of a Play Billing product-details query and holds its reply.
 * ProductList turns an id and type into the Product entry the query lists, and
 * ProductDetailsResponse pairs the BillingResult with a details list that may be null.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The one product the premium repository asks billing about: the Premium subscription. The
 * product id is not in the code's readable text; "premium" stands for it.
 */
class ProductList(
    @JvmField val productId: String = "premium",
    @JvmField val productType: String = BillingClient.ProductType.SUBS,
) {
    fun toProduct(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build()
}

/** Billing's answer to a product-details query. */
class ProductDetailsResponse(
    @JvmField val billingResult: BillingResult,
    @JvmField val detailsList: List<ProductDetails>?,
)
