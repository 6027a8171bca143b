package fq

import app.navigation.AppNavigator
import app.premium.PremiumScreens
import app.ui.SessionViewModel2
import km.e0_2
import km.a
import q1.m_2
import app.books.screen.BookListScreenKt
import app.books.screen.CategoryViewModel
import app.books.screen.UiChip
import e2.r_2
import app.ui2.m9_2
import q1.Q
import q1.T
import q1.q_2
import zm.o_2

/**
 * Dispatcher shared by several lambdas: a selects the branch and b holds that branch's captured
 * value, cast to the type the branch expects. Kind 4 (the premium top bar) and kinds 11 and 12 (the
 * category screen's chip label and header) are here; the others are in f_2Kinds.kt, out of the build.
 */
class f_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : o_2 {

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = m_2.a
        val modifierCompanion = e2.o_2.b
        val result = e0_2.a
        // Each branch casts p1..p3 to its own types, so a mismatched a and b fails with
        // ClassCastException.
        when (a) {
            4 -> {
                val nav = b as AppNavigator
                val homeselected = p1 as SessionViewModel2
                val composer = p2 as q_2
                p3 as Int
                PremiumScreens.g(null, nav, composer, 0)
            }
            11 -> {
                val chip = b as UiChip
                val contentScope = p1 as q0.q1_2
                val composer = p2 as q_2
                val idx = p3 as Int
                val shouldRun = composer.Q(idx and 1, (idx and 0x11) != 16)
                if (!shouldRun) {
                    composer.T()
                } else {
                    m9_2.b(
                        chip.a,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                }
                return result
            }
            12 -> {
                val screen = b as CategoryViewModel
                val contentScope = p1 as r_2
                val composer = p2 as q_2
                val idx = p3 as Int
                val shouldRun = composer.Q(idx and 1, (idx and 0x11) != 16)
                if (!shouldRun) {
                    composer.T()
                } else {
                    BookListScreenKt.a(
                        screen,
                        null,
                        composer,
                        0
                    )
                }
                return result
            }
        }
        return result
    }
}
