// kotlin.text's isBlank under its R8 name (rp.p_2.p0), as the home row's more card checks its label.
@file:Suppress("ClassName")

package rp

object p_2 {
    /**
     * True for empty text and for text made only of whitespace.
     */
    @JvmStatic
    fun p0(text: CharSequence): Boolean = text.isBlank()
}
