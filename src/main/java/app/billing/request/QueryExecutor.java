package app.billing.request;

import app.billing.reflect.BillingExecutor;

/**
 * The executor a billing query runs on: the billing executor (BillingExecutor) under the name
 * that BillingQueryRequest uses.
 */
public interface QueryExecutor extends BillingExecutor {
}
