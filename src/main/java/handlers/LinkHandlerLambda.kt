/*
 * Turns a row's label into its description according to kind.
 */
package handlers

/**
 * The connect section's link-row descriptions (AccountScreensKt.ConnectSection remembers kind 13
 * and the row asks it for the description of its label): kind 13 gives "<label> icon", as the
 * other rows' icon descriptions read ("Star icon").
 */
class LinkHandlerLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(label: Any?): Any? = when (kind) {
        // The label goes through string interpolation, so a null label gives "null icon".
        13 -> "$label icon"
        else -> label
    }
}
