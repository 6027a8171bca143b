/*
 * Serializable record of a book's description and its list of sections; each field falls back to
 * an empty value when absent from the input.
 */
package cymeria.models

@kotlinx.serialization.Serializable
data class AdditionalBookMetadata(
    val description: String = "",
    val sections: kotlin.collections.List<SectionMetadata> = kotlin.collections.emptyList(),
)
