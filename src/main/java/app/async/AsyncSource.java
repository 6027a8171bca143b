package app.async;

/**
 * DEFAULT exposes the shared factory instance to every implementation.
 */
public interface AsyncSource {

    public static final AsyncFactory DEFAULT = AsyncFactory.INSTANCE;

    Object getValue();
}
