/*
 * Splits a second count into hours, minutes and seconds with integer division and formats it as
 * text.
 */
package timer

/** A time left in seconds as the player shows it: minutes and seconds, hours in front when there are any. */
object TimeUtils {
    @JvmStatic
    fun format(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        // Minutes are padded to two digits only when hours are shown: 3725 gives 1:02:05, and 125
        // gives 2:05.
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, rest) else "%d:%02d".format(minutes, rest)
    }
}
