package app.bookdata

import app.coroutine.TaggedHolder
import bookmodels.BookIdId
import cache.CacheDirectory
import cymeria.models.BooksMetadata
import hosts.FileServer
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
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

    @Test
    fun catalogueLoadsFromTheBucketAndIsCached() = runBlocking {
        val bucket = Files.createTempDirectory("bucket").toFile()
        File(bucket, "books_metadata.json").writeText("{}")
        File(bucket, "b1").mkdirs()
        File(bucket, "b1/b1.bin").writeBytes(byteArrayOf(1, 2, 3))
        FileServer(bucket).start().use { server ->
            System.setProperty("fabuly.bucketUrl", server.baseUrl)
            FetchConfig.retryDelay = 10
            val cache = Files.createTempDirectory("cache").toFile()
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            val repository = BookRepository(CacheDirectory(cache.path, 1), TaggedHolder(scope), scope)
            val metadata = withTimeout(20_000) { repository.booksMetadataState.dataFlow.filterNotNull().first() }
            assertTrue(metadata is BooksMetadata)
            withTimeout(10_000) { while (!File(cache, "books_metadata.bin").exists()) kotlinx.coroutines.delay(20) }
            assertArrayEquals(byteArrayOf(1, 2, 3), repository.downloadAnnotatedBook(BookIdId("b1")))
            assertEquals(server.baseUrl + "b1/b1_high_res.webp", highResImageUrl(BookIdId("b1")))
            scope.cancel()
        }
    }
}
