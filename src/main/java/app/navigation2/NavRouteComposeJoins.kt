// The composables that app/navigation2/NavRouteContent calls with its composer, as their compiled
// forms take it (the screens are Compose source; plain Kotlin runs them through a composable lambda).
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.SessionViewModel
import app.ui.SessionViewModel2
import kotlinx.coroutines.CoroutineScope

/**
 * A composable lambda compiles to a function that takes the composer and a changed int, so casting
 * it and calling it directly composes the body into the caller's composer. The composer given must
 * be the one currently composing. Whatever changed bits the wrappers below receive, 0 is passed,
 * claiming nothing unchanged. LaunchedEffect keeps its usual rules through this path: the block
 * starts on entering composition, restarts when key changes and is cancelled on leaving.
 */
@Suppress("UNCHECKED_CAST")
private fun run(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

/** Onboarding's screen (app/ui/preferences). */
@Suppress("UNUSED_PARAMETER")
fun BookPreferencesScreen(viewModel: SessionViewModel, onFinished: () -> Unit, onSelected: () -> Unit, composer: Composer, changed: Int) =
    run(composer) { app.ui.preferences.BookPreferencesScreen(viewModel, onFinished, onSelected) }

/** The paywall (app/paywall) under its top bar [content]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun paywallScaffold(viewModel: SessionViewModel2, content: Any, onSkipOrSuccess: () -> Unit, composer: Composer, changed: Int) =
    run(composer) { app.paywall.paywallScaffold(viewModel, content as @Composable () -> Unit, onSkipOrSuccess) }

/** Compose runtime's LaunchedEffect. */
fun LaunchedEffect(key: Any?, composer: Composer, block: suspend CoroutineScope.() -> Unit) =
    run(composer) { androidx.compose.runtime.LaunchedEffect(key, block) }
