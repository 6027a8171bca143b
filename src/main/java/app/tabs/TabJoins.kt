package app.tabs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope

// The animation scopes that the book details screen hands on to its header and content under these
// names (ScreenContent.java passes the route's shared-transition and animated-content scopes).

/** The shared-transition scope. */
@OptIn(ExperimentalSharedTransitionApi::class)
typealias TabTextStyle = SharedTransitionScope

/** The route's animated visibility scope. */
typealias TabColors = AnimatedVisibilityScope
