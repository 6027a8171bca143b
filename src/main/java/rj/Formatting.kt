// The count formatter that the book cards' label calls (rj.Formatting.formatCount); missing from
// the source, written from its caller: a listen count shown in a one-line label.
package rj

object Formatting {
    /** 950 -> "950", 1200 -> "1.2K", 3400000 -> "3.4M". */
    fun formatCount(count: Long): String = when {
        count < 1_000 -> count.toString()
        // Divides down to tenths of a thousand, truncating: 1200/100 = 12 gives 1.2K, and 1999
        // gives 1.9K.
        count < 1_000_000 -> compact(count / 100, "K")
        else -> compact(count / 100_000, "M")
    }

    /**
     * Drops a zero tenth: 2000 becomes 20 tenths and shows as 2K, not 2.0K.
     */
    private fun compact(tenths: Long, unit: String): String =
        if (tenths % 10 == 0L) "${tenths / 10}$unit" else "${tenths / 10}.${tenths % 10}$unit"
}
