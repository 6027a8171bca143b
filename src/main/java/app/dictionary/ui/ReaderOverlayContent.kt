package app.dictionary.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.HighlightsScreenLambda
import app.navigation.AppNavigator
import app.search.SearchNavigationAction
import app.ui.search.BookSearchComposables
import app.ui.search.authorOrNarratorSuggestion
import q1.N
import q1.Q
import q1.S
import q1.T
import q1.d0
import q1.g
import q1.i
import q1.k0
import q1.l
import q1.m
import q1.n0
import q1.q
import search.SearchState

/** Overlay content sharing [state] and [callbacks]; [kind] selects which content is composed. */
class ReaderOverlayContent(
    val kind: Int,
    val callbacks: AppNavigator,
    val state: MutableState<*>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Composable content for either the overlay headline (kind 0) or the author/narrator
     * suggestion (other kinds); returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val composer = p2 as q1.q_2
                val columnModifier = k0.p_2.f(e2.o_2.b, l2.u_2.g, l2.f0_2.b)
                val colorSchemeLocal = m1.r1_2.a
                val colors = m1.ba_2.a(composer.k(colorSchemeLocal) as m1.q1_2)
                val itemColors = colors.a(
                    (composer.k(colorSchemeLocal) as m1.q1_2).F,
                    colors.b, colors.c, colors.d, colors.e, colors.f
                )

                m1.w_2.d(
                    y1.h_2.c(845502855, m1.l_2(state, 3), composer),
                    ReaderComposables.overlayHeadline,
                    columnModifier,
                    y1.h_2.c(97233764, HighlightsScreenLambda(callbacks, 4, 0.toByte()), composer),
                    null,
                    e2.c_2.z,
                    0.0f,
                    null,
                    itemColors,
                    null,
                    composer,
                    200118,
                    1744
                )
            }
*/
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Composition is skipped when the changed flags show no input changed, and the
                // group is then only skipped over.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier2 = k0.p_2.f(e2.o_2.b, l2.u_2.g, l2.f0_2.b)
                    val colMeasurePolicy = q0.m_2.d(e2.c_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val colComposed = e2.a_2.c(modifier2, composer)
                    val factory = e3.f_2.b
                    composer.d0()
                    if (composer.S) composer.l(factory) else composer.n0()
                    q1.r_2.D(colMeasurePolicy, composer, e3.f_2.f)
                    q1.r_2.D(localMap, composer, e3.f_2.e)
                    q1.r_2.v(composer, compositeKeyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(colComposed, composer, e3.f_2.d)

                    // Assumes the state's value is a SearchState; any other value throws
                    // ClassCastException.
                    val authorNarratorSuggestion = (state.value as SearchState).authorOrNarratorSuggestion
                    val callbacksChanged = composer.i(callbacks) or composer.g(state)
                    var seeMoreClick = composer.N()
                    // The click lambda is remembered and rebuilt only when callbacks or state
                    // change, so recompositions reuse the same instance.
                    if (callbacksChanged || seeMoreClick === q1.m_2.a) {
                        seeMoreClick = SearchNavigationAction(2, callbacks, state)
                        composer.k0(seeMoreClick)
                    }
                    BookSearchComposables.authorOrNarratorSuggestion(
                        authorNarratorSuggestion,
                        seeMoreClick as () -> Unit,
                        composer,
                        0
                    )
                    // Closes the node started by the d0 call above; the open and close calls must
                    // stay paired.
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
        }
        return Unit
    }
}
