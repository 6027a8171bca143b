/*
 * Fetches the body at a URL as a byte array, or returns null. A blank or unparseable URL returns
 * null before any request is made. Each of up to maxRetries attempts tags the thread's traffic
 * stats, runs a request and restores the previous tag in a finally block. A response for which
 * f().B() is true is decoded and returned at once. Other responses and Exceptions are logged and
 * followed by k(retryDelayMs).
 */
package app.bookdata

import android.net.TrafficStats
import c0.B
import dl.a
import dm.a_2
import ie.T
import ie.g
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import logging.logError
import logging.logWarning
import ol.c_2
import reporting.logTrace
import rp.M0
import rp.p0
import app.protocol.s_2
import tracing.StartupTrace
import vp.k
import app.account.h0_2

object BytesFetcher {

    /**
     * With 5, a URL that fails every time gets five attempts before the final warning.
     */
    private val maxRetries: Int = 5
    private val retryDelayMs = 500L
    /**
     * Created once and passed to every request this object makes.
     */
    private val lazyDispatcher = a { }
    suspend fun fetchBytes(url: String): ByteArray? {
        // Both a blank URL and a parse failure give null, which reaches the elvis return below, so
        // no attempt starts.
        val parsedUrl = if (url.p0()) {
            "Received blank url for fetch".logTrace(StartupTrace.CONNECTIVITY)
            null
        } else {
            try {
                g(url.M0().toString())
            } catch (e: Exception) {
                "Invalid url: $url".logTrace(StartupTrace.CONNECTIVITY)
                null
            }
        } ?: return null
        repeat(maxRetries) {
            try {
                // Requests run under their own traffic stats tag; the thread's previous tag is restored afterwards
                val previousTag = TrafficStats.getThreadStatsTag()
                // The tag changes only when it differs, and the finally block repeats this check
                // so a tag that was already set is left alone.
                if (previousTag != 0xF17E) {
                    TrafficStats.setThreadStatsTag(0xF17E)
                }
                val response = try {
                    val request = c_2()
                    request.a.T(parsedUrl)
                    request.b(s_2.b)
                    h0_2(request, lazyDispatcher).p()
                } finally {
                    if (previousTag != 0xF17E) {
                        // A previous tag of 0 is cleared rather than set back.
                        if (previousTag == 0) {
                            TrafficStats.clearThreadStatsTag()
                        } else {
                            TrafficStats.setThreadStatsTag(previousTag)
                        }
                    }
                }
                if (!response.f().B()) {
                    logWarning(
                        "Unsuccessfully fetched bytes for url: $url." +
                            "Response: ${response.f()}."
                    )
                } else {
                    // The full body type is optional; without it only the class is used
                    val bodyType = try {
                        typeOf<ByteArray>()
                    } catch (e: Throwable) {
                        null
                    }
                    // A ClassCastException from this cast is an Exception, so it is logged and
                    // retried like a failed request.
                    return response.s().a(a_2(ByteArray::class, bodyType)) as ByteArray
                }
            } catch (c: CancellationException) {
                // CancellationException is also an Exception, so it must be caught first;
                // otherwise it would be logged and retried instead of propagating.
                throw c
            } catch (e: Exception) {
                logError("Error fetching bytes for url: $url")
            } catch (e: Throwable) {
                logError("Fatal error fetching bytes for url: $url")
                // Any Throwable that is not an Exception ends the fetch with no further attempts.
                return null
            }
            // This runs after every failed attempt, including the last.
            k(retryDelayMs)
        }
        logWarning("Giving up fetching bytes for url: $url")
        return null
    }
}
