// The animation scopes under their R8 names (package h0), as the home screen's sections take them.
@file:Suppress("ClassName")

package h0

typealias d0_2 = androidx.compose.animation.AnimatedVisibilityScope
typealias d2_2 = androidx.compose.animation.SharedTransitionScope
