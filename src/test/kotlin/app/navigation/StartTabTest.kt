/*
 * Traces Tab.startTab over a flag, the premium state and the visit count. A true flag gives
 * Onboarding even with premium. With the flag false, a loading premium state gives null. A
 * non-premium user gets Onboarding on visit 10, a multiple of five, but Home on visit 3. A premium
 * user gets Home even on visit 10.
 */
package app.navigation

import app.flow3.PremiumState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The main screen's start route: onboarding or Home, never decided on a provisional premium state. */
class StartTabTest {
    @Test
    fun onboardingUntilSeenThenEveryFifthVisitWithoutPremium() {
        assertEquals(Tab.Onboarding, Tab.startTab(true, PremiumState.PREMIUM, 3))
        assertEquals(null, Tab.startTab(false, PremiumState.LOADING_CONSIDER_NOT_PREMIUM_FOR_NOW, 3))
        assertEquals(Tab.Onboarding, Tab.startTab(false, PremiumState.NOT_PREMIUM, 10))
        assertEquals(Tab.Home, Tab.startTab(false, PremiumState.NOT_PREMIUM, 3))
        assertEquals(Tab.Home, Tab.startTab(false, PremiumState.PREMIUM, 10))
    }
}
