/*
 * Shows the account settings screen, either composed alone or reached from the launcher activity,
 * then reads it and clicks it through the semantics tree. One test screen is created lazily and
 * shared by the helpers. The after hook signs out, clears the device account, cancels the scope
 * and closes whichever screen was started, so every test begins signed out. show builds a fresh
 * data layer and waits for the Account text before it returns the layer. The sign-in test composes
 * the sign-in screen first, then replaces it with the settings on the same test screen.
 */
package app.ui.settings

import app.player.ReaderViewModel as PlayerViewModel
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import DS.account.showAccount
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import app.bookdata.TestBucket
import app.viewmodel.AppViewModel
import com.welnorio.activity.FabulyActivity
import com.welnorio.application.FabulyApplication
import app.coroutine.BoolSetting
import app.fetch.ReaderViewModel
import app.fetch.testDataLayer
import app.navigation.AppNavigator
import app.ui.TestScreen
import com.google.firebase.auth.FirebaseAuth
import DS.FirebaseSignInCoroutine
import DS.SignInScreen
import DS.SignInViewModel
import android.credentials.Credential
import android.os.Bundle
import androidx.credentials.CredentialManager
import hosts.DeviceCredentialService
import com.welnorio.services.MediaTestKit
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jetbrains.compose.resources.AndroidContextProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screen (the settings column over its view model) over the data layer, billing answering unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SettingsScreenTest {
    /**
     * The layer's work runs on the IO dispatcher, off the main looper; tearDown cancels this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var started: TestScreen? = null
    /**
     * A test that builds its own activity screen stores it in started, so this getter returns that
     * screen and tearDown closes it.
     */
    private val screen: TestScreen get() = started ?: TestScreen().also { started = it }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        // Clearing the device account keeps the sign-in test's credential from reaching later
        // tests.
        DeviceCredentialService.account = null
        scope.cancel()
        started?.close()
    }

    private fun show(): ReaderViewModel {
        MediaTestKit.startMediaService()
        // The icons are Compose resources, read through their content provider's context.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        // Each call gets a new temporary book directory, so files written by earlier tests stay
        // out of this one.
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope, Files.createTempDirectory("books").toFile().path)
        screen.show { showAccount(SettingsViewModel(layer), PaddingValues(), AppNavigator(rememberNavController(), PlayerViewModel(layer))) }
        // Account is the text that shows the column has composed; callers read the texts only
        // after this wait.
        screen.waitFor("the settings") { "Account" in screen.texts() }
        return layer
    }

    /**
     * Collects the texts of the node and all its descendants depth first, so a row counts even
     * when a child holds its label.
     */
    private fun SemanticsNode.allTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.allTexts() }

    /** Clicks the innermost clickable node that holds [text]. */
    private fun click(text: String) =
        screen.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.allTexts() }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** The colour that [text]'s node draws its text in. */
    private fun textColor(text: String): Color {
        // Only a node's own text matches here, not a text held by a child.
        val node = screen.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the node's current layout; single() below fails unless
        // exactly one layout was given.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // The colour comes from the layout's input style, which is the colour the text was
        // actually laid out with.
        return layouts.single().layoutInput.style.color
    }

    /** Signed out and unpaid: the Premium offer, the sign-in row, the preferences and the resources' links; no sign-out. */
    @Test
    fun signedOutUnpaidUserSeesTheOfferAndTheSignInRow() {
        show()
        val texts = screen.texts()
        for (shown in listOf("Switch to Premium", "Sign in", "Account", "Switch to light mode", "Helpful resources", "Rate Bookbird", "Privacy policy", "Instagram")) {
            // The message carries the full list of texts, so a failure shows what was on screen
            // instead.
            assertTrue("$shown in $texts", shown in texts)
        }
        // Sign out appears only when a user is signed in.
        assertFalse("Sign out" in texts)
    }

    /**
     * Signed in with a name through the sign-in screen (its Google account on the device): the name
     * shows, the avatar shows its initials, and the sign-in row gives way to signing out, which signs the user out.
     */
    @Test
    fun signedInUserSeesTheirNameAndSignsOut() {
        val claims = """{"sub":"77","name":"Ada Reader","email":"ada@example.com"}"""
        // A token of three dot-separated parts: fixed first and last parts around the claims,
        // which are Base64-encoded URL-safe with no padding or line breaks, in the shape of a JSON
        // web token.
        val idToken = "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig"
        // The device account set here is what the sign-in below finds as the Google ID token
        // credential.
        DeviceCredentialService.account = Credential(FirebaseSignInCoroutine.GOOGLE_ID_TOKEN_CREDENTIAL,
            Bundle().apply { putString(FirebaseSignInCoroutine.ID_TOKEN_KEY, idToken) })
        val application = RuntimeEnvironment.getApplication()
        val signIn = SignInViewModel(application, CredentialManager.create(application), FirebaseAuth.getInstance())
        MediaTestKit.startMediaService()
        // The sign-in screen's navigator needs a player view model, so the media service and a
        // data layer come first.
        val player = PlayerViewModel(testDataLayer(application, scope))
        screen.show { SignInScreen(signIn, AppNavigator(rememberNavController(), player)) }
        screen.waitFor("the sign-in button") { "Sign in with Google" in screen.texts() }
        click("Sign in with Google")
        // Signing in completes asynchronously, so the test waits on the view model's user rather
        // than on the screen.
        screen.waitFor("the signed-in user") { signIn.user.value != null }
        // show replaces the sign-in screen with the settings on the same test screen.
        show()
        screen.waitFor("the user's name") { "Ada Reader" in screen.texts() && "Sign out" in screen.texts() }
        // The initials are built from the two words of the signed-in name.
        assertTrue("AR" in screen.texts())
        assertFalse("Sign in" in screen.texts())
        click("Sign out")
        screen.waitFor("the sign-in row") { "Sign in" in screen.texts() }
        // The sign-out row also clears the auth instance's current user, not just the screen.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    /**
     * From the app's start (Home's profile chip): the theme row switches dark mode off through the
     * user repository, the app's theme turns light (the rows' text colour) and the row offers dark mode again.
     */
    @Test
    @Config(application = FabulyApplication::class)
    fun themeRowSwitchesTheAppTheme() {
        // Reading a property of the test bucket makes sure it is set up before the application
        // starts reading remote files.
        TestBucket.baseUrl
        MediaTestKit.startMediaService()
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        // The full activity under the real application; it is stored in started so that tearDown
        // closes it.
        started = TestScreen(FabulyActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), FabulyActivity::class.java.name))
        screen.waitFor("the bottom bar") { "Home" in screen.texts() }
        // Selecting Home makes its top bar with the profile chip show, whatever screen the first
        // run opened on.
        click("Home")
        // The chip's label is the home state's, empty here: it shows the user icon.
        fun chip() = screen.nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("User Icon") }
            ?.let { icon -> generateSequence(icon) { node -> node.parent }.firstOrNull { node -> node.config.getOrNull(SemanticsActions.OnClick) != null } }
        screen.waitFor("the top bar's chip") { chip() != null }
        chip()!!.config[SemanticsActions.OnClick].action!!.invoke()
        screen.waitFor("the settings") { "Switch to light mode" in screen.texts() }
        // Dark mode is on at this point, so this colour is recorded before the switch and compared
        // with the dark scheme below.
        val dark = textColor("Account")
        click("Switch to light mode")
        screen.waitFor("the dark mode row") { "Switch to dark mode" in screen.texts() }
        // The test reaches the app's own data layer through the activity's view model, so it
        // checks the stored setting and not only the screen.
        val layer = ((screen.activity as FabulyActivity).viewModel.value as AppViewModel)._state.value!!.dataLayer
        // The default passed here is true, so false proves the setting was written as off, not
        // merely absent.
        assertFalse(layer.userRepository.getSetting(BoolSetting.DARK_MODE_ENABLED, true))
        assertEquals(darkColorScheme().onSurface, dark)
        // After the switch the same label uses the light scheme's onSurface.
        assertEquals(lightColorScheme().onSurface, textColor("Account"))
    }

    /** A link row opens its link as a VIEW intent (rating: the store page). */
    @Test
    fun rateRowStartsTheStorePageAsAViewIntent() {
        show()
        click("Rate Bookbird")
        // nextStartedActivity returns the intent the activity started, or null if it started none.
        val started = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The link is the store page for the app's package id.
        assertEquals(Uri.parse("market://details?id=com.example.app"), started.data)
    }

    /** On a device with no mail app, a support row starts nothing and the app goes on. */
    @Test
    fun supportRowWithoutAMailAppStartsNothing() {
        show()
        // With checkActivities on, starting an intent that no installed activity resolves throws,
        // as on a device without a mail app. The row must catch that and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click("Report technical issue")
        // Null shows that no activity was started and the screen stayed up.
        assertEquals(null, shadowOf(screen.activity).nextStartedActivity)
    }
}
