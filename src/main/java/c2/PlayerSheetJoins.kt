// The font picker's choice (app/components/PlayerSettingsKt.fontPicker) under R8's name.
@file:Suppress("ClassName")

package c2

import app.theme.FontType

/** Kind 5: the option row's index chooses that font (the picker lists the fonts in FontType's order). */
class p_2(private val kind: Int, private val setFontType: (FontType) -> Unit) : (Int) -> Unit {
    /**
     * entries follows declaration order, so index 0 picks the first FontType. An index past the
     * last entry throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int) = setFontType(FontType.entries[index])
}
