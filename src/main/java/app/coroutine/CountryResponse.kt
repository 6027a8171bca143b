/*
 * Holds the required country string, decoded by CountryResponseSerializer.
 */
package app.coroutine

import kotlinx.serialization.Serializable

@Serializable(CountryResponseSerializer::class)
data class CountryResponse(
    val country: String,
)
