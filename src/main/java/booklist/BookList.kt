package booklist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.book2.BookProcessedMetadata
import app.bookdetail.Book
import app.bookdetail.BookState
import app.fetch.idString
import app.navigation.AppNavigator

/** The screens that show a book list (the My books screen's is the one that names it). */
enum class BookListSource { MyBooks }

/**
 * A list of [books], each a row of its title and author from [bookStaticDataMapping] that opens it
 * through [onBookClick]; [topContent] and [header] come above the rows, in that order.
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
    LazyColumn(contentPadding = contentPadding) {
        item { topContent() }
        item { header() }
        items(books, key = { it.idString() }) { book ->
            val metadata = bookStaticDataMapping[book.idString()]?.metadata
            ListItem(
                headlineContent = { Text(metadata?.title ?: book.idString()) },
                supportingContent = metadata?.let { { Text(it.author) } },
                modifier = Modifier.clickable { onBookClick(book) }.padding(horizontal = horizontalPadding),
            )
        }
    }
}
