/*
 * Draws the plans screen. PlansScreen reads isPremium from the view model state and lays out a
 * box. The box background comes from a list of primary-color entries, and the top bar content is
 * built from PlansTopBarContent. PlansBackground passes a rounded shape, a card color and
 * cachedLambdaC to z8_2.a. Both functions compute a dirty value, run their body only when
 * composer.Q returns true, and then attach a restart lambda to the scope from composer.s().
 */
package app.plans

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import app.paywall.PlansScreenRestart
import app.restart.ModifierRestartLambda
import app.ui.ResultItem
import app.ui.SessionViewModel2
import e2.o_2
import e3.e_2
import e3.f_2
import app.measurement.b0_2
import app.premium.ui.p_2
import app.graphics.u_2
import app.ui2.ba_2
import app.ui2.r1_2
import app.ui2.w_2
import app.ui2.z8_2
import q0.t1_2
import q1.r_2
import y1.h_2
import q1.Q
import q1.T
import q1.Z
import q1.q
import q1.d0
import q1.S
import q1.l
import q1.n0
import q1.m
import q1.k
import q1.i
import q1.s
import q1.b0
import q1.d
import q1.getValue
import app.ui2.n
import app.ui2.F
import app.ui2.e
import app.graphics.b
import app.graphics.g
import app.premium.ui.e

/**
 * The three values wrap PlanLambda indexes 0, 1 and 2 through y1.c_2, each under its own fixed
 * key. cachedLambdaB is used by PlanLambda branch 2, and cachedLambdaC by PlansBackground.
 */
val cachedLambdaA = y1.c_2(-336882048, false, PlanLambda(0, 0.toByte()))

val cachedLambdaB = y1.c_2(-1397424875, false, PlanLambda(1, 0.toByte()))

val cachedLambdaC = y1.c_2(-1023592380, false, PlanLambda(2, 0.toByte()))

fun PlansScreen(
    viewModel: SessionViewModel2,
    onBackClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.b0(-2109797630)
    // Worked example with changed = 0: if composer.i returns true for viewModel and false for
    // onBackClicked, dirty = 4 or 16 = 20. Then 20 and 0x13 = 16, which is not 18, so the body
    // runs. If both return false, dirty = 18, the test becomes false, and composer.T() is called
    // instead.
    val dirty = (if (composer.i(viewModel)) 4 else 2) or changed or (if (composer.i(onBackClicked)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        // The cast throws if the state holds anything other than a ResultItem.
        val isPremium = (r_2.n(viewModel.uiState, composer).getValue() as ResultItem).isPremium
        val primaryColor = (composer.k(r1_2.a) as ColorScheme).n
        val fillWidth: Modifier = t1_2.d(o_2.b, 1.0f)
        // Solid for most of the height, fading out towards the bottom
        val gradientColors = buildList<Color> {
            // The list ends with fourteen entries. The first eleven are plain primaryColor,
            // followed by Color.b applied with 0.8, 0.5 and 0.0, so only the last three differ
            // from the rest.
            for (i in 0 until 11) {
                add(u_2(primaryColor))
            }
            val strong = Color.b(0.8f, primaryColor)
            add(u_2(strong))
            val medium = Color.b(0.5f, primaryColor)
            add(u_2(medium))
            val clear = Color.b(0.0f, primaryColor)
            add(u_2(clear))
        }
        val backgroundModifier: Modifier = p_2.e(fillWidth, b0_2.h(gradientColors))
        val boxPolicy: MeasurePolicy = q0.m_2.d(e2.c_2.a, false)
        val keyHash = composer.T.hashCode()
        val locals: CompositionLocalMap = composer.m()
        val materialized: Modifier = e2.a_2.c(backgroundModifier, composer)
        val nodeFactory: e_2 = f_2.b
        composer.d0()
        if (composer.S) {
            composer.l(nodeFactory)
        } else {
            composer.n0()
        }
        r_2.D(boxPolicy, composer, f_2.f)
        r_2.D(locals, composer, f_2.e)
        r_2.v(composer, keyHash, f_2.g)
        r_2.z(composer, f_2.h)
        r_2.D(materialized, composer, f_2.d)
        // isPremium and onBackClicked reach the top bar only through this lambda, which is built
        // under a fixed key.
        val topBarContent: ComposableLambda = h_2.c(1990280322, PlansTopBarContent(isPremium, onBackClicked), composer)
        w_2.e(null, topBarContent, null, 0.0f, null, ba_2.b(Color.g, 0L, composer, 62), null, composer, 390)
        composer.q(true)
    } else {
        composer.T()
    }
    // Runs after either branch. The restart lambda receives the original changed value, not dirty.
    val scope: ScopeUpdateScope? = composer.s()
    if (scope != null) {
        scope.d = PlansScreenRestart(viewModel, onBackClicked, changed)
    }
}

/** Rounded card holding the plans content. */
fun PlansBackground(modifier: Modifier?, composer: Composer, changed: Int) {
    var current = modifier
    composer.b0(-2036075777)
    // Forcing in 6 means dirty and 3 is 2 or 3, set only by bit 0 of changed. Traced: changed = 0
    // gives Q(0, false), and changed = 1 gives Q(1, true).
    val dirty = changed or 6
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val cardColor = (composer.k(r1_2.a) as ColorScheme).F
        // The same corner value is used for all four corners of the shape.
        val corner = y0.b_2(16f)
        val shape = RoundedCornerShape(corner, corner, corner, corner)
        val base = o_2.b
        z8_2.a(base, shape, cardColor, 0L, 0.0f, 0.0f, null, cachedLambdaC, composer, 12582918, 120)
        // current becomes o_2.b only when the body runs. The restart therefore gets the caller's
        // modifier only on the composer.T() path.
        current = base
    } else {
        composer.T()
    }
    val scope: ScopeUpdateScope? = composer.s()
    if (scope != null) {
        scope.d = ModifierRestartLambda(current, changed, 3)
    }
}
