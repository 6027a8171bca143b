/*
 * Checks that the plans screen, built over a session view model whose premium repository has heard
 * billing answer with no purchase, shows only its title bar and that its back arrow runs the leave
 * callback. The repository is built first, and the test waits for its premium state to settle at
 * NOT_PREMIUM before anything is composed, so the screen never starts from an earlier state. The
 * file-wide suppression covers the unchecked cast of premiumState to a StateFlow.
 */
@file:Suppress("UNCHECKED_CAST")

package app.plans

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.account.ConfigRepository
import app.account.ProfileLoader
import app.flow3.BookRepository
import app.flow3.PremiumState
import app.ui.SessionViewModel2
import app.ui.TestScreen
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PlayBillingStandIn
import com.welnorio.services.MediaTestKit.idleMainUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The plans screen over the paywall's view model on the premium repository, billing answering unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class PlansScreenTest {
    /**
     * No dispatcher is given, so coroutines launched here run on Dispatchers.Default; the scope is
     * cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private var screen: TestScreen? = null

    /**
     * Closes the screen before cancelling the scope its repository runs on, then clears the
     * billing object's shared state so the next test starts from none.
     */
    @After
    fun tearDown() {
        screen?.close()
        scope.cancel()
        PlayBillingStandIn.reset()
    }

    @Test
    fun plansScreenShowsItsBarWhileUnpaidAndItsBackArrowLeaves() {
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener { _, _ -> }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        val premium = BookRepository(ProfileLoader(null), ConfigRepository(), BookRepository(RuntimeEnvironment.getApplication(), client), scope)
        val viewModel = SessionViewModel2(premium)
        idleMainUntil("billing's answer") { (premium.premiumState as StateFlow<PremiumState>).value == PremiumState.NOT_PREMIUM }

        var left = false
        val screen = TestScreen().also { screen = it }
        screen.show { PlansScreen(viewModel, { left = true }, currentComposer, 0) }
        screen.waitFor("the plans screen's bar") { "Plans" in screen.texts() }
        assertEquals(listOf("Plans"), screen.texts())
        assertFalse(viewModel.uiState.value.isPremium)

        // The first clickable node is the back arrow; invoking its click action must set left
        // through the callback handed to the screen.
        screen.nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(true, left)
    }
}
