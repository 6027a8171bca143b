package app.billing

import android.support.v4.media.session.b_2
import app.flow3.Mapper
import app.flow3.PremiumState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's premium check (b_2.O, which every screen and view model asks) over the premium state.
 * Billing that answers unpaid leaves the user NOT_PREMIUM, and the check then refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PremiumCheckTest {

    @Test
    fun unpaidUserIsNotPremiumAndOnlyTheProvisionalPremiumStateCountsWhileLoading() {
        assertFalse(b_2.O(PremiumState.NOT_PREMIUM))
        assertFalse(b_2.O(Mapper.LOADING_CONSIDER_NOT_PREMIUM_FOR_NOW))
        // The repository starts here until billing answers; the app lets the user in meanwhile.
        assertTrue(b_2.O(Mapper.LOADING_CONSIDER_PREMIUM_FOR_NOW))
        assertTrue(PremiumState.LOADING_CONSIDER_PREMIUM_FOR_NOW.isLoading)
        assertFalse(PremiumState.NOT_PREMIUM.isLoading)
        assertTrue(b_2.O(PremiumState.PREMIUM))
    }
}
