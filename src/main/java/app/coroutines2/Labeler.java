/*
 * Turns any item into a string label.
 */
package app.coroutines2;

public interface Labeler {
    String apply(Object item);
}
