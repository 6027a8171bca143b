/*
 * Appends an Int and a closing text to a string under construction, either on a given builder or
 * by plain joining.
 */
package text

/** The end of a data class's toString (Kotlin's inlined string building). */
object StringFormat {
    /**
     * Mutates the builder passed in and returns its whole content; for example, a builder holding
     * "A(x=" with 3 and ")" gives "A(x=3)".
     */
    @JvmStatic
    fun finish(value: Int, end: String, builder: StringBuilder): String = builder.append(value).append(end).toString()

    /** A one-field data class's toString: its start, the value and its end. */
    @JvmStatic
    fun format(value: Int, start: String, end: String): String = start + value + end
}
