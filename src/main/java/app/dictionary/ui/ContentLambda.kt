/*
 * Supplies the body of two composable slots, chosen by kind. Kind 0 lays out a full-width row and
 * passes a FlagSetterLambda and an ExpandableTextContent to m1.y_2.t. Any other kind shows a
 * DictionaryState as a definition placeholder, a definition list or a translation, depending on
 * dictionaryMode. The four generic fields are cast to the types each branch expects, so callers
 * must fill them in that branch's order. Both branches run their body only when comp.Q approves
 * the changed bits, and call comp.T() otherwise.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateMap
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
import q0.n1_2
import q0.t1_2
import app.account.KeyBuilder

/**
 * Composable content lambda holding four captured values and a flag.
 *
 * Kind variants:
 * - kind=0 — list item row with a clickable entry whose content is an [ExpandableTextContent]
 * - any other kind — dictionary bottom sheet content for a [DictionaryState]
 */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val flag: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The three arguments are cast per branch: scope to LazyItemScope or ColumnScope, composer to
     * Composer, and changed to Int. The result is always Unit unless the mode branch throws.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val section = first as KeyBuilder
                val sectionExpanded = second as SnapshotStateMap<KeyBuilder, Boolean>
                val phrases = third as List<String>
                val flagCharacters = fourth as List<String>
                val sheetScope = scope as LazyItemScope
                val comp = composer as Composer
                val chg = changed as Int
                // 0x11 keeps bits 0 and 4, so the second argument is false only when chg has 16
                // set and 1 clear. For example, chg = 16 gives false, while 0 or 17 gives true.
                if (comp.Q(chg and 1, (chg and 0x11) != 16)) {
                    val modifier = t1_2.d(
                        e2.o_2.b, 1.0f
                    )
                    val rowLayout = n1_2.a(
                        q0.g_2.e,
                        e2.c_2.v,
                        comp, 6
                    )
                    val hash = comp.T.hashCode()
                    val locals = comp.m()
                    val composedModifier = e2.a_2.c(
                        modifier, comp
                    )
                    val factory = e3.f_2.b
                    // Everything from here up to comp.q(true) follows one fixed setup. comp.S
                    // selects between comp.l(factory) and comp.n0(). Then the row layout, locals,
                    // hash and composed modifier are each handed on with their own e3.f_2 entry.
                    comp.d0()
                    if (comp.S) comp.l(factory) else comp.n0()
                    q1.r_2.D(
                        rowLayout, comp,
                        e3.f_2.f
                    )
                    q1.r_2.D(
                        locals, comp,
                        e3.f_2.e
                    )
                    q1.r_2.v(
                        comp, hash,
                        e3.f_2.g
                    )
                    q1.r_2.z(
                        comp,
                        e3.f_2.h
                    )
                    q1.r_2.D(
                        composedModifier, comp,
                        e3.f_2.d
                    )
                    // The stored FlagSetterLambda is rebuilt when the check on the section ordinal
                    // or the check on flag reports true, or when the stored value is the q1.m_2.a
                    // sentinel. Otherwise the earlier instance is passed on unchanged.
                    val keyChanged = comp.e(section.ordinal)
                    val flagChanged = comp.h(flag)
                    var remembered = comp.N()
                    if (keyChanged or flagChanged || remembered === q1.m_2.a) {
                        remembered = FlagSetterLambda(
                            1, sectionExpanded, section,
                            flag
                        )
                        comp.k0(remembered)
                    }
                    // The stored lambda goes in as the first argument. The row content is the
                    // ExpandableTextContent wrapped by y1.h_2.c under key 457150284.
                    m1.y_2.t(
                        remembered as Function0<Unit>,
                        null, false, null, null, null,
                        y1.h_2.c(
                            457150284,
                            ExpandableTextContent(
                                phrases,
                                flagCharacters, flag
                            ),
                            comp
                        ),
                        comp, 805306368, 510
                    )
                    comp.q(true)
                } else {
                    comp.T()
                }
            }
            else -> {
                val state = first as DictionaryState
                val query = second as String
                val onDismiss = third as Function0<Unit>
                val onBack = fourth as Function0<Unit>
                val scope2 = scope as ColumnScope
                val comp = composer as Composer
                val chg2 = changed as Int
                if (comp.Q(chg2 and 1, (chg2 and 0x11) != 16)) {
                    // A null definitions list is replaced by lm.u_2.a before the emptiness check.
                    val defs = state.definitions
                        ?: lm.u_2.a
                    val word = state.translation
                    val mode = state.dictionaryMode
                    val prefix = flag
                    // Ordinal 0 shows definitions and ordinal 1 shows the translation. Every
                    // branch closes its comp.Z group with comp.q(false).
                    when (mode.ordinal) {
                        0 -> {
                            comp.Z(49708671)
                            // With no definitions, DefinitionPlaceholder gets isDefinitionLoading.
                            // The list path gets onBack as well, which the placeholder does not.
                            if (defs.isEmpty()) {
                                comp.Z(49731797)
                                WordDetailsKt.DefinitionPlaceholder(
                                    word,
                                    state.isDefinitionLoading, prefix,
                                    query, onDismiss, comp, 0
                                )
                                comp.q(false)
                            } else {
                                comp.Z(50126272)
                                WordDetailsKt.DefinitionList(
                                    defs, word, prefix,
                                    query, onDismiss, onBack, comp, 0
                                )
                                comp.q(false)
                            }
                            comp.q(false)
                        }
                        1 -> {
                            comp.Z(49292930)
                            WordDetailsKt.TranslationContent(
                                word, prefix, query,
                                onDismiss, onBack, comp, 0
                            )
                            comp.q(false)
                        }
                        else -> {
                            // Any other mode ordinal closes its group and then throws, so it never
                            // renders.
                            comp.Z(1664157179)
                            comp.q(false)
                            throw androidx.car.app.i_2(0)
                        }
                    }
                } else {
                    comp.T()
                }
            }
        }
        return Unit
    }
}
