/*
 * Holds a single shared no-op style instance.
 */
package app.text;

public abstract class NoOpStyles {
    public static final NoOpCharacterStyle plainStyle = new NoOpCharacterStyle();
}
