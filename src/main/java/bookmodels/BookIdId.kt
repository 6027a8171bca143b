/*
 * Serializable BookId variant holding a string id, printed by toString as Id(id=...).
 */
package bookmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnorio.models.BookId.Id")
data class BookIdId(
    override val id: String
) : BookId() {
    override fun toString(): String = "Id(id=$id)"
}
