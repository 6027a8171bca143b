/*
 * Exercises the book repository over the test bucket, a LibriVox feed served from the bucket's
 * server and a fresh book-status database. It covers metadata for the current book and a recent
 * LibriVox book, full text fetched and stored on disk, a retry after a failed fetch, and cover
 * URLs. Each case opens its own database and IO scope and closes both at its end. The helper at
 * the bottom wires the repository, with defaults a case can override with shared network and
 * playback objects.
 */
package app.book2

import app.account.BookFileCheck
import app.account.BookStorage
import app.account.PlaybackDependencies
import app.coroutine.BookCollection
import app.coroutine.BookType
import app.coroutine.DatabaseInitializer
import app.coroutine.LibrivoxDbInitializer
import app.coroutine.TaggedHolder
import app.database.BookDatabase
import app.sources.ConnectivityProvider
import app.sources.LibrivoxClient
import bookmodels.BookId
import bookmodels.BookIdId
import cache.CacheDirectory
import cymeria.models.AnnotatedBook
import cymeria.models.AnnotatedSection
import app.bookdata.TestBucket
import app.covers.LibrivoxCoverLoader
import app.covers.loadCoverUrl
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class BookRepositoryTest {

    /** The book job: metadata of the current and recent books, a book's full text, a LibriVox cover URL. */
    @Test
    fun currentAndRecentBooksLoadFromTheBucket() = runBlocking {
        fun put(path: String, text: String) = TestBucket.put(path, text)
        put("b1/metadata.json", """{"summary":"S","triggerWarning":"W","reviews":["R"],"numberOfOneStar":0,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":1,"numberOfFiveStars":2}""")
        // The LibriVox metadata for book 7 gives its description and one section whose url u1 is
        // read back later.
        put("librivox_metadata/7.json", """{"description":"Old book","sections":[{"title":"One","duration_seconds":90,"url":"u1"}]}""")
        // This feed answer carries cover art and is fetched through the URL set below.
        put("librivox/audiobooks", """{"books":[{"coverart_jpg":"https://covers/7.jpg"}]}""")
        val book = AnnotatedBook("b1", "T", "A", listOf(AnnotatedSection("Chapter 1", "Text", emptyList())))
        TestBucket.put("b1/b1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), book))
        TestBucket.server.let { server ->
            System.setProperty("fabuly.librivoxUrl", server.baseUrl + "librivox/")
            val context = RuntimeEnvironment.getApplication()
            val (database, driver) = DatabaseInitializer(LibrivoxDbInitializer(context)).openDatabase()
            // A status row makes LibriVox book 7 one of the user's books, so it is among the
            // recent ones whose metadata is loaded.
            database.bookStatusQueries.insertOrReplace("7", null, null, null, 0.1, 1_700_000_000, BookType.LIBRIVOX, BookCollection.MY_BOOKS)
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            val storage = Files.createTempDirectory("books").toFile().path
            val network = TaggedHolder(scope)
            val playback = PlaybackDependencies(storage, network, scope)
            // b1 becomes the current book; its metadata comes from b1/metadata.json.
            playback.currentBook.value = BookIdId("b1")
            val repository = repository(database, scope, storage, network, playback)
            // Two entries means both b1 and book 7 have loaded; first waits up to 20 seconds for
            // that.
            val metadata = withTimeout(20_000) { repository.bookMetadata.first { it.size == 2 } }
            assertEquals(2, metadata[BookIdId("b1")]!!.numberOfFiveStars)
            assertEquals("S", metadata[BookIdId("b1")]!!.summary)
            assertEquals("Old book", metadata[BookId.LibrivoxId(7)]!!.summary)

            val fullText = repository.requestFullText(BookIdId("b1"))!!
            assertEquals(listOf("Text"), fullText.sections.map { it.text })
            // Fetching the text also stores the book file under the storage folder.
            assertTrue(File(BookStorage.bookFilePath(repository.bookStorage, "b1")).exists())
            // A LibriVox book's full text carries one URL per section, taken from the sections
            // list above.
            assertEquals(listOf("u1"), repository.requestFullText(BookId.LibrivoxId(7))!!.librivoxUrlForEachSection)

            // Announcing the request is what makes book 7's cover URL load.
            repository.announceFullTextRequest(BookId.LibrivoxId(7))
            val covers = withTimeout(10_000) { repository.librivoxCoverUrls.first { it.isNotEmpty() } }
            assertEquals("https://covers/7.jpg", covers[BookId.LibrivoxId(7)])
            // Closing the scope and the driver here keeps the IO work and the database from
            // outliving the case.
            scope.cancel()
            driver.close()
        }
    }

    /** A book whose text could not be fetched (not yet in the bucket) loads when it is asked for again. */
    @Test
    fun aBookWhoseTextFailedToLoadLoadsWhenAskedForAgain() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val (database, driver) = DatabaseInitializer(LibrivoxDbInitializer(context)).openDatabase()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val repository = repository(database, scope, Files.createTempDirectory("books").toFile().path)
        // g1 is not in the bucket yet; whether the call returns null or does not finish in 5
        // seconds, the result here is null.
        assertNull(withTimeoutOrNull(5_000) { repository.requestFullText(BookIdId("g1")) })
        val book = AnnotatedBook("g1", "T", "A", listOf(AnnotatedSection("Chapter 1", "Again", emptyList())))
        TestBucket.put("g1/g1.bin", ar.a_2.b.b(serializer<AnnotatedBook>(), book))
        // The second request, made after the file exists, succeeds, so a failed fetch is not
        // remembered as final.
        val fullText = withTimeout(20_000) { repository.requestFullText(BookIdId("g1")) }!!
        assertEquals(listOf("Again"), fullText.sections.map { it.text })
        scope.cancel()
        driver.close()
    }

    /** A LibriVox book that the feed gives no cover art has no cover URL. */
    @Test
    fun aBookWithoutCoverArtHasNoCoverUrl() = runBlocking {
        // This feed entry has an id but no coverart_jpg.
        TestBucket.put("librivox/audiobooks", """{"books":[{"id":"8"}]}""")
        System.setProperty("fabuly.librivoxUrl", TestBucket.server.baseUrl + "librivox/")
        // The cover loader is used alone, over a LibriVox client on the catalogue client; id 8
        // finds an entry without art, giving null.
        assertEquals(null, LibrivoxCoverLoader(LibrivoxClient(TaggedHolder.catalogueClient())).loadCoverUrl(8))
    }

    /** The book repository as the data layer builds it, over this database, scope and storage folder. */
    private fun repository(
        database: BookDatabase,
        scope: CoroutineScope,
        storage: String,
        network: TaggedHolder = TaggedHolder(scope),
        playback: PlaybackDependencies = PlaybackDependencies(storage, network, scope),
    ) = BookRepository(
        ConnectivityProvider(RuntimeEnvironment.getApplication()),
        app.bookdata.BookRepository(CacheDirectory(storage, 1), network, scope),
        LibrivoxClient(TaggedHolder.catalogueClient()),
        BookFileCheck(BookStorage(storage), "", null, 1),
        UserBookLists(database.bookStatusQueries, scope),
        playback,
        storage,
        scope,
    )
}
