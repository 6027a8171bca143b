/*
 * Gives billing one subscription product with two offers, monthly and yearly, sharing one pricing
 * phase, and names both plans in the offers config. Once the premium repository settles at
 * NOT_PREMIUM, the status card and the offer list are composed together and their texts are
 * checked in order. A tap on the yearly row must then set the view model's selected entitlement to
 * index 1.
 */
package app.premium

import DS.SessionViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.ConfigRepository
import app.account.ProfileLoader
import app.account.SubscriptionOffersConfig
import app.flow3.BookRepository
import app.flow3.PremiumState
import app.ui.TestScreen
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The premium screen's status card and plan list over its view model on the premium repository, billing answering unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PremiumScreenTest {
    /**
     * No dispatcher is given, so launched work runs on Dispatchers.Default; cancelled in tearDown
     * after the screen closes.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private var screen: TestScreen? = null

    @After
    fun tearDown() {
        screen?.close()
        scope.cancel()
        // The product details set in the test live on a shared object; resetting them keeps them
        // from reaching other tests.
        PlayBillingStandIn.reset()
    }

    @Test
    fun plansFromBillingShowWhilePremiumIsInactiveAndATapSelectsOne() {
        // Both offers share this phase, which is why each row shows the same price and renewal
        // text.
        val phase = ProductDetails.PricingPhase("4,99 €", 4_990_000, "EUR", "P1M", 0, 1)
        PlayBillingStandIn.productDetails = listOf(
            ProductDetails("premium", BillingClient.ProductType.SUBS, listOf("monthly", "yearly").map {
                ProductDetails.SubscriptionOfferDetails(it, null, it, emptyList(), ProductDetails.PricingPhases(listOf(phase)))
            }),
        )
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        val billing = BookRepository(RuntimeEnvironment.getApplication(), client)
        val config = ConfigRepository()
        // The premium repository reads billing's answer and the offers config, running on this
        // test's scope.
        val premium = BookRepository(ProfileLoader(null), config, billing, scope)
        // The offers config names the two plans to show.
        config.offers.value = SubscriptionOffersConfig("monthly", false, "yearly", false)
        val viewModel = SessionViewModel(premium)
        val premiumState = premium.premiumState as StateFlow<PremiumState>
        // Billing's answer comes first: the status card reads it once, as its caller hands it in.
        idleMainUntil("billing's answer") { premiumState.value == PremiumState.NOT_PREMIUM }
        assertEquals(PremiumState.NOT_PREMIUM, premiumState.value)

        val screen = TestScreen().also { screen = it }
        screen.show {
            Column {
                PremiumStatusCard(isPremium = premiumState.value.isPremium)
                OfferList(viewModel)
            }
        }
        screen.waitFor("billing's plans") { "yearly" in screen.texts() }
        // Exact order: the status card's line, then each plan as its name, price and renewal note.
        assertEquals(listOf("Premium is not active", "monthly", "4,99 €", "Renews automatically", "yearly", "4,99 €", "Renews automatically"), screen.texts())

        // Finds the yearly text node, then climbs its parents (starting with the node itself) to
        // the first clickable one, the row, and invokes its click.
        screen.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "yearly" } == true }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Index 1 is the yearly plan, second in the list after monthly.
        assertEquals(1, viewModel.entitlements.value.index)
    }
}
