package dl

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp

/** ktor's HttpClient { } factory under its shrunk name (OkHttp engine). */
fun a(block: HttpClientConfig<*>.() -> Unit): HttpClient = HttpClient(OkHttp) { block() }
