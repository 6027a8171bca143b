/*
 * Two SKU categories, each holding the string sent to the billing library.
 */
package app.billing.reflect;

public enum SkuType {
    INAPP("inapp"),
    SUBS("subs");

    public final String skuType;

    SkuType(String skuType) {
        this.skuType = skuType;
    }
}
