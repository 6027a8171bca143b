/*
 * A two-argument function whose kind picks one of two jobs. Kind 0 builds a list key from the
 * section, an index and a sense's hash. Kind 1 draws the section's label through
 * DictionaryComposables.sectionLabel.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composer
import app.account.KeyBuilder

class SectionKeyFunction : (Any?, Any?) -> Any? {
    val kind: Int
    val section: KeyBuilder

    constructor(section: KeyBuilder) {
        kind = 0
        this.section = section
    }

    /**
     * The variant argument is ignored; this constructor only selects kind 1.
     */
    constructor(section: KeyBuilder, variant: Int) {
        kind = 1
        this.section = section
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val index = first as Int
                val sense = second as String
                val hashCode = sense.hashCode()
                // Example: index 2 and a sense whose hash is 99 give the section's string form
                // followed by "-2-99".
                return "$section-$index-$hashCode"
            }
            else -> {
                val composer = first as Composer
                val changed = q1.r_2.G(1)
                DictionaryComposables.sectionLabel(section, composer, changed)
                return Unit
            }
        }
    }
}
