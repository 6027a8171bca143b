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
    OPEN_SANS("open_sans.ttf"),
    ROBOTO_SERIF("roboto_serif.ttf"),
    LORA_REGULAR("lora_regular.ttf"),
    MERRIWEATHER("merriweather.ttf"),
    NOTO_SERIF("noto_serif.ttf");

    val font: FontResource = FontResource(
        "font:" + file.substringBefore('.'),
        setOf(ResourceItem(emptySet(), "composeResources/com.welnorio.generated.resources/font/$file", -1, -1)),
    )
}
