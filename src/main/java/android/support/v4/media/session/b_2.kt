package android.support.v4.media.session

import app.flow3.PremiumState

/**
 * Static helpers of the app that R8 moved into this package. Only the premium check is written
 * here: every screen and view model asks it whether the user counts as Premium.
 */
object b_2 {
    /** True for Premium, and for the loading state that considers the user Premium for now. */
    @JvmStatic
    fun O(state: PremiumState): Boolean = state.isPremium
}
