package util

/** String helpers the app's Java code calls statically (Kotlin's inlined string building). */
object StringHelpers {
    /** Joins path pieces as they are, e.g. ("u", "/books/", "p") gives "u/books/p". */
    @JvmStatic
    fun joinPath(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }

    /** One step of a data class's hash: (hash + value) * factor. */
    @JvmStatic
    fun mix(value: Int, hash: Int, factor: Int): Int = (hash + Integer.hashCode(value)) * factor

    /** The start of a data class's toString: its first two fields and the name of the third. */
    @JvmStatic
    fun buildDescription(start: String, first: Int, second: String, secondValue: Int, third: String): StringBuilder =
        StringBuilder(start).append(first).append(second).append(secondValue).append(third)
}
