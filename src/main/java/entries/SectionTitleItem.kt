package entries

import app.account.KeyBuilder
import app.dictionary.ui.DictionaryComposables

/**
 * A dictionary section's title item (exists nowhere; written from SectionListContent, kind 7): the
 * section's label (its part of speech).
 */
class SectionTitleItem(val section: KeyBuilder, val senses: List<String>, val kind: Int) : zm.o_2 {
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        DictionaryComposables.sectionLabel(section, p2 as q1.q_2, 0)
        return Unit
    }
}

/** A section's rows' content type (SectionListContent, kind 2): all rows are senses. */
class IndexedContentType(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "sense"
}
