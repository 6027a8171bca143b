package app.audiobook.ui

import DS.HomeUiState
import DS.UserStatus
import actions.ScopeLambda
import header.UserStatusContent
import h0.d0_2
import h0.d2_2
import helpers.ComposeHelpers
import app.ui2.fa_2
import app.ui2.ga
import app.ui2.m9_2
import app.ui2.q1_2
import app.ui2.r1_2
import app.ui2.z8_2
import p3.p0_2
import q0.a1_2
import q0.j1_2
import q0.n1_2
import q0.p1_2
import q0.t1_2
import q1.k1_2
import theme.Dimens
import q1.o1_2
import app.audiobook.ui.ComposableContent
import app.ui.userStatus
import q1.*
import q1.g
import app.ui2.g
import app.ui2.o

object BookScreens {

    @JvmField
    val showAllIcon = y1.c_2(-1992863116, false, ComposableContent(16, 0.toByte()))

    @JvmField
    val topBarTitle = y1.c_2(1966295201, false, ComposableContent(17, 0.toByte()))

    @JvmField
    val topBarIcon = y1.c_2(1304705728, false, ComposableContent(18, 0.toByte()))

    // Category title (clickable when more than five books can be shown) followed by a row of books
    @JvmStatic
    fun showCategory(
        modifier: e2.r_2?,
        heartNeedUpdate: Boolean,
        categoryTitle: String,
        bookIds: List<*>,
        bookStates: Map<*, *>,
        bookStaticDataMapping: Map<*, *>,
        onBookSelected: zm.k,
        onShowAll: zm.k?,
        librivoxCoverJpgUrlMapping: Map<*, *>,
        languageColors: d2_2?,
        animatedVisibilityScope: d0_2,
        category: String?,
        navController: kb.c_2,
        composer: q1.q_2,
        changed: Int,
        changed1: Int,
    ) {
        composer.b0(623220333)
        // The modifier slot is always marked as stable and unchanged (or 6), so modifier never
        // forces recomposition here.
        var dirty = changed or 6
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(heartNeedUpdate)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(categoryTitle)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(bookIds)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(bookStates)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.i(bookStaticDataMapping)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.i(onBookSelected)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.i(onShowAll)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.i(librivoxCoverJpgUrlMapping)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.g(languageColors)) 536870912 else 268435456)
        }
        var dirty1 = changed1
        if ((changed1 and 6) == 0) {
            dirty1 = dirty1 or (if (composer.i(animatedVisibilityScope)) 4 else 2)
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.g(category)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.i(navController)) 256 else 128)
        }
        val result: e2.r_2?
        if (composer.Q(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
            // A "show all" affordance appears only above five books; exactly five books gives a
            // plain title.
            val hasMoreBooks = bookIds.size > 5
            val base = e2.o_2.b
            val columnModifier = t1_2.d(base, 1.0f)
            val columnPolicy = q0.r_2.a(q0.g_2.c, e2.c_2.y, composer, 0)
            val hashCode = composer.T.hashCode()
            val locals: k1_2 = composer.m()
            val materialized = e2.a_2.c(columnModifier, composer)
            val constructor = e3.f_2.b
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = e3.f_2.f
            q1.r_2.D(columnPolicy, composer, setMeasurePolicy)
            val setLocals = e3.f_2.e
            q1.r_2.D(locals, composer, setLocals)
            val setHash = e3.f_2.g
            q1.r_2.v(composer, hashCode, setHash)
            val setCompositeKey = e3.f_2.h
            q1.r_2.z(composer, setCompositeKey)
            val setModifier = e3.f_2.d
            q1.r_2.D(materialized, composer, setModifier)
            val spacing = 8f
            q0.b_2.h(t1_2.e(base, spacing), composer)
            val empty = q1.m_2.a
            // Both conditions are needed: with more than five books but a null onShowAll, the
            // plain title branch is used instead.
            if (hasMoreBooks && onShowAll != null) {
                composer.Z(-529828335)
                // The click lambda is rebuilt only when onShowAll or categoryTitle changed (or
                // nothing is cached yet), so recomposition with equal arguments reuses the same
                // instance.
                val clickChanged = ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x380) == 256)
                var showAllClick = composer.N()
                // An uncached slot holds the shared empty sentinel, compared by identity, so the
                // first composition always creates and stores the lambda.
                if (clickChanged || showAllClick === empty) {
                    showAllClick = ShowAllClick(onShowAll, categoryTitle, 1)
                    composer.k0(showAllClick)
                }
                val rowModifier = k0.p_2.j(base, false, null, null, showAllClick as zm.a_2, 15)
                val rowPolicy: p1_2 = n1_2.a(q0.g_2.e, e2.c_2.w, composer, 54)
                val rowHashCode = composer.T.hashCode()
                val rowLocals: k1_2 = composer.m()
                val rowMaterialized = e2.a_2.c(rowModifier, composer)
                composer.d0()
                if (composer.S) {
                    composer.l(constructor)
                } else {
                    composer.n0()
                }
                q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
                q1.r_2.D(rowLocals, composer, setLocals)
                ComposeHelpers.updateCompositeHash(rowHashCode, composer, setHash, composer, setCompositeKey)
                q1.r_2.D(rowMaterialized, composer, setModifier)
                val titleStyle: p0_2 = (composer.k(ga.a) as fa_2).g
                val titleColor = (composer.k(r1_2.a) as q1_2).o
                m9_2.b(
                    categoryTitle, q0.b_2.B(base, Dimens.current.screenPadding, 0.0f, 2), titleColor, 0L, null, null,
                    null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, (dirty shr 6 and 0xe) or 0x30, 24960,
                    110584,
                )
                // The weight must be strictly positive; 1.0 always passes, so the error branch
                // never runs here.
                if (!(1.0f > 0.0)) {
                    r0.a_2.a("invalid weight; must be greater than zero")
                }
                // The weighted spacer pushes the trailing icon to the far end of the row.
                q0.b_2.h(a1_2(1.0f, true), composer)
                z8_2.a(q0.b_2.z(base, 12f), null, 0L, 0L, 0.0f, 0.0f, null, showAllIcon, composer, 12582918, 126)
                composer.q(true)
                composer.q(false)
            } else {
                composer.Z(-530579093)
                val titleStyle: p0_2 = (composer.k(ga.a) as fa_2).g
                val titleColor = (composer.k(r1_2.a) as q1_2).o
                val titleModifier = q0.b_2.B(base, Dimens.current.screenPadding, 0.0f, 2)
                val clickChanged = ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x380) == 256)
                var titleClick = composer.N()
                // The plain title is still given a click lambda, even when onShowAll is null.
                if (clickChanged || titleClick === empty) {
                    titleClick = ShowAllClick(onShowAll, categoryTitle, 0)
                    composer.k0(titleClick)
                }
                m9_2.b(
                    categoryTitle, k0.p_2.j(titleModifier, false, null, null, titleClick as zm.a_2, 15), titleColor,
                    0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, dirty shr 6 and 0xe,
                    24960, 110584,
                )
                q0.b_2.h(t1_2.e(base, spacing), composer)
                composer.q(false)
            }
            val smallSpacing = 4f
            q0.b_2.h(t1_2.e(base, smallSpacing), composer)
            val listState = s0.x_2.a(composer)
            // Row height is 116 * 4 / 3, about 154.7; width is left unspecified (NaN).
            val rowModifier = t1_2.f(base, 116 * smallSpacing / 3, Float.NaN)
            val contentPadding: j1_2 = q0.b_2.e(Dimens.current.screenPadding, 0.0f, 2)
            // Any argument change rebuilds the row's item lambda, because it captures every value
            // passed to it; hasMoreBooks is included because it changes when the list size crosses
            // five.
            val itemsChanged = composer.i(bookIds) or composer.i(bookStates) or composer.i(bookStaticDataMapping) or
                composer.i(librivoxCoverJpgUrlMapping) or ((dirty and 0x70) == 32) or
                ((0x380000 and dirty) == 1048576) or ((0x70000000 and dirty) == 536870912) or
                composer.i(animatedVisibilityScope) or ((dirty1 and 0x70) == 32) or composer.i(navController) or
                composer.h(hasMoreBooks) or ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x380) == 256)
            var rowItems = composer.N()
            // Reuse the cached item lambda only when no captured input changed.
            if (itemsChanged || rowItems === empty) {
                val items = CategoryRowItems(
                    bookIds, hasMoreBooks, onShowAll, bookStates, bookStaticDataMapping, librivoxCoverJpgUrlMapping,
                    heartNeedUpdate, onBookSelected, languageColors, animatedVisibilityScope, category, navController,
                    categoryTitle,
                )
                composer.k0(items)
                rowItems = items
            }
            a.a_2.d(rowModifier, listState, contentPadding, null, null, null, false, null, rowItems as zm.k, composer, 390, 504)
            q0.b_2.h(t1_2.e(base, spacing), composer)
            composer.q(true)
            result = base
        } else {
            composer.T()
            result = modifier
        }
        // The restart scope re-runs this function with the original changed masks when its state
        // is invalidated.
        val scope: o1_2? = composer.s()
        if (scope != null) {
            scope.d = CategoryRestart(
                result, heartNeedUpdate, categoryTitle, bookIds, bookStates, bookStaticDataMapping, onBookSelected,
                onShowAll, librivoxCoverJpgUrlMapping, languageColors, animatedVisibilityScope, category,
                navController, changed, changed1,
            )
        }
    }

    @JvmStatic
    fun showNavigationScaffold(
        modifier: e2.r_2?,
        state: HomeUiState,
        navController: kb.c_2,
        composer: q1.q_2,
        changed: Int,
    ) {
        composer.b0(-993726491)
        // Only state and navController are tracked; the modifier slot is always treated as
        // unchanged.
        val dirty = changed or 6 or (if (composer.g(state)) 32 else 16) or (if (composer.i(navController)) 256 else 128)
        val result: e2.r_2?
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val userStatus: UserStatus = state.userStatus
            val statusContent = y1.h_2.c(1714739596, UserStatusContent(userStatus), composer)
            val actions = y1.h_2.c(-1773987211, TopBarActions(state, navController, 0), composer)
            // Title and navigation icon are fixed lambdas from this object; status content and
            // actions are rebuilt with the current state.
            m1.w_2.d(topBarTitle, topBarIcon, null, statusContent, actions, null, 0.0f, null, null, null, composer, 27702, 2020)
            result = e2.o_2.b
        } else {
            composer.T()
            result = modifier
        }
        val scope: o1_2? = composer.s()
        if (scope != null) {
            scope.d = ScopeLambda(result, changed, state, navController, 1)
        }
    }

}
