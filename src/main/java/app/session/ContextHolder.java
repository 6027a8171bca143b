package app.session;

/**
 * Holds only a static initializer; no state is kept or exposed.
 */
public final class ContextHolder {
    // Creates a ThreadLocal once when the class is loaded; the instance is not kept.
    static {
        new ThreadLocal<>();
    }
}
