/*
 * Serializable section with a title, a duration in seconds and a URL; missing fields become empty
 * or zero, and duration_seconds matches its snake_case key.
 */
package cymeria.models

@kotlinx.serialization.Serializable
data class SectionMetadata(
    val title: String = "",
    val duration_seconds: Long = 0L,
    val url: String = "",
)
