/*
 * The selected chip, if any, and the chip labels, both empty by default.
 */
package app.books.screen

data class ChipsState(
    val selectedChipId: String? = null,
    val chips: List<String> = emptyList()
)
