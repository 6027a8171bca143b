package app.billing.reflect;

/**
 * The shared companion of the reflective billing classes (ReflectiveBillingExecutor,
 * ReflectiveBillingQuery): each keeps one in a static field; nothing is read from it.
 */
public final class LockHolder {
}
