package app.theme

import app.player.session.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The reader's fonts (the font picker's choices), each a font file of the app's Compose resources
 * (composeResources/.../font/<file>).
 */
@OptIn(InternalResourceApi::class)
enum class FontType(file: String) {
    OPEN_SANS("open_sans_regular.ttf"),
    ROBOTO_SERIF("roboto_serif_regular.ttf"),
    LORA_REGULAR("lora_regular.ttf"),
    MERRIWEATHER("merriweather_regular.ttf"),
    NOTO_SERIF("noto_serif_regular.ttf");

    val font: FontResource = FontResource(
        "font:" + file.substringBefore('.'),
        setOf(ResourceItem(emptySet(), "composeResources/com.welnorio.generated.resources/font/$file", -1, -1)),
    )
}
