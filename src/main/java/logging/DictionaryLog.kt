/*
 * Dictionary lines go out at info level under the given tag.
 */
package logging

import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/** The dictionary's log lines (to the one logger) and its check of a download's status. */
object DictionaryLog {
    fun log(tag: String, message: String) = Logger.log(tag, message)

    /**
     * True only for status codes 200 through 299.
     */
    fun isSuccess(status: HttpStatusCode): Boolean = status.isSuccess()
}
