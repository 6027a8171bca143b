/*
 * Lists the reader's selectable fonts. Each entry calls its factory once, when the enum is
 * initialised, and casts the result to FontResource, so a factory that yields anything else makes
 * the enum fail to load.
 */
package app.theme

import org.jetbrains.compose.resources.FontResource
import app.provider.MixedResourceFactory
import app.provider.ProviderFactory

/**
 * The reader's fonts (the font picker's choices), each a font file of the app's Compose resources
 * (composeResources/.../font/<file>).
 */
enum class FontType(resource: () -> Any?) {
    OPEN_SANS(ProviderFactory(0)),
    ROBOTO_SERIF(ProviderFactory(2)),
    LORA_REGULAR(MixedResourceFactory(26)),
    MERRIWEATHER(MixedResourceFactory(28)),
    NOTO_SERIF(MixedResourceFactory(29));

    /** The font as the app's font accessors build it (the first commit's ProviderFactory and MixedResourceFactory). */
    val font: FontResource = resource() as FontResource
}
