package app.bookdata

import hosts.FileServer
import java.io.File
import java.nio.file.Files

/**
 * One bucket folder and stub server for the whole test run: the catalogue's file URLs are fixed
 * when they are first read, as in the app, and the tests share one JVM.
 */
object TestBucket {
    val folder: File = Files.createTempDirectory("bucket").toFile()
    val server: FileServer = FileServer(folder, "/").start().also { System.setProperty("fabuly.bucketUrl", it.baseUrl) }
    val baseUrl: String get() = server.baseUrl

    fun put(path: String, text: String) = File(folder, path).apply { parentFile.mkdirs() }.writeText(text)
    fun put(path: String, bytes: ByteArray) = File(folder, path).apply { parentFile.mkdirs() }.writeBytes(bytes)
}
