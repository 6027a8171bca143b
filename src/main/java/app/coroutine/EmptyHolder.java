/*
 * Exposes one shared, eagerly created instance of a class with no state.
 */
package app.coroutine;

public final class EmptyHolder {
    public static final EmptyHolder instance = new EmptyHolder();
}
