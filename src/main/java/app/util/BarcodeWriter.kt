package app.util

import app.theme.FontType

/** The app's merged helpers (R8) that the reader calls: the font setting's font. */
object BarcodeWriter {
    /** The font of that name (the font setting stores FontType names); Merriweather otherwise. */
    fun fontFromName(name: String): FontType = FontType.entries.firstOrNull { it.name == name } ?: FontType.MERRIWEATHER
}
