/*
 * Lays out a list of books as an adaptive grid: two full-width rows come first, then one
 * AudiobookListItem per book. Each item's title, author, type, progress, downloaded mark and cover
 * are looked up by the book's id string in the maps passed in. Clicks go back through onBookClick,
 * and the item gets the navigator, the transition scopes and screenKey unchanged.
 */
package booklist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.audiobook.ui2.AudiobookListItem
import app.book2.BookProcessedMetadata
import app.bookdetail.Book
import app.bookdetail.BookState
import app.fetch.idString
import app.navigation.AppNavigator

/** The screens that show a book list (the My books screen's is the one that names it). */
enum class BookListSource { MyBooks }

/**
 * A grid of [books], each the home's AudiobookListItem (cover, title, progress, downloaded mark)
 * from [bookStaticDataMapping], [bookStates], [isDownloadedMap] and [librivoxCoverJpgUrlMapping],
 * opening it through [onBookClick]; [topContent] and [header] come above the books, in that order.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun BookList(
    books: List<Book>,
    header: @Composable () -> Unit,
    bookStaticDataMapping: Map<String, BookProcessedMetadata>,
    bookStates: Map<String, BookState>,
    onBookClick: (Book) -> Unit,
    isPremiumUser: Boolean,
    topContent: @Composable () -> Unit,
    source: BookListSource,
    horizontalPadding: Dp,
    isDownloadedMap: Map<String, Boolean>,
    librivoxCoverJpgUrlMapping: Map<String, String>,
    contentPadding: PaddingValues,
    screenKey: String,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope,
    navController: AppNavigator,
) {
    // Adaptive fits as many columns as can each be at least bookCoverWidth wide and shares out the
    // leftover width, with 12.dp gaps both across and down.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(ob.AppTheme.dimens.bookCoverWidth),
        modifier = Modifier.padding(horizontal = horizontalPadding),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // maxLineSpan makes topContent fill a whole row, whatever the column count.
        item(span = { GridItemSpan(maxLineSpan) }) { topContent() }
        // A second full-width row, so header always sits below topContent and above the first
        // book.
        item(span = { GridItemSpan(maxLineSpan) }) { header() }
        // Lazy grid keys must be unique, so each id string may appear only once in books; the key
        // also keeps an item's state when the list reorders.
        items(books, key = { it.idString() }) { book ->
            val metadata = bookStaticDataMapping[book.idString()]?.metadata
            // Missing entries fall back: the title to the id string, downloaded to false, the type
            // to REGULAR and progress to 0. Example: a progress_fraction of 0.427 gives 42.7,
            // which toInt cuts to 42.
            AudiobookListItem(
                bookId = book,
                title = metadata?.title ?: book.idString(),
                author = metadata?.author,
                isPrivateMode = false,
                isDownloaded = isDownloadedMap[book.idString()] == true,
                progress = ((bookStates[book.idString()]?.progress_fraction ?: 0.0) * 100).toInt(),
                bookType = metadata?.type ?: cymeria.models.BookType.REGULAR,
                onClick = { onBookClick(book) },
                coverUrl = librivoxCoverJpgUrlMapping[book.idString()],
                navController = navController,
                sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = animatedVisibilityScope,
                sharedElementKey = screenKey,
            )
        }
    }
}
