/*
 * Runs a BookRepository end to end against the shared test bucket. The test writes catalogue and
 * per-book files into the bucket folder and shortens FetchConfig's retry delay and loader timeout.
 * It then waits on every catalogue state's dataFlow, and on the files cached in a temporary
 * directory. The creators file is deleted before the repository starts and is written back only
 * after that state reports errorLoading, so every state fills only if the loaders restart.
 * FetchConfig's values are process-wide, so they are saved first and put back in finally.
 */
package app.bookdata

import app.coroutine.TaggedHolder
import bookmodels.BookIdId
import cache.CacheDirectory
import cymeria.models.BooksMetadata
import cymeria.models.FeaturedToday
import cymeria.models.GenresHierarchy
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class CatalogueLoadTest {

    /** The catalogue job: six files from the bucket, cached as .bin, loaders restarted while one is missing. */
    @Test
    fun catalogueLoadsFromTheBucketIsCachedAndRestartsOnTimeout() = runBlocking {
        // Reading TestBucket.server starts the shared server and publishes the bucket URL property
        // before the repository is built.
        val server = TestBucket.server
        fun put(path: String, text: String) = TestBucket.put(path, text)
        put("books_genres_hierarchy.json", """{"categories":[{"displayName":"Fiction","displayDescription":"","subCategories":[]}]}""")
        put("c1/metadata.json", """{"title":"T","numberOfOneStar":1,"numberOfTwoStars":0,"numberOfThreeStars":0,"numberOfFourStars":0,"numberOfFiveStars":4}""")
        put("librivox_metadata/8.json", """{"description":"D"}""")
        TestBucket.put("c1/c1.bin", byteArrayOf(1, 2, 3))
        // Both values are kept so that the finally block can put the shared settings back whether
        // the test passes or fails.
        val retryDelay = FetchConfig.retryDelay
        val loaderTimeout = FetchConfig.loaderTimeout
        try {
            // Small values make the first creators load give up well inside the 10-second wait
            // below.
            FetchConfig.retryDelay = 10
            FetchConfig.loaderTimeout = 500
            // Today's featured file is named by the date; creators_metadata only appears after the
            // first load has given up, so only a restart of the loaders can bring it in.
            put(featuredToday.cloudUrl.removePrefix(server.baseUrl), """{"date":"d","content":"c","bookId":"b1"}""")
            // This removes the creators file that reset() wrote, so the first load of that state
            // fails.
            File(TestBucket.folder, "creators_metadata.json").delete()
            val cache = Files.createTempDirectory("cache").toFile()
            // SupervisorJob keeps one failing loader from cancelling its siblings on the same
            // scope.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            val repository = BookRepository(CacheDirectory(cache.path, 1), TaggedHolder(scope), scope)
            // The test waits for a failed creators load before restoring the file, so the creators
            // data can only come from a restarted loader.
            withTimeout(10_000) { repository.creatorsState.errorLoading.first { it } }
            put("creators_metadata.json", "{}")
            val states = repository.run {
                listOf(creatorsState, bookstoreConfigState, booksMetadataState, featuredTodayState, bookEmbeddingsState, booksGenresHierarchyState)
            }
            // Each first {} suspends until its state holds a non-null value; all six are awaited
            // in turn under one 20-second limit.
            withTimeout(20_000) { states.forEach { it.dataFlow.first { value -> value != null } } }
            assertTrue(repository.booksMetadataState.dataFlow.value is BooksMetadata)
            assertEquals("b1", (repository.featuredTodayState.dataFlow.value as FeaturedToday).bookId)
            assertEquals(listOf("Fiction"), (repository.booksGenresHierarchyState.dataFlow.value as GenresHierarchy).categories.map { it.displayName })
            // This polls every 20 ms, for up to 10 seconds, until every state's cloudPath has its
            // local file under the cache directory.
            withTimeout(10_000) { while (!states.all { File(cache, it.cloudPath.localRelativeFilePath).exists() }) delay(20) }

            // The per-book reads use the files put at the start: c1's five-star count of 4, book
            // 8's description "D", and the bytes 1, 2, 3.
            assertEquals(4, repository.fetchBookMetadata(BookIdId("c1"))!!.numberOfFiveStars)
            assertEquals("D", repository.fetchBookJson(8)!!.description)
            assertArrayEquals(byteArrayOf(1, 2, 3), repository.downloadAnnotatedBook(BookIdId("c1")))
            // The URL builders join the bucket base URL with a path built from the book id; for
            // example, b1 with part 3, enhanced, gives b1/b1_3_enhanced.m4a.
            assertEquals(server.baseUrl + "b1/b1_3_enhanced.m4a", audioUrl(BookIdId("b1"), 3, true))
            assertEquals(server.baseUrl + "b1/b1_high_res.webp", highResImageUrl(BookIdId("b1")))
            // Cancelling stops the repository's loaders before the shared settings are restored.
            scope.cancel()
        } finally {
            // The next tests load at the app's own pace.
            FetchConfig.retryDelay = retryDelay
            FetchConfig.loaderTimeout = loaderTimeout
        }
    }
}
