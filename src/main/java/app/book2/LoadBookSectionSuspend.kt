/*
 * Reads one value for a book from a repository flow. Kind 0 uses the section flow and any other
 * kind uses the cover flow, each mapped through a selector with the requested id.
 */
package app.book2

import bookmodels.BookId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LoadBookSectionSuspend(
    private val kind: Int,
    private val source: BookRepository,
    private val request: BookId,
) {

    suspend operator fun invoke(): Any? =
        when (kind) {
            0 -> source.loadSectionFlow
                .map { selectLoadBookSection(it, request) }
                .first()

            else -> source.bookCoverFlow
                .map { selectOverlay(it, request) }
                .first()
        }
}
