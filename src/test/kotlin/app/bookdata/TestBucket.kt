/*
 * Keeps one temporary bucket folder, served by a FileServer, for every test in the JVM. Tests
 * write text or bytes at a relative path with put, and reset wipes the folder and writes back the
 * baseline catalogue files.
 */
package app.bookdata

import hosts.FileServer
import java.io.File
import java.nio.file.Files

/**
 * One bucket folder and stub server for the whole test run: the catalogue's file URLs are fixed
 * when they are first read, as in the app, and the tests share one JVM. Each test finds it with just
 * the six catalogue files, empty (app.ui.NewProcess empties it), so that no test depends on which
 * tests put files before it.
 */
object TestBucket {
    val folder: File = Files.createTempDirectory("bucket").toFile()
    /**
     * The base URL becomes a system property as soon as the server starts, before any app code
     * reads the catalogue URLs.
     */
    val server: FileServer = FileServer(folder, "/").start().also { System.setProperty("fabuly.bucketUrl", it.baseUrl) }
    val baseUrl: String get() = server.baseUrl

    init {
        reset()
        // The flag is set only after the first reset has written the baseline files.
        bucketStarted = true
    }

    fun reset() {
        // Everything is deleted, per-book subfolders included; listFiles is non-null because the
        // folder was created above.
        folder.listFiles()!!.forEach { it.deleteRecursively() }
        put("books_metadata.json", "{}")
        put("bookstore_config.json", "{}")
        put("book_embeddings.json", "{}")
        put("books_genres_hierarchy.json", """{"categories":[]}""")
        put("creators_metadata.json", "{}")
        // Only the last segment of today's featured URL is kept, and the file is placed under
        // featured_today.
        put("featured_today/" + featuredToday.cloudUrl.substringAfterLast('/'), """{"date":"","content":"","bookId":""}""")
    }

    /**
     * Parent folders are made first, so nested paths such as c1/metadata.json work; an existing
     * file is overwritten.
     */
    fun put(path: String, text: String) = File(folder, path).apply { parentFile.mkdirs() }.writeText(text)
    fun put(path: String, bytes: ByteArray) = File(folder, path).apply { parentFile.mkdirs() }.writeBytes(bytes)
}

/** Whether [TestBucket] has started (its first use needs the Android runtime). */
internal var bucketStarted = false
