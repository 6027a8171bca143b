package app.components

/**
 * Alternate codes and aliases default to empty when a language has none.
 */
data class Language(
    val displayName: String,
    @JvmField
    val code: String,
    val altCodes: List<String> = emptyList(),
    val aliases: List<String> = emptyList()
)
{
    /**
     * The constructor with defaults as Java calls it (app/components/Languages): the defaults mask
     * first, bit 4 leaving the alternate codes empty and bit 8 the aliases.
     */
    constructor(mask: Int, displayName: String, code: String, altCodes: List<String>?, aliases: List<String>?) :
        this(displayName, code, if (mask and 4 != 0) emptyList() else altCodes!!, if (mask and 8 != 0) emptyList() else aliases!!)
}
