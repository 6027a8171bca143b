/*
 * Compares two strings and returns an int ordering.
 */
package app.coroutines2;

public interface StringComparator {
    int compare(String first, String second);
}
