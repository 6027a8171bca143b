/*
 * Checks the premium state and subscription offers that the premium repository derives from the
 * billing repository. Both are the same class built through different constructors: one over a
 * context and a BillingClient, the other over a profile, the offers config, the billing repository
 * and a scope. Play Billing's answers come from PlayBillingStandIn, whose shared state is reset
 * before and after each case. Results arrive through the main looper, so each case idles it until
 * the awaited flow changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.billing

import android.support.v4.media.session.b_2
import app.account.ConfigRepository
import app.account.ProfileLoader
import app.account.SubscriptionOffersConfig
import app.coroutine.LoadState
import app.flow3.BookRepository
import app.flow3.PremiumState
import billing.MPBillingPeriod
import billing.SubscriptionOfferDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.ProductDetails
import com.welnorio.services.MediaTestKit.idleMainUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The premium repository (app.flow3.BookRepository built from a profile, the offers config and
 * the billing repository) over the billing repository (the same class built from a context and
 * Play Billing's client, here the stand-in that answers unpaid).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PremiumRepositoryTest {
    /**
     * Cancelled after each case, ending any work the premium repositories started in it.
     */
    private val scope = CoroutineScope(SupervisorJob())

    @Before
    fun setUp() = PlayBillingStandIn.reset()

    @After
    fun tearDown() {
        scope.cancel()
        PlayBillingStandIn.reset()
    }

    /**
     * Play Billing's builder needs a listener and enablePendingPurchases before build(); this
     * listener ignores purchase updates.
     */
    private fun billingClient(): BillingClient =
        BillingClient.newBuilder(RuntimeEnvironment.getApplication())
            .setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

    private val BookRepository.premium get() = (premiumState as StateFlow<PremiumState>).value

    @Test
    fun billingAnsweringUnpaidKeepsThePremiumStateOff() {
        val client = billingClient()
        val billing = BookRepository(RuntimeEnvironment.getApplication(), client)
        val premium = BookRepository(ProfileLoader(null), ConfigRepository(), billing, scope)
        // Until billing answers, the app lets the user in.
        assertEquals(PremiumState.LOADING_CONSIDER_PREMIUM_FOR_NOW, premium.premium)

        // The premium repository connects billing (on the main thread); billing answers the
        // purchases query with none.
        idleMainUntil("billing's answer") { (billing.appScope as StateFlow<LoadState>).value != LoadState.LOADING }
        // The premium state follows billing's answer, so it is awaited second.
        idleMainUntil("the premium state") { premium.premium != PremiumState.LOADING_CONSIDER_PREMIUM_FOR_NOW }

        assertTrue(client.isReady())
        assertEquals(LoadState.LOADED, (billing.appScope as StateFlow<LoadState>).value)
        assertFalse((billing.premiumState as StateFlow<Boolean>).value)
        // An empty purchase list gives NOT_PREMIUM, replacing the optimistic loading state.
        assertEquals(PremiumState.NOT_PREMIUM, premium.premium)
        assertFalse(b_2.O(premium.premium))

        // Connecting again while connected starts no second connection and changes nothing.
        billing.connectBillingClient()
        assertEquals(PremiumState.NOT_PREMIUM, premium.premium)
    }

    /**
     * Every offer costs 4.99 EUR a month; only the plan id and trial length vary.
     */
    private fun offer(plan: String, trialDays: Int) =
        SubscriptionOfferDetails(plan, 4.99, "4,99 €", "EUR", trialDays, MPBillingPeriod("P1M"))

    @Test
    fun findOfferPicksTheOfferWithOrWithoutFreeTrialAsConfigured() {
        val trial = offer("monthly", 7)
        val noTrial = offer("monthly", 0)
        val yearly = offer("yearly", 3)
        val offers = listOf(trial, noTrial, yearly)

        // With no trial wanted, the 0-day monthly offer wins; wanting one picks the 7-day offer,
        // whatever their order in the list.
        assertSame(noTrial, BookRepository.findOffer(offers, "monthly", false))
        assertSame(trial, BookRepository.findOffer(offers, "monthly", true))
        // A single offer of the plan is taken whatever its trial.
        assertSame(yearly, BookRepository.findOffer(offers, "yearly", false))
        assertNull(BookRepository.findOffer(offers, "weekly", true))
        // An empty plan id matches no offer.
        assertNull(BookRepository.findOffer(offers, "", true))
        // Several offers of the plan, none fitting the wanted trial: none.
        assertNull(BookRepository.findOffer(listOf(trial, offer("monthly", 14)), "monthly", false))
    }

    @Test
    fun offersThatBillingKnowsAreFilteredByTheConfiguredPlans() {
        // Only this test's own call gives the billing stand-in a product with offers.
        fun phase(price: Long, period: String, cycles: Int) =
            ProductDetails.PricingPhase(if (price == 0L) "Free" else "4,99 €", price, "EUR", period, cycles, 1)
        fun playOffer(plan: String, vararg phases: ProductDetails.PricingPhase) =
            ProductDetails.SubscriptionOfferDetails(plan, null, "token-$plan", emptyList(), ProductDetails.PricingPhases(phases.toList()))
        // The first monthly offer begins with one free week, P1W, before the paid month; the
        // second monthly offer and the yearly one are paid from the start.
        PlayBillingStandIn.productDetails = listOf(
            ProductDetails(
                "premium", BillingClient.ProductType.SUBS,
                listOf(
                    playOffer("monthly", phase(0, "P1W", 1), phase(4_990_000, "P1M", 0)),
                    playOffer("monthly", phase(4_990_000, "P1M", 0)),
                    playOffer("yearly", phase(39_990_000, "P1Y", 0)),
                ),
            ),
        )
        val config = ConfigRepository()
        val billing = BookRepository(RuntimeEnvironment.getApplication(), billingClient())
        val premium = BookRepository(ProfileLoader(null), config, billing, scope)
        // Set after both repositories exist. Monthly is wanted with a trial and yearly without,
        // which selects the first and third Play offers.
        config.offers.value = SubscriptionOffersConfig("monthly", true, "yearly", false)

        val published = premium.offersFlow as StateFlow<List<SubscriptionOfferDetails>>
        idleMainUntil("the offers") { published.value.isNotEmpty() }

        // One offer per configured plan comes back, monthly first.
        assertEquals(listOf("monthly", "yearly"), published.value.map { it.basePlanId })
        // The one-week free phase comes out as 7 trial days, and 4_990_000 micros as 4.99.
        assertEquals(7, published.value[0].freeTrialLengthInDays)
        assertEquals(4.99, published.value[0].basePlanPrice, 1e-9)
        assertEquals(MPBillingPeriod("P1Y"), published.value[1].billingPeriod)
        // A purchase is still not there: the offers do not make the user Premium.
        idleMainUntil("the premium state") { premium.premium != PremiumState.LOADING_CONSIDER_PREMIUM_FOR_NOW }
        assertEquals(PremiumState.NOT_PREMIUM, premium.premium)
    }
}
