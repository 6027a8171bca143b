package app.audiobook.ui

import DS.HomeUiState
import DS.UserStatus
import actions.ScopeLambda
import header.UserStatusContent
import q1.o1_2
import app.audiobook.ui.ComposableContent
import app.ui.userStatus
import q1.*

object BookScreens {

    @JvmField
    val topBarTitle = y1.c_2(1966295201, false, ComposableContent(17, 0.toByte()))

    @JvmField
    val topBarIcon = y1.c_2(1304705728, false, ComposableContent(18, 0.toByte()))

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
