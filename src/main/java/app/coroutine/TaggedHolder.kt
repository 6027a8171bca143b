package app.coroutine

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * A holder whose [kind] says what [target] is. Built from the app scope it is the network client
 * of the catalogue: a ktor client (OkHttp engine) decoding JSON bodies.
 */
class TaggedHolder(@JvmField var target: Any?, @JvmField val kind: Int) {

    constructor(appScope: CoroutineScope) : this(catalogueClient(), 0)

    suspend fun fetchRequest(url: Url): HttpResponse = (target as HttpClient).get(url)

    companion object {
        fun catalogueClient(): HttpClient = HttpClient(OkHttp) {
            install(ContentNegotiation) {
                json(Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true })
            }
        }
    }
}
