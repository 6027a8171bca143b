/*
 * Resolves the cover image URL for a book and, when one is found, stores a theme color derived
 * from it in resultColor. A BookIdId builds its URL directly and adds a cache buster; a
 * BookIdLibrivoxId goes through the repository's cover cache and waits for an answer.
 */
package app.theme

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.audiobook.cacheBuster
import app.billing.reflect.PerfLog
import app.book2.BookRepository
import app.bookdata.highResImageUrl
import bookmodels.BookId
import bookmodels.BookIdId
import bookmodels.BookIdLibrivoxId
import app.diagnostics.LogCategory
import coil3.ImageLoader
import kotlinx.coroutines.withTimeout

internal suspend fun loadCoverUrl(
        repository: BookRepository,
        bookId: BookId,
        imageLoader: ImageLoader,
        context: Context,
        fallbackColor: Color,
        resultColor: MutableState<Color>
    ) {
        val cover =
                when (bookId) {
                    is BookIdId -> {
                        highResImageUrl(bookId).cacheBuster()
                    }

                    is BookIdLibrivoxId -> {
                        repository.coverCache.remove(bookId)
                        repository.coverCache.request(bookId)
                        // withTimeout allows 240,000 ms (four minutes); when that runs out it
                        // throws TimeoutCancellationException out of this function, and
                        // resultColor keeps its old value.
                        withTimeout(240_000L) { repository.coverCache.awaitCoverUrl(bookId) }
                    }
                }

        PerfLog.info("Image url is : $cover", LogCategory.DYNAMIC_THEME)

        if (cover != null) {
            resultColor.value = loadThemeColor(cover, context, imageLoader, fallbackColor)
        }
    }
