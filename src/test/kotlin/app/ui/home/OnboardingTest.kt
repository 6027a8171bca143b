/*
 * Starts the launcher activity on a first run and walks onboarding through its semantics tree. The
 * test clicks Continue, checks the paywall's texts, clicks Skip and waits until the Home tab is
 * selected. Each click goes through the OnClick action of the nearest clickable ancestor of a text
 * node, because the text node itself carries no click.
 */
package app.ui.home

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.TestScreen
import com.welnorio.activity.FabulyActivity
import com.welnorio.services.MediaTestKit
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A first start shows onboarding; its continue leads to the paywall under the premium top bar, and the paywall's skip to Home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun onboardingContinuesToThePaywallAndThenHome() {
        MediaTestKit.startMediaService()
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name)
        val screen = TestScreen(FabulyActivity::class.java, intent)
        // Finds the first node whose text is exactly the given text, then climbs its parents to
        // the first one with OnClick. It returns null when the text is not on screen, and the
        // waits use that as a not-yet signal.
        fun node(text: String): SemanticsNode? = screen.nodes()
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        screen.waitFor("onboarding") { node("Continue") != null }
        // The wait above ensures the node exists, so the non-null assertions hold at this point.
        node("Continue")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Skip appearing marks the paywall, and the texts checked below belong to the same screen.
        screen.waitFor("the paywall") { node("Skip") != null }
        // Under the premium screen's top bar (fq.f_2 kind 4).
        assertTrue("Choose your plan" in screen.texts())
        // Billing knows no products and the remote config no plans: nothing to subscribe to.
        assertTrue("No offer available" in screen.texts())
        node("Skip")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Skip's absence alone would also match a screen in between, so the wait also needs the
        // Home tab to be selected.
        screen.waitFor("Home") { node("Skip") == null && node("Home")?.config?.getOrNull(SemanticsProperties.Selected) == true }
        screen.close()
    }
}
