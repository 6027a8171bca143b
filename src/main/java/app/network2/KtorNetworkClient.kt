/*
 * Builds a request from BookProcessedMetadata with buildHttpRequest, wraps it in a Ktor
 * HttpStatement on the given client and executes it with a CoroutineBody around the handler. It
 * returns whatever that execution yields.
 */
package app.network2

import app.coroutines2.CoroutineBody

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement

import network.BookProcessedMetadata
import network.ResponseHandler

import requests.buildHttpRequest

data class KtorNetworkClient(
    val httpClient: HttpClient
) {
    companion object {
        suspend fun executeRequest(
            httpClient: HttpClient,
            request: BookProcessedMetadata,
            block: ResponseHandler
        ): Any? {
            val builder = buildHttpRequest(request)
            return HttpStatement(builder, httpClient).execute(CoroutineBody(block, null, 7))
        }
    }
}
