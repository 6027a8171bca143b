/*
 * Runs the paywall against a real data layer. Its premium checker is fed by PlayBillingStandIn,
 * which holds two subscription offers and no purchase, and by a Remote Config value naming the
 * base plans to show. The test waits for the offers and the premium state, composes the paywall
 * into a plain ComponentActivity, and reads texts from the semantics tree to check the plans and
 * the trial button. Clicking that button must leave the user unpaid and the paywall in place. The
 * suppressions let the file reach hidden declarations and make the unchecked premium-state cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.paywall

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.fetch.testDataLayer
import app.flow3.PremiumState
import app.ui.SessionViewModel2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.ProductDetails
import com.welnorio.services.MediaTestKit
import com.welnorio.services.MediaTestKit.idleMainUntil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The paywall screen over its view model and the data layer's premium repository, with Play
 * Billing's stand-in knowing the offers that this test gives it and no purchase, and the Remote
 * Config stand-in naming the plans to show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PaywallTest {
    /**
     * The scope runs on Main, so the layer's work runs when idleMainUntil idles the looper;
     * tearDown cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val service = MediaTestKit.startMediaService()

    @After
    fun tearDown() {
        scope.cancel()
        // Billing offers and config values live outside the test instance, so they are cleared
        // here before the next test.
        PlayBillingStandIn.reset()
        FirebaseRemoteConfig.getInstance().values.clear()
        service.onDestroy()
    }

    @Test
    fun paywallListsBillingsPlansAndSubscribingWhileUnpaidKeepsItShown() {
        // A price of 0 becomes the Free phase, and any other price is labelled 4,99 € whatever its
        // amount. Amounts are in micros, so 4_990_000 is 4.99.
        fun phase(price: Long, period: String) =
            ProductDetails.PricingPhase(if (price == 0L) "Free" else "4,99 €", price, "EUR", period, 0, 1)
        // One subscription product with two base plans: monthly, with a one-week free phase then a
        // monthly price, and yearly, with a single yearly price.
        PlayBillingStandIn.productDetails = listOf(
            ProductDetails(
                "premium", BillingClient.ProductType.SUBS,
                listOf(
                    ProductDetails.SubscriptionOfferDetails("monthly", null, "t1", emptyList(),
                        ProductDetails.PricingPhases(listOf(phase(0, "P1W"), phase(4_990_000, "P1M")))),
                    ProductDetails.SubscriptionOfferDetails("yearly", null, "t2", emptyList(),
                        ProductDetails.PricingPhases(listOf(phase(39_990_000, "P1Y")))),
                ),
            ),
        )
        // The remote config names the two plans, the first with its free trial.
        FirebaseRemoteConfig.getInstance().values["subscription_offers_config"] = JSONObject(mapOf(
            "android_first_subscription_offer_base_plan_id" to "monthly", "android_second_subscription_offer_base_plan_id" to "yearly",
            "android_use_free_trial_for_first_subscription_offer" to true, "android_use_free_trial_for_second_subscription_offer" to false,
        )).toString()
        // The data layer loads the offers from the remote config (DictionaryLoader kind 0, ConfigFetchLambda).
        val premium = testDataLayer(RuntimeEnvironment.getApplication(), scope).premiumChecker
        // The view model reads its plans and the premium flag from the data layer's premium
        // checker.
        val viewModel = SessionViewModel2(premium)

        // Offers come from the config and the premium state from billing, so each is awaited
        // separately.
        idleMainUntil("the plans") { viewModel.uiState.value.offers.size == 2 }
        // The state must move past loading to NOT_PREMIUM before the screen is composed.
        idleMainUntil("billing's answer") { (premium.premiumState as StateFlow<PremiumState>).value == PremiumState.NOT_PREMIUM }
        // Composed once the plans are there: Compose's frame clock under Robolectric belongs to the
        // first test's main looper, so later state is not recomposed in a run of several tests.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Set only by the skip-or-success callback, which must not run here.
        var left = false
        PaywallContent.show(activity, viewModel) { left = true }
        // The content view's child is the ComposeView, and its first child is the owner view that
        // exposes the semantics tree.
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        fun nodes(): List<SemanticsNode> {
            val root = (compose as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
            // Walks the unmerged tree level by level, each level made of the children of the one
            // before, until a level is empty; every node is listed without recursion.
            return generateSequence(listOf(root)) { level -> level.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        }
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Composition happens over the following frames, so the test idles until the trial button
        // shows.
        idleMainUntil("the paywall on screen") { "Start free trial" in texts() }
        val nodes = nodes()
        val texts = texts()
        // The two plans that billing knows and the config names, the first with its free trial.
        assertEquals(listOf("monthly", "4,99 €", "yearly", "4,99 €"), texts.filter { it == "monthly" || it == "yearly" || it == "4,99 €" })
        assertEquals(true, "Start free trial" in texts)

        // Subscribing while billing answers unpaid leaves the user without Premium, on the paywall.
        nodes.first { "Start free trial" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idling runs the work the click queued before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // No trial eligibility, no Premium and an uncalled callback mean the paywall stays on
        // screen.
        assertEquals(false, viewModel.uiState.value.trialEligible)
        assertFalse(viewModel.uiState.value.isPremium)
        assertFalse(left)
    }
}
