/*
 * Fills a LazyListScope with a dictionary entry. A HeaderItem comes first. Each section with at
 * least one definition then adds a title, its visible senses, an optional more item and a divider.
 * The list ends with the footer, the upsell footer and, when unlocked with a null languageCode, a
 * language CTA. Section item keys embed the section's string form.
 */
package app.dictionary.ui

import actions.LanguageFooterCta
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import entries.IndexedContentType
import entries.SectionTitleItem
import keys.IndexedItemKey
import app.account.DictionaryDefinition
import app.account.KeyBuilder
import widgets.UpsellFooter

class SectionListContent(
    val sections: List<KeyBuilder>,
    val isUnlocked: Boolean,
    val languageCode: String?,
    val title: String,
    val onClick: () -> Unit,
    val isEditable: Boolean,
    val onCta: () -> Unit,
    val subtitle: String?,
    val items: List<*>,
    val sectionItems: LinkedHashMap<KeyBuilder, List<DictionaryDefinition>>,
    val sectionExpanded: SnapshotStateMap<KeyBuilder, Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Header item
        val header = HeaderItem(title, isUnlocked, onClick, isEditable, languageCode, onCta, subtitle, items, sections)
        s0.LazyListItems.q(scope, "header", y1.c_2(-1317015072, true, header), 2)

        for (section in sections) {
            // A section absent from sectionItems is treated as empty and adds no items at all, not
            // even a divider.
            val definitions = sectionItems[section] ?: emptyList()
            if (definitions.isNotEmpty()) {
                val allSenses = ArrayList<String>()
                for (definition in definitions) {
                    allSenses.addAll(definition.senses)
                }
                // Senses from every definition are merged and duplicates dropped in first-seen
                // order, so [a, b] and [b, c] give [a, b, c].
                val senses = allSenses.distinct()
                val isExpanded = sectionExpanded[section] ?: false
                // Collapsed sections show only the first six senses
                val visibleSenses = if (isExpanded) senses else senses.take(6)

                // The title receives the full merged list, not only the visible senses.
                val sectionTitle = SectionTitleItem(section, senses, 7)
                s0.LazyListItems.q(scope, "section_title_$section", y1.c_2(745653000, true, sectionTitle), 2)

                val itemContent = ListItemGetter(visibleSenses, visibleSenses, isUnlocked)
                // Row keys come from SectionKeyFunction, so each key includes the section besides
                // the index and sense hash.
                scope.r(
                    visibleSenses.size,
                    IndexedItemKey(SectionKeyFunction(section), visibleSenses, 3),
                    IndexedContentType(2, visibleSenses),
                    y1.c_2(2039820996, true, itemContent)
                )

                // The more item is shown whenever there are over six distinct senses, whether
                // expanded or not. With 7 senses, a collapsed section shows 6 rows plus this item,
                // and an expanded one shows 7 rows plus it.
                if (senses.size > 6) {
                    val moreSenses = MoreSensesItem(0, section, sectionExpanded, senses, visibleSenses, isExpanded)
                    s0.LazyListItems.q(scope, "more_$section", y1.c_2(968610701, true, moreSenses), 2)
                }
                s0.LazyListItems.q(scope, "divider_$section", DictionaryComposables.DictionaryDivider, 2)
            }
        }

        s0.LazyListItems.q(scope, "footer", DictionaryComposables.DictionaryFooter, 2)

        val upsellFooter = UpsellFooter(isUnlocked, onClick)
        s0.LazyListItems.q(scope, "upsell_footer", y1.c_2(731252648, true, upsellFooter), 2)

        if (isUnlocked && languageCode == null) {
            val languageCta = LanguageFooterCta(2, onCta)
            s0.LazyListItems.q(scope, "lang_footer_cta_dic", y1.c_2(56330277, true, languageCta), 2)
        }
    }
}
