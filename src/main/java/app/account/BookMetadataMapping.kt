package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.data.repositories.BookMetadataMapping")
data class BookMetadataMapping(val map: Map<String, String>)
