package app.analytics

import app.bookdetail.ReviewsContent
import app.navigation.AppNavigator
import app.reviews.ReviewsViewModel
import q1.Q
import q1.T
import q1.b0
import q1.d
import q1.g
import q1.i
import q1.s

abstract class AppUtils {
    open fun setVisibilityState(isVisible: Boolean) {}

    abstract fun setEnabledFlag(enabled: Boolean)

    abstract fun reset()

    abstract fun applyValue(value: Int)

    abstract fun applyIndex(index: Int)

    companion object {
        @JvmStatic
        fun screenContent(
            modifier: e2.r_2?,
            viewModel: ReviewsViewModel,
            paddingValues: q0.h1_2,
            navController: AppNavigator,
            composer: q1.q_2,
            changed: Int,
        ) {
            composer.b0(-1217911359)
            // Bits 6 are forced into the modifier slot, so only viewModel, paddingValues and
            // navController decide whether the body can be skipped.
            val dirty = changed or 6 or (if (composer.i(viewModel)) 32 else 16) or
                (if (composer.g(paddingValues)) 256 else 128) or
                (if (composer.i(navController)) 2048 else 1024)
            val currentModifier: e2.r_2?
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                val uiState = q1.r_2.n(viewModel.uiState, composer)
                val topBar = y1.h_2.c(-1769575811, ReviewsContent(uiState, navController, 1), composer)
                val content = y1.h_2.c(855839698, m1.p0_2(paddingValues, uiState, navController, 2), composer)
                val companion = e2.o_2.b
                m1.o6_2.a(companion, topBar, null, null, null, 0, 0L, 0L, null, content, composer, 805306422, 508)
                currentModifier = companion
            } else {
                composer.T()
                currentModifier = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart call receives currentModifier, which is companion after a full run
                // and the caller's modifier after a skip.
                scope.d = { restartComposer: q1.q_2, _: Int ->
                    screenContent(currentModifier, viewModel, paddingValues, navController, restartComposer, changed or 1)
                }
            }
        }

    }
}
