/*
 * Tests Look up's translation for a Premium reader, with a local HttpServer whose translate_text
 * context answers "Katzen" and records each request. premiumReader signs in, gives billing a
 * premium purchase and shows the reader screen, then waits until the premium checker reports
 * PREMIUM. serveTranslations starts the server and points the functions URL system property at it.
 * Without that property no host is reachable, which is the first case of the second test. stop
 * clears the property, resets billing, stops the server and undoes the sign-in, the screen, the
 * scope and the media service.
 */
package app.dictionary.ui

import android.content.Context
import android.util.Base64
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import app.dispatch2.ViewModelCallback
import app.bookdata.TestBucket
import app.fetch.testDataLayer
import app.flow3.PremiumState
import app.navigation.AppNavigator
import app.player.ReaderViewModel as PlayerViewModel
import app.reader.PlayerNavigator
import app.reader.ReaderViewModel
import app.ui.TestScreen
import bookmodels.BookIdId
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.sun.net.httpserver.HttpServer
import com.welnorio.services.MediaTestKit
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Look up's translation: the data layer's translation repository over Firebase Functions' translate_text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class TranslationTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val service = MediaTestKit.startMediaService()
    private val screen = TestScreen()
    /**
     * Port 0 makes the server bind to any free port, which serveTranslations reads back. A backlog
     * of 0 uses the system default.
     */
    private val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        // Clearing the property means a later test has no host until it calls serveTranslations.
        System.clearProperty("fabuly.functionsUrl")
        PlayBillingStandIn.reset()
        // stop(0) shuts the server down without waiting for exchanges to finish.
        host.stop(0)
        FirebaseAuth.getInstance().signOut()
        screen.close()
        scope.cancel()
        service.onDestroy()
    }

    /** The texts of the open sheet (the dictionary sheet's). */
    private fun sheetTexts() = screen.sheetNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * The texts of the node and all its descendants are collected, so a clickable container
     * matches a text shown by one of its children.
     */
    private fun SemanticsNode.allTexts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.allTexts() }

    /** Clicks the sheet's innermost clickable node that holds [text]. */
    private fun click(text: String) = screen.sheetNodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.allTexts() }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** A signed-in Premium user (billing knows the subscription's purchase) reading [book], with the sheet's screen shown. */
    private fun premiumReader(layer: app.fetch.ReaderViewModel, book: String): ReaderViewModel {
        // These claims give the subject u5, which the token's middle segment carries.
        val claims = Base64.encodeToString("""{"sub":"u5"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30.$claims.sig", null))
        // Billing reports a purchase of the premium product, which is what the premium checker
        // turns into PREMIUM.
        PlayBillingStandIn.purchases = listOf(Purchase(listOf("premium"), "p5"))
        // The player view model is scoped to the activity, so every call with the same activity
        // returns the same instance.
        val player = ViewModelProvider(screen.activity, viewModelFactory { initializer { PlayerViewModel(layer) } })[PlayerViewModel::class.java]
        val reader = ReaderViewModel(layer, BookIdId(book), PlayerNavigator(player))
        screen.show { WordDetailScreen(reader, AppNavigator(rememberNavController(), player), currentComposer, 0) }
        // Waiting for PREMIUM before returning means a Look up made right after sees the user as
        // Premium.
        screen.waitFor("Premium") { (layer.premiumChecker.premiumState as StateFlow<PremiumState>).value == PremiumState.PREMIUM }
        return reader
    }

    /** The Functions host's translate_text: it answers "Katzen" and keeps what it was asked. */
    private fun serveTranslations(): List<JSONObject> {
        // The handler runs on the server's thread and adds to this list. The test reads the list
        // only after its waits.
        val asked = ArrayList<JSONObject>()
        host.createContext("/translate_text") { exchange ->
            asked.add(JSONObject(exchange.requestBody.readBytes().decodeToString()))
            // The answer uses the callable response shape, a result object holding the text, and
            // "Katzen" is what the sheet has to show.
            val answer = """{"result":{"text":"Katzen"}}""".toByteArray()
            // A positive length makes HttpServer send a body of fixed length, here exactly the
            // answer's bytes.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            // Closing the body completes the exchange.
            exchange.responseBody.use { it.write(answer) }
        }
        host.start()
        // The URL uses the port the server actually bound.
        System.setProperty("fabuly.functionsUrl", "http://127.0.0.1:${host.address.port}")
        return asked
    }

    /**
     * With no target language stored, a Premium user's Look up shows the language prompt; its
     * button opens the language picker, and the language found there ("Germ") is stored
     * (ReaderCallback mode 0), the picker closes and the open sheet shows the text's translation
     * into it, asked of translate_text.
     */
    @Test
    fun theLanguageChosenInThePickerIsStoredAndTheSheetTranslatesIntoIt() {
        val asked = serveTranslations()
        val header = "  1 A small WordNet data file.\n"
        TestBucket.put("dictionary/data.noun", header + "02121620 05 n 01 cat 0 001 @ 02120997 n 0000 | feline mammal\n")
        TestBucket.put("dictionary/index.noun", "  1 A small WordNet index file.\ncat n 1 1 @ 1 0 ${header.length}\n")
        for (name in listOf("index.verb", "index.adj", "index.adv", "data.verb")) TestBucket.put("dictionary/$name", "  1 empty\n")
        val layer = testDataLayer(context, scope)
        val reader = premiumReader(layer, "t2")
        ViewModelCallback(reader, mutableStateOf(false), {}, 13).invoke("Cats")
        // With no target language stored, the prompt shows in place of a translation.
        screen.waitFor("the language prompt ${sheetTexts()}") { sheetTexts().containsAll(listOf("Choose a target language", "Set your translation language.")) }
        // No request reaches the host until a language has been chosen.
        assertEquals(emptyList<JSONObject>(), asked)

        // The match is on whole strings, so "Choose" finds the button and not the prompt's title
        // "Choose a target language".
        click("Choose")
        // The picker is recognised by its text field, the only node that accepts SetText.
        screen.waitFor("the picker") { screen.sheetNodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // Typing "Germ" filters the list until "German" appears.
        screen.sheetNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Germ"))
        screen.waitFor("German in the picker") { "German" in sheetTexts() }
        click("German")

        screen.waitFor("the translation in the sheet") { "Katzen" in sheetTexts() }
        // The choice is stored as "de" under translationTargetLanguageCode in the "settings"
        // preferences.
        assertEquals("de", context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("translationTargetLanguageCode", null))
        assertEquals("de", reader.uiState.value.targetLanguageCodeForTranslation)
        // single requires that exactly one request was made, the one after the language was
        // chosen.
        val data = asked.single().getJSONObject("data")
        // The request carries the looked-up text, the stored target "de" and "en" as the source.
        assertEquals(mapOf("text" to "Cats", "target" to "de", "source" to "en"), data.keys().asSequence().associateWith { data.get(it) })
    }

    /**
     * "Look up" (ViewModelCallback kind 13) for a signed-in Premium user (billing knows the
     * subscription's purchase) with German as the stored target language: with no Functions host
     * the sheet's state holds no translation; with the host that the test serves, the sheet shows
     * the host's answer to translate_text, asked with the looked-up text.
     */
    @Test
    fun lookUpTranslatesThroughTheFunctionsHost() {
        // commit writes synchronously, so the language is stored before the reader is built.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("translationTargetLanguageCode", "de").commit()
        val reader = premiumReader(testDataLayer(context, scope), "t1")
        val lookUp = ViewModelCallback(reader, mutableStateOf(false), {}, 13)

        lookUp.invoke("Cats")
        // With no host set, the translation settles on an empty string instead of staying null.
        screen.waitFor("no translation") { reader.uiState.value.dictionaryState.translation != null }
        assertEquals("", reader.uiState.value.dictionaryState.translation)

        // The host starts only after the first Look up, and the same callback is then used again.
        val asked = serveTranslations()
        lookUp.invoke("Cats")
        screen.waitFor("the host's translation in the sheet") { "Katzen" in sheetTexts() }
        // Only the second Look up could reach the host, so exactly one request is recorded.
        val data = asked.single().getJSONObject("data")
        assertEquals(mapOf("text" to "Cats", "target" to "de", "source" to "en"), data.keys().asSequence().associateWith { data.get(it) })
    }
}
