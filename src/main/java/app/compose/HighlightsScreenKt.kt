/*
 * Builds the highlights screen from composable functions. HighlightsScreen reads HighlightsUiState
 * from the view model and hands it, with the navigator, to HighlightsScreenContent, while its top
 * bar slot calls HighlightsTopBar. HighlightCard and SectionHeader draw single entries, and
 * HighlightsEmptyState shows an icon and two texts. Each function starts with a fixed integer key
 * and builds a dirty mask from its parameters. It then either emits content or takes the
 * composer.T() branch, and finally stores a restart lambda with its arguments when composer.s() is
 * not null.
 */
@file:JvmName("HighlightsScreenKt")

package app.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.DrawableResource
import q1.b0
import q1.d0
import q1.e
import q1.i
import q1.g
import q1.Q
import q1.N
import q1.k0
import q1.q
import q1.T
import q1.m
import q1.S
import q1.l
import q1.n0
import q1.k
import q1.s
import q1.getValue
import q1.d
import app.ui2.a
import app.ui2.h
import app.ui2.k
import app.ui2.s
import app.ui2.F
import app.ui2.p
import ag.k
import app.navigation.AppNavigator
import app.ui2.ba_2
import app.ui2.ga
import app.ui2.m9_2
import app.ui2.o6_2
import app.ui2.r1_2
import app.ui2.w2_2
import app.ui2.w_2
import app.ui2.y_2
import app.ui2.z8_2
import q0.t1_2

/**
 * These are shared wrappers around ContentLambda variants 10 to 14; lambda4Composable and
 * lambda5Composable are the first two arguments of the top bar call in HighlightsTopBar.
 */
val lambda1Composable = y1.c_2(635524935, false, unnamed.ContentLambda(10, 0.toByte()))
val lambda2Composable = y1.c_2(671576575, false, unnamed.ContentLambda(11, 0.toByte()))
val lambda3Composable = y1.c_2(-1816176266, false, unnamed.ContentLambda(12, 0.toByte()))
val lambda4Composable = y1.c_2(-1628958512, false, unnamed.ContentLambda(13, 0.toByte()))
val lambda5Composable = y1.c_2(-402712721, false, unnamed.ContentLambda(14, 0.toByte()))

/**
 * This is exported to the JVM as showHighlights, so Java callers use that name instead of
 * HighlightsEmptyState.
 */
@JvmName("showHighlights")
fun HighlightsEmptyState(modifier: Modifier, composer: Composer, changed: Int) {
    composer.b0(1239835290)
    // With changed = 0 the masked value is 0, not 2, so the first branch runs; only changed = 2
    // (bit 1 set, bit 0 clear) makes the second argument false.
    if (composer.Q(changed and 1, (changed and 3) != 2)) {
        val measurePolicy = q0.r_2.a(q0.g_2.e, e2.c_2.z, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = e2.a_2.c(modifier, composer)
        val constructor = e3.f_2.b
        // Layout node setup: create or reuse, then apply policy, locals, key hash and modifier
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        q1.r_2.D(measurePolicy, composer, e3.f_2.f)
        q1.r_2.D(localMap, composer, e3.f_2.e)
        q1.r_2.v(composer, compositeKeyHash, e3.f_2.g)
        q1.r_2.z(composer, e3.f_2.h)
        q1.r_2.D(materialized, composer, e3.f_2.d)
        // AppResources.highlightIcon must hold a DrawableResource, or the cast throws
        // ClassCastException.
        val painter = gr.l_2.b(app.provider.AppResources.highlightIcon.value as DrawableResource, composer, 0)
        val colorSchemeLocal = r1_2.a
        w2_2.a(painter, null, null, (composer.k(colorSchemeLocal) as ColorScheme).a, composer, 56, 4)
        val modifierCompanion = e2.o_2.b
        q0.b_2.h(t1_2.e(modifierCompanion, 12f), composer)
        val typographyLocal = ga.a
        m9_2.b("No highlights yet", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.k(typographyLocal) as Typography).h, composer, 6, 0, 131070)
        q0.b_2.h(t1_2.e(modifierCompanion, 6f), composer)
        val bodyStyle = (composer.k(typographyLocal) as Typography).k
        m9_2.b("Your highlights will show up here.", null, (composer.k(colorSchemeLocal) as ColorScheme).s, 0L, null, null, null, 0L, null, 0L,
                0, false, 0, 0, bodyStyle, composer, 6, 0, 131066)
        composer.q(true)
    } else {
        composer.T()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = app.shell.ModifierRestartLambda(modifier, changed, 1)
    }
}

fun HighlightCard(highlight: HighlightState, onClick: () -> Unit, onMenuClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    composer.b0(-494481524)
    // Worked example: with changed = 0 and all three checks false, dirty = 2 | 16 | 128 | 0xc00 =
    // 0xc92; if only the highlight check is true, it is 0xc94.
    val dirty = (if (composer.g(highlight)) 4 else 2) or changed or (if (composer.i(onClick)) 32 else 16) or (if (composer.i(onMenuClick)) 256 else 128) or 0xc00
    val resultModifier: Modifier
    // 0x493 keeps bits 0, 1, 4, 7 and 10, and 0xc00 always supplies bit 10: 0xc92 masks to 0x492 =
    // 1170, so the test is false, while 0xc94 masks to 0x490 and the test is true.
    if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
        val position = ag.h_2.k(highlight.highlightPositionInsideTheBookInPercent, 0, 100)
        val modifierCompanion = e2.o_2.b
        val cardModifier = t1_2.d(q0.b_2.A(modifierCompanion, 16f, 8f), 1.0f)
        val positionChanged = composer.e(position)
        var remembered = composer.N()
        // A new HighlightLambda is built only when the position check is true or the slot holds
        // q1.m_2.a; otherwise the stored one is reused. For position 42 its label is "Highlight at
        // 42 percent".
        if (positionChanged || remembered === q1.m_2.a) {
            remembered = HighlightLambda(position)
            composer.k0(remembered)
        }
        y_2.g(m3.q_2.a(cardModifier, false, remembered as (Any?) -> Unit), null, null, null,
                y1.h_2.c(25096583, HighlightCardContent(highlight, position, onClick, onMenuClick), composer),
                composer, 24576, 14)
        // The restart lambda gets e2.o_2.b after content is emitted, and the incoming modifier
        // after the skip branch.
        resultModifier = modifierCompanion
    } else {
        composer.T()
        resultModifier = modifier
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = HighlightCardRestart(highlight, onClick, onMenuClick, resultModifier, changed, 0)
    }
}

fun HighlightsScreen(viewModel: HighlightsViewModel, navController: AppNavigator, composer: Composer, changed: Int) {
    composer.b0(-525778273)
    // viewModel adds 4 or 2 and navController adds 32 or 16; with changed = 0 and both checks
    // false, dirty is 18. That equals the masked target, so the condition is false.
    val dirty = changed or (if (composer.i(viewModel)) 4 else 2) or (if (composer.i(navController)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        // The uiState value is cast to HighlightsUiState, and this value is what
        // HighlightsScreenContent receives.
        val state = q1.r_2.n(viewModel.uiState, composer).getValue() as HighlightsUiState
        o6_2.a(null, y1.h_2.c(-1035560093, HighlightsScreenLambda(navController, 0, 0.toByte()), composer), null, null, null, 0, 0L, 0L,
                null, y1.h_2.c(-780765906, HighlightsScreenContent(state, navController, viewModel, 0), composer), composer, 805306416, 509)
    } else {
        composer.T()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ScreenRestartLambda(viewModel, navController, changed, 0)
    }
}

fun HighlightsTopBar(navController: AppNavigator, composer: Composer, changed: Int) {
    composer.b0(349341204)
    val dirty = (if (composer.i(navController)) 4 else 2) or changed
    // With changed = 0, an unchanged navigator gives dirty 2 and a false test; a changed one gives
    // 4 and a true test.
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val windowInsets = ba_2.a
        val colors = ba_2.b((composer.k(r1_2.a) as ColorScheme).F, 0L, composer, 62)
        val alignment = e2.c_2.z
        // Variant 1 remembers app.discover.NavigateLambda(navController, 1) for
        // app.actions.BackButton and rebuilds it only when the navigator check is true.
        val navigationIcon = y1.h_2.c(2049778861, HighlightsScreenLambda(navController, 1, 0.toByte()), composer)
        w_2.d(lambda4Composable, lambda5Composable, null, navigationIcon, null, alignment, 0.0f, null, colors, null, composer, 199734, 1748)
    } else {
        composer.T()
    }
    val scope = composer.s()
    if (scope != null) {
        // Variant 2 calls HighlightsTopBar again with q1.r_2.G(1) as its flags, not with this
        // changed value.
        scope.d = HighlightsScreenLambda(navController, changed)
    }
}

fun SectionHeader(title: String, modifier: Modifier, composer: Composer, changed: Int) {
    composer.b0(-110245570)
    // 0x30 always sets bit 4, so the test depends on bits 0 and 1: changed = 0 with an unchanged
    // title gives 0x32 & 0x13 = 18, which is false.
    val dirty = (if (composer.g(title)) 4 else 2) or changed or 0x30
    val resultModifier: Modifier
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        val color = (composer.k(r1_2.a) as ColorScheme).p
        resultModifier = e2.o_2.b
        z8_2.a(t1_2.d(resultModifier, 1.0f), null, color, 0L, 2f, 0f, null, y1.h_2.c(1211968665, unnamed.TextLambda(title, 1), composer), composer,
                12804096, 74)
    } else {
        composer.T()
        resultModifier = modifier
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = ScreenRestartLambda(title, resultModifier, changed, 1)
    }
}
