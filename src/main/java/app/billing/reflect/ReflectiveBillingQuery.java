/*
 * Builds a billing query parameters object through a chain of four reflective calls, each made on
 * the result of the one before, starting from a factory on the client class called with a null
 * receiver.
 */
package app.billing.reflect;

import app.belvera.BelveRa;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReflectiveBillingQuery {
    public static ReflectiveBillingQuery instance;
    public static final LockHolder lock = new LockHolder();
    public final Method builderFactory;
    public final Class clientClass;
    public final Class paramsClass;
    public final Method paramsSetter;
    public final Method queryRunner;
    public final Method resultGetter;

    public ReflectiveBillingQuery(Class clientClass, Class paramsClass, Method builderFactory, Method paramsSetter, Method queryRunner, Method resultGetter) {
        this.clientClass = clientClass;
        this.paramsClass = paramsClass;
        this.builderFactory = builderFactory;
        this.paramsSetter = paramsSetter;
        this.queryRunner = queryRunner;
        this.resultGetter = resultGetter;
    }

    // Builds the query parameters step by step through reflection; any missing step yields null.
    public final Object query(SkuType skuType, ArrayList list) {
        Class paramsClass = this.paramsClass;
        boolean crashing = BelveRa.isObjectCrashing(this);
        try {
            if (!crashing) {
                // A null receiver is passed, as for a static factory method.
                Object builder = PerfLog.invokeMethod(this.clientClass, this.builderFactory, null);
                if (builder != null) {
                    // The SKU type goes in as its string, for example "subs" for SUBS.
                    Object withType = PerfLog.invokeMethod(paramsClass, this.paramsSetter, builder, skuType.skuType);
                    if (withType != null) {
                        // The caller's list is passed as is.
                        Object withList = PerfLog.invokeMethod(paramsClass, this.queryRunner, withType, list);
                        if (withList != null) {
                            return PerfLog.invokeMethod(paramsClass, this.resultGetter, withList);
                        }
                    }
                }
            }
            // Also reached when this object is flagged as crashing.
            return null;
        } catch (Throwable e) {
            BelveRa.handleThrowable(this, e);
            return null;
        }
    }
}
