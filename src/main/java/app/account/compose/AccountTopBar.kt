// The account screen's top bar, moved unchanged out of AccountScreensKt.kt with the three
// composable lambdas it shows (title, body, actions): its title is app.player.ScreenContentLambda
// kind 29 (out) and its actions DS.MotionSpec, and nothing built composes it. Stays out of the
// build (README).

package app.account.compose

import DS.ChatViewModel
import DS.MotionSpec
import DS.TokenRecord
import DS.ViewModelRestartLambda
import DS.layout.SectionScreen
import actions.NavControllerAction
import e2.o_2
import e2.r_2
import e3.f_2
import f3.x0_2
import handlers.LinkHandlerLambda
import app.premium.ui.p_2
import app.navigation.c_2
import app.graphics.f0_2
import links.LinkOpener
import app.ui2.ba_2
import app.ui2.fa_2
import app.ui2.ga
import app.ui2.m9_2
import app.ui2.q1_2
import app.ui2.r1_2
import app.ui2.w_2
import p3.p0_2
import profile.ProfileAvatar
import q0.g_2
import q0.n1_2
import q0.t1_2
import q1.q2_2
import q1.q_2
import resources.HelpfulResource
import restarts.ScreenRestartLambda
import sections.SectionContentLambda
import app.player.ScreenContentLambda
import topbar.BackButtonLambda
import unnamed.AvatarClickAction
import y1.h_2

/**
 * The integer keys passed to y1.c_2 must stay unique and stable. The composer uses them to match
 * these lambda groups across recompositions.
 */
@JvmField
val headerLambda: y1.c_2 = y1.c_2(-1521881493, false, ScreenContentLambda(29))

@JvmField
val bodyLambda: y1.c_2 = y1.c_2(-295635702, false, ContentLambda(0, 0.toByte()))

@JvmField
val bottomBarLambda: y1.c_2 = y1.c_2(-685177281, false, MotionSpec(1))

fun BackTopBar(onBackClicked: () -> Unit, composer: q_2, changed: Int) {
    composer.b0(456418223)
    val dirty = (if (composer.i(onBackClicked)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val insets = ba_2.a
        val colors = ba_2.b((composer.k(r1_2.a) as q1_2).F, 0L, composer, 62)
        val alignment = e2.c_2.z
        val navigationIcon = h_2.c(-2138111416, BackButtonLambda(8, onBackClicked), composer)
        w_2.d(
            headerLambda,
            bodyLambda,
            null,
            navigationIcon,
            bottomBarLambda,
            alignment,
            0.0f,
            null,
            colors,
            null,
            composer,
            224310,
            1732
        )
    } else {
        composer.T()
    }
    val scope = composer.s()
    if (scope != null) {
        scope.d = BackButtonLambda(onBackClicked, changed, 9)
    }
}

