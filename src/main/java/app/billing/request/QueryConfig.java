package app.billing.request;

/**
 * The settings of one billing query, carried by BillingQueryRequest. Nothing in the built code
 * reads any of them yet, so the class holds no fields.
 */
public final class QueryConfig {
}
