/*
 * Shows the discover screen inside a scaffold and lets the composer skip it when nothing changed.
 * The parameters are first checked for changes, and the result is packed into a dirty bit set. The
 * screen state is collected from the view model and passed, with the navigator, padding and
 * scopes, to the remembered scaffold content. Afterwards a restart block is registered so the
 * screen can be recomposed with the same arguments.
 */
@file:JvmName("SubscriptionScreens")

package app.discover

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import modifier.ModifierCompanion
import app.navigation.AppNavigator
import androidx.compose.runtime.Composer
import runtime.ComposerHelpers
import ui2.Scaffolds
import unnamed.IndexedLambdas

val defaultContent = ComposableBlock(-123145222, false, IndexedLambdas(1, 0.toByte()))

val placeholderContent = ComposableBlock(1578400718, false, ScreenLambdas(0))

fun ShowContent(
    modifier: Modifier?,
    viewModel: DiscoverViewModel,
    navController: AppNavigator,
    paddingValues: PaddingValues?,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-822487490)
    // Bits 1 and 2 are always set, so the modifier is never compared by the composer.
    var dirty = changed or 6
    // Each argument has a 3-bit slot. If the caller left the slot clear, its upper bit is set when
    // the composer reports a change and its lower bit otherwise, for example 32 or 16 for
    // viewModel.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(viewModel)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changedInstance(navController)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.changed(paddingValues)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(sharedTransitionScope)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.changedInstance(animatedVisibilityScope)) 131072 else 65536
    }
    val usedModifier: Modifier?
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val state = ComposerHelpers.collectState(viewModel.readOnlyState, composer)
        val content = ComposableLambdas.rememberLambda(
            1106918927,
            ScreenContent(state, paddingValues, navController, sharedTransitionScope, animatedVisibilityScope, 0),
            composer,
        )
        val companion = ModifierCompanion.instance
        Scaffolds.scaffold(
            companion, defaultContent, null, null, null, 0, 0L, 0L, null, content, composer,
            (dirty and 0xe) or 0x30000030, 508,
        )
        usedModifier = companion
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block gets the original changed value rather than dirty, and it gets the
        // modifier that this pass used.
        scope.block = ShowContentRestart(
            usedModifier, viewModel, navController, paddingValues, sharedTransitionScope, animatedVisibilityScope, changed, 0,
        )
    }
}
