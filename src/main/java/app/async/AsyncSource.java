/*
 * Source of one value of type T, with DEFAULT pointing at AsyncFactory's shared instance.
 */
package app.async;

public interface AsyncSource<T> {

    public static final AsyncFactory DEFAULT = AsyncFactory.INSTANCE;

    T getValue();
}
