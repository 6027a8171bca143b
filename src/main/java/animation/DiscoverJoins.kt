// The animation scopes under the names that the Discover screen (app/discover/SubscriptionScreens.kt,
// ScreenContent.kt) imports them by: the shared-transition scope and the route's animated
// visibility scope, as the graph hands them to a screen.
@file:OptIn(ExperimentalSharedTransitionApi::class)

package animation

import androidx.compose.animation.ExperimentalSharedTransitionApi

typealias SharedTransitionScope = androidx.compose.animation.SharedTransitionScope
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** ShowContent's shared-transition scope (app.tabs.TabTextStyle in the details screen). */
typealias TabTextStyle = androidx.compose.animation.SharedTransitionScope

/** ShowContent's animated visibility scope (app.tabs.TabColors in the details screen). */
typealias TabColors = androidx.compose.animation.AnimatedVisibilityScope
