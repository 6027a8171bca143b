/*
 * Builds one string from a prefix, a long and a suffix, in that order.
 */
package strings;

/**
 * Joins a prefix, a number and a suffix (written from its one caller, unnamed/Countdown.toString).
 */
public final class StringConcat {
    public static String wrap(String prefix, String suffix, long value) {
        // Java concatenation prints the long in decimal and a null prefix or suffix as "null"; for
        // example, ("T-", "s", 5) gives "T-5s".
        return prefix + value + suffix;
    }
}
