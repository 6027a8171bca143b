package app.covers

import app.sources.LibrivoxClient
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import logging.Logger

/** Finds the cover art of a LibriVox book through the catalogue API's audiobooks feed. */
class LibrivoxCoverLoader(private val client: LibrivoxClient) {

    /** The URL of the book's cover image, or null when the feed has none or cannot be read. */
    suspend fun loadCoverUrl(librivoxId: Long): String? = try {
        val response = client.get("audiobooks", "id" to librivoxId, "format" to "json", "coverart" to 1)
        if (!response.status.isSuccess()) null
        else Json.parseToJsonElement(response.bodyAsText()).jsonObject["books"]?.jsonArray
            ?.firstOrNull()?.jsonObject?.get("coverart_jpg")?.jsonPrimitive?.content
            ?.takeIf { it.isNotBlank() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.error(this, "Loading the cover of LibriVox book $librivoxId: $e")
        null
    }
}
