/*
 * Wraps two dictionary composables as list items chosen by kind: kind 8 draws a translation with
 * its tap handler, and any other kind draws a section's label.
 */
package entries

import androidx.compose.runtime.Composer
import app.account.KeyBuilder
import app.dictionary.ui.DictionaryComposables

/**
 * A dictionary section's title item (exists nowhere; written from SectionListContent, kind 7): the
 * section's label (its part of speech); kind 8 is the translation list's body (BannerContent).
 */
class SectionTitleItem private constructor(val kind: Int, val section: KeyBuilder?, val text: String?, val onTap: (() -> Unit)?) : zm.o_2 {
    /**
     * Leaves text and onTap null, so an item built this way must not carry kind 8.
     */
    constructor(section: KeyBuilder, senses: List<String>, kind: Int) : this(kind, section, null, null)

    /** The translation list's body (BannerContent kind 0, kind 8): the translation; a tap offers the language choice. */
    constructor(text: String, onTap: () -> Unit, kind: Int) : this(kind, null, text, onTap)

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (kind == 8) DictionaryComposables.translationText(text!!, null, onTap!!, p2 as Composer, 0)
        else DictionaryComposables.sectionLabel(section!!, p2 as Composer, 0)
        return Unit
    }
}

/** A section's rows' content type (SectionListContent, kind 2): all rows are senses. */
class IndexedContentType(val kind: Int, val items: List<*>) : (Int) -> Any? {
    /**
     * One content type for every index lets a lazy list reuse any row's layout for any other row.
     */
    override fun invoke(index: Int): Any? = "sense"
}
