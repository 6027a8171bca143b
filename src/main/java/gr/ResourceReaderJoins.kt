/*
 * Reads a packed resource file's bytes from the running application's assets, or else from the
 * class loader's resources, through one shared instance.
 */
package gr

import android.app.Application

/**
 * Compose Multiplatform's resource reader under its shrunk name (`gr.c_2.a`): `a(path)` reads
 * the bytes of a file packed under `composeResources/`, which on Android are the app's assets.
 */
class c_2 private constructor() {

    fun a(path: String): ByteArray {
        val application = android.app.ActivityThread.currentApplication() as Application?
        if (application != null) {
            return application.assets.open(path).use { it.readBytes() }
        }
        // Reached only when there is no application. A path the class loader lacks throws an
        // IllegalStateException that names it.
        val stream = c_2::class.java.classLoader?.getResourceAsStream(path)
            ?: throw IllegalStateException("Missing resource file: $path")
        return stream.use { it.readBytes() }
    }

    companion object {
        @JvmField
        val a = c_2()
    }
}
