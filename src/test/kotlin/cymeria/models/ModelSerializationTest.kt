/*
 * Checks how the book models read and write JSON with kotlinx.serialization: fields left out take
 * their code defaults, defaults are left out when encoding, an empty object decodes to the default
 * config, and the sealed BookId picks its subclass from the type discriminator. The decoder here
 * ignores unknown keys, while encoding uses the default Json settings.
 */
package cymeria.models

import bookmodels.BookId
import bookmodels.BookIdId
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ModelSerializationTest {
    /**
     * Unknown keys are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun bookMetadataKeepsTheCodeDefaultsForFieldsLeftOut() {
        val book = json.decodeFromString(BookMetadata.serializer(),
            """{"bookId":"b1","title":"Emma","type":"VOICE","subCategoryIds":["s1"]}""")
        assertEquals(BookMetadata(bookId = "b1", title = "Emma", type = BookType.VOICE,
            subCategoryIds = listOf("s1")), book)
        // -1.0 and 100000 are the values the model gives fields the JSON leaves out.
        assertEquals(-1.0, book.averageRating, 0.0)
        assertEquals(100000, book.naturalOrderIndex)
        // Defaults are left out when written, and read back the same.
        val text = Json.encodeToString(BookMetadata.serializer(), book)
        assertEquals("""{"bookId":"b1","title":"Emma","subCategoryIds":["s1"],"type":"VOICE"}""", text)
        assertEquals(book, Json.decodeFromString(BookMetadata.serializer(), text))
    }

    @Test
    fun bookStoreConfigDecodesItsCarouselsAndDurations() {
        val config = json.decodeFromString(BookStoreConfig.serializer(),
            """{"bookCarousels":[{"name":"Classics","bookIds":["b1","b2"]}],"bookIdsToDuration":[{"bookId":"b1","durationInSeconds":60}]}""")
        assertEquals(listOf(BookCarousel("Classics", listOf("b1", "b2"))), config.bookCarousels)
        assertEquals(listOf(BookDuration("b1", 60)), config.bookIdsToDuration)
        // An empty object decodes because every field has a default.
        assertEquals(BookStoreConfig(), json.decodeFromString(BookStoreConfig.serializer(), "{}"))
    }

    @Test
    fun bothKindsOfBookIdDecodeThroughTheSealedSerializer() {
        // The type key carries each subclass's serial name, which selects Id or LibrivoxId.
        val ids = json.decodeFromString(kotlinx.serialization.builtins.ListSerializer(BookId.serializer()),
            """[{"type":"com.welnorio.models.BookId.Id","id":"abc"},
                {"type":"com.welnorio.models.BookId.LibrivoxId","id":42}]""")
        assertEquals(listOf(BookIdId("abc"), BookId.LibrivoxId(42L)), ids)
        // The data class's generated toString, under the Id name.
        assertEquals("Id(id=abc)", ids[0].toString())
        // The LibriVox id is required.
        assertThrows(MissingFieldException::class.java) {
            // Without id, decoding a LibrivoxId throws MissingFieldException.
            json.decodeFromString(BookId.serializer(), """{"type":"com.welnorio.models.BookId.LibrivoxId"}""")
        }
    }
}
