/*
 * Builds the data layer as the app does, over the test bucket and a temporary books folder. It
 * checks that BookDetailsViewModel assembles a book's details from three bucket files: the
 * catalogue list, the book's metadata JSON and its serialized annotated text. Narrators and
 * duration come from the processed metadata, which the case overwrites once the catalogue's own
 * entry has arrived.
 */
package app.book.ui

import app.fetch.testDataLayer
import app.bookdata.TestBucket
import app.book2.BookProcessedMetadata
import app.data.DataLayer
import bookmodels.BookIdId
import com.welnorio.services.MediaTestKit
import com.welnorio.services.MediaTestKit.idleMainUntil
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import cymeria.models.BookMetadata
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.serializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class BookDetailsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Carries the data layer's work and is cancelled after each case by stop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The data layer as the app builds it, with the media service its media controller connects to. */
    private fun dataLayer(): DataLayer {
        // Started before the data layer is built, so the controller has a running service when it
        // connects.
        MediaTestKit.startMediaService()
        return testDataLayer(context, scope, Files.createTempDirectory("books").toFile().path)
    }

    @After
    fun stop() = scope.cancel()

    /** A book's details from the bucket: title, author, narrators, description, duration and chapters. */
    @Test
    fun bookDetailsAreShownFromTheCatalogue() {
        // The summary and trigger warning here are what the state's summary and triggerWarning
        // must show.
        TestBucket.put("d1/metadata.json", """{"summary":"A voyage","triggerWarning":"Storms","reviews":[],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":1}""")
        val book = AnnotatedBook("d1", "Sea", "Ann", listOf(AnnotatedSection("Chapter 1", "Text", emptyList()), AnnotatedSection("Chapter 2", "More", emptyList())))
        TestBucket.put("d1/d1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), book))
        TestBucket.put("books_metadata.json", """{"booksMetadata":[{"bookId":"d1","title":"Sea","author":"Ann"}]}""")
        val layer = dataLayer()
        // The catalogue's mapping comes in first (the repositories have set their requests from the
        // recent books by then; the screen's follow); the catalogue's creators file names no
        // narrators, so the book's metadata with them is then set by hand.
        idleMainUntil("the catalogue's mapping") { BookIdId("d1") in layer.staticDataRepository.processedMetadata.value }
        // A new map holding only d1 replaces the whole value, so any other entry the catalogue
        // produced is dropped.
        layer.staticDataRepository.processedMetadata.value = hashMapOf(BookIdId("d1") to
            BookProcessedMetadata(BookMetadata(title = "Sea", author = "Ann", durationInSeconds = 3600, narratorsIds = listOf("n1", "n2")), listOf("Nia", "Ola")))
        val details = BookDetailsViewModel(BookIdId("d1"), "cover", layer, null)
        // Chapters come from the book's text file and the summary from its metadata file, so both
        // are awaited before the state is read.
        idleMainUntil("the book's data") { details.stateHolder.value.chapters.isNotEmpty() && details.stateHolder.value.summary.isNotEmpty() }
        val state = details.stateHolder.value
        assertEquals("Sea" to "Ann", state.title to state.author)
        // With two narrators the short string keeps the first and adds ", ...": Nia and Ola give
        // "Nia, ...".
        assertEquals(listOf("Nia", "Ola") to "Nia, ...", state.narrators to state.narratorsShortString)
        assertEquals("A voyage" to "Storms", state.summary to state.triggerWarning)
        assertEquals(3600L, state.bookDurationInSeconds)
        // Chapters come back as the book's sections, so a cast is needed to read each name.
        assertEquals(listOf("Chapter 1", "Chapter 2"), state.chapters.map { (it as AnnotatedSection).name })
    }
}
