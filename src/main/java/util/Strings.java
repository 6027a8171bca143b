/*
 * Holds one static helper: describe(3, "[", "]") returns "[3]".
 */
package util;

/** String building that the compiler inlined into its callers. */
public final class Strings {
    /**
     * Private, so no code outside the class can create an instance.
     */
    private Strings() {
    }

    /** The number between the prefix and the suffix, as in "@ProtoNumber(number=3)". */
    public static String describe(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
