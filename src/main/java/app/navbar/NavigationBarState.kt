/*
 * Holds navigation bar UI state as a single ScreenRenderer in premiumData.
 */
package app.navbar

import app.ui.ScreenRenderer

data class NavigationBarState(
    val premiumData: ScreenRenderer
)
