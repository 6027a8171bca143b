// Joins the renamed gesture names (package m0) to the served androidx.compose.foundation 1.12.0.
@file:Suppress("ClassName")

package m0

/** A scrollable's orientation (Vertical, Horizontal), compared against reading direction. */
typealias k1_2 = androidx.compose.foundation.gestures.Orientation
