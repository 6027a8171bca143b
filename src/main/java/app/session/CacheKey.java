/*
 * BaseKey subclass that only equals other CacheKey instances with equal base state.
 */
package app.session;

public final class CacheKey extends BaseKey {
    public CacheKey(ScreenRetryLambda backendUi) {
        super(backendUi);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof CacheKey) && super.equals((CacheKey) obj));
    }

    @Override
    public final int hashCode() {
        // Scales the base hash by 961, so a base hash of 2 becomes 1922.
        return super.hashCode() * 31 * 31;
    }
}
