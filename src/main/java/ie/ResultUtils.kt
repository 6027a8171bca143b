// navigation-compose's NavHost under the name that app/screen/PlayerBody calls (a version without
// the type map and size transform).
@file:JvmName("ResultUtils")

package ie

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import kotlin.reflect.KClass

/**
 * render forwards to NavHost with an empty type map and a null size transform, and a null modifier
 * or alignment falls back to Modifier or Alignment.TopStart. Each untyped transition is cast to a
 * receiver function; the receiver arrives as its single argument, so the lambda must return the
 * matching transition or a ClassCastException is thrown when NavHost uses it. navController must
 * be a NavHostController, or the first cast throws.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun render(
    navController: NavController, startDestination: Any, modifier: Modifier?, contentAlignment: Alignment?, route: KClass<*>?,
    enterTransition: (Any?) -> Any, exitTransition: (Any?) -> Any, popEnterTransition: (Any?) -> Any, popExitTransition: (Any?) -> Any,
    builder: (NavGraphBuilder) -> Unit,
) = NavHost(
    navController as NavHostController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, route, emptyMap(),
    enterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    popEnterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    popExitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    null, builder,
)

/** Result.throwOnFailure under the name that the player's start (app.account.StartLoadEffect) calls. */
fun throwOnFailure(result: Any?) = b_2.U(result)
