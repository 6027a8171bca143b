package app.bookdata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.readByteArray
import kotlinx.serialization.serializer
import logging.debug
import logging.error

/**
 * Builds a coroutine that reads the locally cached binary copy of [params]' file, decodes it as [T]
 * and publishes it to [target]. A missing or unreadable file publishes null.
 */
inline fun <reified T : Any> loadDataClass(
    target: MutableStateFlow<T?>,
    context: FetchContext,
    params: FetchInput
): suspend CoroutineScope.() -> Unit = {
    val cacheDirectory = context.cacheDirectory
    val path = params.cloudPath.localRelativeFilePath
    val file = Path(cacheDirectory.path + "/" + path)
    val theValue: T? = try {
        // A missing file is the normal not-yet-downloaded case, so it logs at debug level and
        // publishes null rather than raising.
        if (!SystemFileSystem.exists(file)) {
            cacheDirectory.debug("Not loading data class from file: ${T::class} at $path. File does not exist.")
            null
        } else {
            val bytes = SystemFileSystem.source(file).buffered().use { it.readByteArray() }
            // The cache holds binary encoded bytes, not the remote JSON, so decoding goes through
            // the type's serializer.
            ar.a_2.b.a(serializer<T>(), bytes)
        }
    } catch (e: Exception) {
        // Any read or decode failure publishes null instead of keeping an older value in the
        // target.
        cacheDirectory.error("Error loading ${T::class} from file at $path, full path: $file")
        null
    }

    target.value = theValue
}
