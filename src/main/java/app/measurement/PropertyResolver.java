/*
 * Maps a key to a string; the caller supplies a fallback string with each lookup.
 */
package app.measurement;

public interface PropertyResolver {
    String resolve(String key, String fallback);
}
