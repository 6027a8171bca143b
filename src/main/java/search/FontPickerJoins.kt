/*
 * Exposes fontPicker under the name searchField and passes the composer and flags through
 * unchanged.
 */
package search

import androidx.compose.runtime.Composer
import app.components.fontPicker
import app.theme.FontType

/** The font picker (app/components/PlayerSettingsKt.fontPicker) under the name its restart (app/compose/SwitchedFunction2) calls. */
object SearchScreens {
    /**
     * The unchecked cast lets a loosely typed setter be handed to fontPicker as it is.
     */
    @Suppress("UNCHECKED_CAST")
    fun searchField(fontName: String, setFontType: (Any?) -> Any?, composer: Composer, changedFlags: Int) =
        fontPicker(fontName, setFontType as (FontType) -> Unit, composer, changedFlags)
}
