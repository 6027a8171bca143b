package app.theme

import org.jetbrains.compose.resources.FontResource

/**
 * Represents an application font with its display name and resource reference.
 *
 * @property name The display name of the font
 * @property fontResource The font resource
 */
data class FabulyFont(
    val name: String,
    val fontResource: FontResource
)
