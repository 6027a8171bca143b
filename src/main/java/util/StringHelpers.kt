package util

/** String helpers the app's Java code calls statically (Kotlin's inlined string building). */
object StringHelpers {
    /** Joins path pieces as they are, e.g. ("u", "/books/", "p") gives "u/books/p". */
    @JvmStatic
    fun joinPath(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }
}
