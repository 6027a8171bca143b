// Discover's screen under the name that app/navigation2/ScreenContentLambda kind 1 calls it by:
// app/discover/SubscriptionScreens' ShowContent, which takes the composer itself.
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.discover.DiscoverViewModel
import app.discover.ShowContent
import app.navigation.AppNavigator

/**
 * Hands every argument on unchanged and in order to ShowContent, adding the current composer and
 * change bits 0. The caller's modifier and shared-transition scope may be null and are passed as
 * they are. Nothing is computed here, so the route's behaviour lives in ShowContent.
 */
@Composable
fun PremiumScreen(modifier: Modifier?, viewModel: DiscoverViewModel, navController: AppNavigator, paddingValues: PaddingValues,
                  sharedTransitionScope: SharedTransitionScope?, animatedContentScope: AnimatedContentScope) =
    ShowContent(modifier, viewModel, navController, paddingValues, sharedTransitionScope, animatedContentScope, currentComposer, 0)
