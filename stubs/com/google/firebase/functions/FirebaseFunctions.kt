// Stand-in for Firebase Functions (not served): a callable is a plain HTTP client of the callable
// protocol (POST `{"data": ...}` to `<host>/<name>`, the answer `{"result": ...}` or `{"error":
// {"status", "message", "details"}}`). The host is the setting `fabuly.functionsUrl` (a base URL on
// this machine); with none set a call fails as an unreachable host does (UNAVAILABLE). No function
// is run here and nothing is made up.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

class FirebaseFunctions(val region: String) {
    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)
}

/** The Functions component of the Firebase app: one FirebaseFunctions a region. */
class FunctionsMultiResourceComponent {
    val instances = HashMap<String, FirebaseFunctions>()
    val factory = FirebaseFunctionsFactory()
}

class FirebaseFunctionsFactory {
    fun create(): FirebaseFunctions = FirebaseFunctions("us-central1")
}

class HttpsCallableReference(val name: String) {
    /** Calls the function with [data] off the caller's thread; the task fails with a FirebaseFunctionsException. */
    fun call(data: Any?): Task<HttpsCallableResult> = Tasks.call(executor) {
        val base = System.getProperty("fabuly.functionsUrl").orEmpty()
        if (base.isEmpty()) throw FirebaseFunctionsException("UNAVAILABLE", FirebaseFunctionsException.Code.UNAVAILABLE, null)
        try {
            // No connect or read timeout is set, so a host that never answers holds the call;
            // Firebase's callables fail with DEADLINE_EXCEEDED after 70 seconds.
            val conn = URL(base.trimEnd('/') + "/" + name).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.doOutput = true
            // Sends no Authorization or App Check header; Firebase adds the signed-in user's ID
            // token and the App Check token.
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(JSONObject().put("data", JSONObject.wrap(data)).toString().toByteArray()) }
            val status = conn.responseCode
            val text = (if (status in 200..299) conn.inputStream else conn.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
            val body = try { JSONObject(text) } catch (e: Exception) { JSONObject() }
            val error = body.optJSONObject("error")
            if (error != null || status !in 200..299) {
                // Without a known error status this gives INTERNAL whatever the HTTP status;
                // Firebase derives the code from the status, so 404 gives NOT_FOUND.
                val code = FirebaseFunctionsException.Code.entries.firstOrNull { it.name == error?.optString("status") }
                    ?: FirebaseFunctionsException.Code.INTERNAL
                throw FirebaseFunctionsException(error?.optString("message") ?: code.name, code, fromJson(error?.opt("details")))
            }
            if (!body.has("result")) throw FirebaseFunctionsException("Response is missing data field.", FirebaseFunctionsException.Code.INTERNAL, null)
            HttpsCallableResult(fromJson(body.get("result")))
        } catch (e: IOException) {
            throw FirebaseFunctionsException("UNAVAILABLE", FirebaseFunctionsException.Code.UNAVAILABLE, null)
        }
    }

    private fun fromJson(value: Any?): Any? = when (value) {
        is JSONObject -> HashMap<String, Any?>().also { map -> value.keys().forEach { map[it] = fromJson(value.get(it)) } }
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { Thread(it, "functions").apply { isDaemon = true } }
    }
}

class HttpsCallableResult(val data: Any?)

class FirebaseFunctionsException(message: String, val code: Code, val details: Any?) : Exception(message) {
    enum class Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED,
        RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE,
        DATA_LOSS, UNAUTHENTICATED
    }
}
