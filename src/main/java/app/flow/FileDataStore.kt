package app.flow

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads a value from a file through a serializer until it is closed.
 */
open class FileDataStore<T>(
    private val file: File,
    private val serializer: FileSerializer<T>,
) : SearchResult {

    private val closed = AtomicBoolean(false)

    override suspend fun readFromFile(): T {
        // Reading after close throws IllegalStateException; close only sets the flag and releases
        // nothing.
        check(!this.closed.get()) { "This scope has already been closed." }
        return try {
            FileInputStream(file).use { serializer.readFrom(it) }
        } catch (ioe: FileNotFoundException) { // file was not created yet
            // The file may have been created after the first open failed, so it is checked again
            // before falling back to the default value.
            if (file.exists()) FileInputStream(file).use { serializer.readFrom(it) }
            else serializer.defaultValue()
        }
    }

    final override fun close() {
        closed.set(true)
    }
}
