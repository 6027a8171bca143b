package app.player

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.account.AnalyticsLogger
import app.bookdata.TestBucket
import app.fetch.ReaderViewModel
import app.fetch.testDataLayer
import app.navigation.Tab
import app.ui.TestScreen
import bookmodels.BookIdId
import com.welnorio.services.FMediaLibraryService
import com.welnorio.services.MediaTestKit
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import home.MainScreen
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.serializer
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player on screen: a book played from its page in the main screen, over the data layer and the media service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class PlayerScreenTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val screen = TestScreen()
    private lateinit var service: FMediaLibraryService

    init {
        // The icons are Compose resources, read through the app's context provider.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @After
    fun tearDown() {
        scope.cancel()
        screen.close()
        service.onDestroy()
    }

    /** A catalogue book with two chapters of audio (WAV tones), and the data layer once it is in. */
    private fun dataLayer(): ReaderViewModel {
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"w1","title":"Wave","author":"Ann"}]}""")
        TestBucket.put("w1/metadata.json", """{"summary":"S","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":0}""")
        TestBucket.put("w1/w1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), AnnotatedBook("w1", "Wave", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList()), AnnotatedSection("Chapter 2", "More", emptyList())))))
        MediaTestKit.wav("w1.wav", 120)
        for (i in 0..1) TestBucket.put("w1/w1_$i.m4a", File(MediaTestKit.folder, "w1.wav").readBytes())
        service = MediaTestKit.startMediaService()
        val layer = testDataLayer(RuntimeEnvironment.getApplication(), scope, Files.createTempDirectory("books").toFile().path, AnalyticsLogger { _, _ -> })
        MediaTestKit.idleUntil { BookIdId("w1") in layer.staticDataRepository.processedMetadata.value }
        return layer
    }

    /** Clicks the clickable node that holds [text]. */
    private fun click(text: String) =
        screen.nodes().first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && text in node.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** The main screen; the book found on the Search tab opens its page, whose Play plays it and opens the player. */
    private fun playFromBookPage(layer: ReaderViewModel) {
        screen.show { MainScreen.content(layer, null, Tab.Search, "") }
        screen.waitFor("the search field") { screen.nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        screen.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Wave"))
        screen.waitFor("the search result") { "Wave" in screen.texts() }
        click("Wave")
        screen.waitFor("the Play button") { "Play" in screen.texts() }
        click("Play")
    }

    /** Play on the book's page plays the book on the media service and opens the player on it. */
    @Test
    fun playStartsTheBookAndOpensThePlayer() {
        val layer = dataLayer()
        playFromBookPage(layer)
        screen.waitFor("the book playing") { service.player!!.player.isPlaying }
        screen.waitFor("the player open") { "Play" !in screen.texts() }
    }
}
