/*
 * Exposes ktor's GET method as a static field of a class that cannot be constructed.
 */
package app.protocol

import io.ktor.http.HttpMethod

/** ktor's HttpMethod constants under their shrunk name: `s_2.b` is GET. */
class s_2 private constructor() {
    companion object {
        @JvmField
        val b: HttpMethod = HttpMethod.Get
    }
}
