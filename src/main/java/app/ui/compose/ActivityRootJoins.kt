/*
 * Gives the activity's Compose root short names for activity, view model, composer and clock
 * members, each forwarding to one existing call. MainScreen.content casts the composable lambda to
 * its (Composer, Int) form and runs it with an explicit composer and changed value.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel
import app.navigation.Tab
import app.viewmodel.AppViewModel
import com.welnorio.activity.FabulyActivity
import com.welnorio.application.FabulyApplication
import home.MainScreen

// The names that scene 20 (the activity's Compose root) calls on the activity, the app view model,
// the composer, the clock and the main screen.

/** The deep link's route: the link resolver's link. */
val FabulyActivity.deepLinkRoute get() = (application as FabulyApplication).services.value.linkResolver.link
val FabulyActivity.mainViewModel get() = viewModel
/** The activity's registered permission requester. */
val FabulyActivity.resultLauncher get() = controller
val AppViewModel.state get() = _state

/**
 * True whenever changed is set; otherwise true only while the composer is not skipping.
 */
fun Composer.shouldExecute(flags: Int, changed: Boolean): Boolean = changed || !skipping
/**
 * The flag must match the kind of group the caller started, or the composer's groups go out of
 * step.
 */
fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceableGroup()

fun java.time.Clock.now(): java.time.Instant = instant()
fun java.time.Instant.toEpochMillis(): Long = toEpochMilli()

/** The main screen, run with the caller's composer. */
@Suppress("UNCHECKED_CAST")
fun MainScreen.content(dataLayer: ReaderViewModel, permissionInit: NotificationPermissionInit?, startTab: Tab, route: String, composer: Composer, changed: Int) {
    val main: @Composable () -> Unit = { content(dataLayer, permissionInit, startTab, route) }
    (main as (Composer, Int) -> Unit)(composer, changed)
}

/** The empty Modifier, as the scenes' preamble reads it. */
val ui.ModifierCompanion.Default: androidx.compose.ui.Modifier get() = INSTANCE
