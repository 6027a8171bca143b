/*
 * Reads one book's saved status row and turns it into a BookProgress, as a suspend lambda taking a
 * coroutine scope.
 */
package app.coroutine

import app.viewmodel.BookViewModel
import app.viewmodel.dao
import bookmodels.BookId
import bookmodels.BookProgress
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0: a book's saved position (section and position in it), and the character the reader showed, from the user database; the
 * start of the book when none is saved.
 */
class FetchDataCallback(
    private val viewModel: BookViewModel,
    private val bookId: BookId,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> BookProgress {
    override suspend fun invoke(scope: CoroutineScope): BookProgress {
        // The id is looked up as text; executeAsOneOrNull gives null when no row matches, and then
        // the default BookProgress is returned.
        val status = viewModel.dao().selectById(bookId.id.toString()).executeAsOneOrNull() ?: return BookProgress()
        // A missing section or position becomes 0; toInt keeps the low 32 bits of the section id,
        // and a missing character index stays null.
        return BookProgress((status.current_section_id ?: 0L).toInt(), status.current_position_in_milliseconds ?: 0L, status.current_character_index?.toInt())
    }
}
