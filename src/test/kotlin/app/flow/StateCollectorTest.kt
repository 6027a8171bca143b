/*
 * Checks StateCollector's conversions by collecting a flow of given items through it into a list.
 * The kind number picks the conversion, as each test shows. Kind 2 turns catalogue Book maps into
 * metadata keyed by the decimal id, kind 0 unwraps data-store states or rethrows their failure,
 * and kinds 5 and 1 drop empty maps and nulls.
 */
package app.flow

import app.book.Book
import app.flow.base.EmptyState
import app.flow.base.ExceptionState
import app.flow.base.ValueState
import cymeria.models.BookMetadata
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StateCollectorTest {

    /**
     * runBlocking makes the whole flow finish before the list returns, so a conversion that throws
     * propagates out of collect.
     */
    private fun collect(kind: Int, vararg items: Any?): List<Any?> = runBlocking {
        val out = ArrayList<Any?>()
        flowOf(*items).collect(StateCollector(FlowCollector { out.add(it) }, kind))
        out
    }

    @Test
    fun catalogueBooksBecomeMetadataKeyedByTheirDecimalId() {
        val book = Book(7, "Emma", "Jane Austen", 3600, "en", null)
        // The Double key 7.0 becomes the string "7". The book's 3600 goes first in BookMetadata,
        // followed by the id, title and author.
        val out = collect(2, mapOf(7.0 to book))
        assertEquals(listOf(mapOf("7" to BookMetadata(3600, "7", "Emma", "Jane Austen"))), out)
    }

    @Test
    fun dataStoreStatesGiveTheirValueOrRethrow() {
        assertEquals(listOf("v"), collect(0, ValueState("v")))
        val failure = IllegalStateException("read failed")
        val thrown = runCatching { collect(0, ExceptionState(failure)) }.exceptionOrNull()
        assertEquals(failure, thrown)
        // An EmptyState carries no value, so collecting it throws IllegalStateException.
        assertTrue(runCatching { collect(0, EmptyState) }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun emptyMapsAndNullsAreDropped() {
        assertEquals(listOf(mapOf(1 to 2)), collect(5, emptyMap<Any, Any>(), mapOf(1 to 2)))
        assertEquals(listOf("a"), collect(1, null, "a"))
    }
}
