/*
 * Runs a task on behalf of one SKU type.
 */
package app.billing.reflect;

public interface BillingExecutor {
    void dispatch(SkuType skuType, Runnable runnable);
}
