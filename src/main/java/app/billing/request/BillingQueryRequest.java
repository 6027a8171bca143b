/*
 * Bundles what a billing query needs: an executor, a list of entries, a configuration and a tag,
 * all stored as given.
 */
package app.billing.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingQueryRequest {
    public static final int DEFAULT_FLAGS;
    public final QueryExecutor billingExecutor;
    public final List iapEntries;
    public final QueryConfig queryConfig;
    public final String tag;

    static {
        // Always 0; nothing in this class changes it.
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public BillingQueryRequest(QueryExecutor billingExecutor, List iapEntries, QueryConfig config, String tag) {
        this.billingExecutor = billingExecutor;
        this.iapEntries = iapEntries;
        this.queryConfig = config;
        this.tag = tag;
    }
}
