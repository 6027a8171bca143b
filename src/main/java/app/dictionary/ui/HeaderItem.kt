/*
 * Builds the dictionary entry's header content. It emits a column holding the title in the theme's
 * Typography style f, then a row of section labels. After that come an upsell banner when locked,
 * a language or translation area, and a tag list. Which parts appear depends only on isUnlocked,
 * isEditable, languageCode, subtitle and whether items is empty. The same node factory and
 * property setters are used for both the column and the row.
 */
package app.dictionary.ui

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import q1.b0
import q1.d0
import q1.e
import q1.i
import q1.g
import q1.d
import q1.Q
import q1.N
import q1.k0
import q1.q
import q1.Z
import q1.T
import q1.m
import q1.S
import q1.l
import q1.n0
import q1.k
import q1.s
import q1.h
import app.account.KeyBuilder
import app.ui2.f

class HeaderItem(
    val title: String,
    val isUnlocked: Boolean,
    val onClick: () -> Unit,
    val isEditable: Boolean,
    val languageCode: String?,
    val onCta: () -> Unit,
    val subtitle: String?,
    val items: List<*>,
    val sections: List<KeyBuilder>
) : zm.o_2 {
    override fun d(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val flags = changedArg as Int
        // Content is emitted only when composer.Q returns true. It receives bit 1 and whether the
        // bits under 0x11 differ from 16. Otherwise composer.T() runs and nothing is added.
        if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
            val modifier = e2.o_2.b
            val columnModifier = q0.t1_2.d(modifier, 1.0f)
            // The column uses spacing value 10, and the row below uses 8.
            val columnPolicy = q0.r_2.a(q0.g_2.g(10), e2.c_2.y, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val materializedColumn = e2.a_2.c(columnModifier, composer)
            val nodeFactory = e3.f_2.b
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = e3.f_2.f
            q1.r_2.D(columnPolicy, composer, setMeasurePolicy)
            val setLocals = e3.f_2.e
            q1.r_2.D(columnLocals, composer, setLocals)
            val setKeyHash = e3.f_2.g
            q1.r_2.v(composer, columnHash, setKeyHash)
            val keyHashUpdate = e3.f_2.h
            q1.r_2.z(composer, keyHashUpdate)
            val setModifier = e3.f_2.d
            q1.r_2.D(materializedColumn, composer, setModifier)
            m1.c0_2.a.a(q0.n0_2(e2.c_2.z), 0.0f, 0.0f, null, 0L, composer, 196608, 30)
            // The title style is field f of the Typography read from the composer.
            val titleStyle = (composer.k(m1.ga.a) as Typography).f
            m1.m9_2.b(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131070)

            // Row of section labels
            val rowPolicy = q0.n1_2.a(q0.g_2.g(8), e2.c_2.w, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val materializedRow = e2.a_2.c(modifier, composer)
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
            q1.r_2.D(rowLocals, composer, setLocals)
            je.v_2.p(rowHash, composer, setKeyHash, composer, keyHashUpdate)
            q1.r_2.D(materializedRow, composer, setModifier)
            composer.Z(1044011173)
            // One label is emitted per entry in sections, in list order; an empty list leaves the
            // row without children.
            for (section in sections) {
                DictionaryComposables.sectionLabel(section, composer, 0)
            }
            composer.q(false)
            composer.q(true)

            val unlocked = isUnlocked
            // The upsell banner shows only while locked, and uses onClick as its action.
            if (!unlocked) {
                composer.Z(934790908)
                DictionaryComposables.upsellBanner(onClick, null, null, composer, 0, 6)
            } else {
                composer.Z(918214712)
            }
            composer.q(false)

            val editable = isEditable
            val ctaAction = onCta
            // When not editable, the language CTA appears only if the header is unlocked and
            // languageCode equals the empty string. A null code, any other code or a locked header
            // adds nothing here.
            if (!editable) {
                composer.Z(935031499)
                val language = languageCode
                if (unlocked && language == "") {
                    composer.Z(935092817)
                    DictionaryComposables.languageCta(ctaAction, composer, 0)
                    composer.q(false)
                } else {
                    // Both arms emit no content; only the number passed to composer.Z differs.
                    if (unlocked && language == null) {
                        composer.Z(935306624)
                    } else {
                        composer.Z(918214712)
                    }
                    composer.q(false)
                }
                composer.q(false)
            } else {
                // When editable, subtitle decides the content. Null shows translationPlaceholder,
                // blank text shows nothing, and any other text goes to translationText with onCta.
                val text = subtitle
                if (text == null) {
                    composer.Z(722912710)
                    DictionaryComposables.translationPlaceholder(null, composer, 0)
                    composer.q(false)
                } else if (text.isBlank()) {
                    composer.Z(722915054)
                    composer.q(false)
                } else {
                    composer.Z(722916285)
                    DictionaryComposables.translationText(text, null, ctaAction, composer, 0)
                    composer.q(false)
                }
            }

            val tags = items
            // Tags need both a non-empty items list and an unlocked header.
            if (!tags.isEmpty() && unlocked) {
                composer.Z(935876652)
                DictionaryComposables.tagList(tags, null, composer, 6)
            } else {
                composer.Z(918214712)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }
}
