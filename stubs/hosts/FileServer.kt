// Stand-in for the hosts the app fetches from (the content bucket and the public-domain cover
// feed): a small HTTP server on the loopback address serving the files of a local folder, path
// for path. Point the app at it with the system property fabuly.bucketUrl (read where the bucket
// base URL is built, app/bookdata/StoragePaths.kt), e.g. FileServer(folder).start().baseUrl.
package hosts

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class FileServer(private val root: File, private val prefix: String = "/example_bucket/") : AutoCloseable {
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL that stands for the bucket's, ending with a slash. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}$prefix"

    /** How many requests were answered, by path. */
    val hits = java.util.concurrent.ConcurrentHashMap<String, Int>()

    fun start(): FileServer {
        server.createContext("/") { exchange ->
            exchange.use {
                val path = it.requestURI.path
                hits.merge(path, 1, Int::plus)
                val file = if (path.startsWith(prefix)) File(root, path.removePrefix(prefix)) else null
                if (file == null || !file.isFile || !file.canonicalPath.startsWith(root.canonicalPath)) {
                    it.sendResponseHeaders(404, -1)
                } else {
                    val bytes = file.readBytes()
                    // The catalogue API's feeds (librivox/audiobooks) are JSON files without an extension.
                    val type = when (file.extension) {
                        "json" -> "application/json"
                        "webp" -> "image/webp"
                        "m4a" -> "audio/mp4"
                        "" if bytes.firstOrNull() == '{'.code.toByte() -> "application/json"
                        else -> "application/octet-stream"
                    }
                    it.responseHeaders.add("Content-Type", type)
                    // Any Range header is ignored and the whole file always comes back with status
                    // 200, unlike a storage bucket, which answers a Range request with 206 and
                    // only the requested bytes.
                    it.sendResponseHeaders(200, bytes.size.toLong())
                    it.responseBody.write(bytes)
                }
            }
        }
        server.start()
        return this
    }

    override fun close() = server.stop(0)
}
