package cymeria.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of a book in the catalogue; REGULAR is the default of BookMetadata.type. */
@Serializable
@SerialName("com.welnorio.data.sources.cymeria.models.Type")
enum class BookType { REGULAR, ORIGINAL, COMING_SOON, VOICE }
