/*
 * Builds the Compose pieces that show audiobooks in grids and lists, plus a few text helpers they
 * use. Covers load through Coil in BookCoverImage; each request URL gets a suffix from
 * appendCacheBuster, which keeps it in the top-level cacheBuster variable, so every cover in the
 * process shares one suffix. AudiobookItem and AudiobookListItem both stack a BookContainer cover
 * over a text block. AudiobookItem uses BookInfoRow and BookRatingLabel; AudiobookListItem uses
 * ProgressIndicator. BookListSection lays those cards out in an adaptive grid, reading each book's
 * data from untyped maps keyed by BookId. The remaining functions find the hosting Activity for
 * window insets control and format the time left and share text.
 */
@file:OptIn(
    ExperimentalSharedTransitionApi::class,
    ExperimentalMaterial3ExpressiveApi::class,
    ExperimentalTime::class,
)

package app.audiobook.ui2

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import cymeria.models.BookType
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.size.Precision
import bookmodels.BookId
import app.navigation.AppNavigator
import org.jetbrains.compose.resources.painterResource
import kotlin.math.roundToInt
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

/**
 * Loads a cover through Coil's AsyncImage and passes the layout, loading and scaling arguments
 * straight through to it.
 */
@Composable
fun BookCoverImage(
    imageUrl: String,
    contentDescription: String?,
    isPrivateMode: Boolean,
    modifier: Modifier,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale,
    alpha: Float = 1f,
    clipToBounds: Boolean = true,
) {
    // This runs on every composition, but after the first call the suffix comes from cacheBuster,
    // so the request data stays the same across recompositions.
    val url = appendCacheBuster(imageUrl)
    // INEXACT precision lets Coil return an image whose size does not exactly match the target
    // size.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .precision(Precision.INEXACT)
        .apply { extras[ia.i_2.a] = la.b_2.a }
        .build()
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        onLoading = onLoading,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        clipToBounds = clipToBounds,
    )
}

/**
 * Draws a grid card: the cover, a 4dp gap, then the title, author and stats line from BookInfoRow.
 */
@Composable
fun AudiobookItem(
    modifier: Modifier = Modifier,
    bookId: BookId,
    isPrivateMode: Boolean,
    title: String?,
    author: String?,
    listenCount: Long?,
    ratingsCount: Int?,
    averageRating: Double,
    progress: Int,
    showTitle: Boolean?,
    showAuthor: Boolean?,
    bookType: BookType,
    onClick: () -> Unit,
    coverUrl: String?,
    sharedTransitionScope: SharedTransitionScope? = null,
    animatedVisibilityScope: AnimatedVisibilityScope? = null,
    sharedElementKey: String?,
    navController: AppNavigator,
) {
    // The whole column handles the click. The cover is given no onClick, so its clickable is
    // disabled and taps on it go to this handler.
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
        BookContainer(
            bookId = bookId,
            isPrivateMode = isPrivateMode,
            showBadge = false,
            onClick = null,
            contentDescription = "$title by $author - audiobook",
            bookType = bookType,
            coverUrl = coverUrl,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            sharedElementKey = sharedElementKey,
            navController = navController,
        )
        Spacer(Modifier.height(4.dp))
        // Title and author appear only when showTitle or showAuthor is exactly true, so null hides
        // them just as false does; the stats line is always drawn.
        BookInfoRow(
            title = title,
            author = author,
            ratingsCount = ratingsCount,
            averageRating = averageRating,
            listenCount = listenCount,
            progress = progress,
            showTitle = showTitle,
            showAuthor = showAuthor,
        )
    }
}

/**
 * Draws a book cover at a fixed width, by default the theme's cover width, optionally as a shared
 * element and optionally clickable.
 */
@Composable
@JvmName("BookContainer")
fun BookContainer(
    modifier: Modifier = Modifier,
    bookId: BookId,
    isPrivateMode: Boolean,
    showBadge: Boolean,
    onClick: (() -> Unit)? = null,
    contentDescription: String = "",
    width: Dp = ob.AppTheme.dimens.bookCoverWidth,
    bookType: BookType,
    coverUrl: String?,
    sharedTransitionScope: SharedTransitionScope? = null,
    animatedVisibilityScope: AnimatedVisibilityScope? = null,
    sharedElementKey: String? = null,
    navController: AppNavigator,
) {
    // Wraps the cover in a shared element when both transition scopes are available.
    val sharedElement: @Composable (@Composable () -> Unit) -> Unit = { content ->
        if (sharedTransitionScope != null && animatedVisibilityScope != null && sharedElementKey != null) {
            // The shared element key joins sharedElementKey and the book id with a dash, e.g.
            // "recent" and a book whose id prints as 42 give "recent-42", so the same book in two
            // sections gets two keys; the other screen must build the same string for the
            // transition to pair up.
            with(sharedTransitionScope) {
                Box(
                    Modifier.sharedElement(
                        rememberSharedContentState(key = "$sharedElementKey-$bookId"),
                        animatedVisibilityScope,
                    ),
                ) {
                    content()
                }
            }
        } else {
            // If either scope or the key is missing, the cover is drawn with no shared element
            // animation.
            content()
        }
    }
    sharedElement {
        // A null coverUrl becomes an empty string before the suffix is added. The caller's
        // modifier is applied first, then the width, then a clickable that is active only when
        // onClick is non-null.
        BookCoverImage(
            imageUrl = coverUrl.orEmpty(),
            contentDescription = null,
            isPrivateMode = isPrivateMode,
            modifier = modifier
                .width(width)
                .clickable(enabled = onClick != null) { onClick?.invoke() },
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Stacks an optional one-line title, an optional one-line author, a 2dp gap and the rating label.
 */
@Composable
fun BookInfoRow(
    modifier: Modifier = Modifier,
    title: String?,
    author: String?,
    ratingsCount: Int?,
    averageRating: Double,
    listenCount: Long?,
    progress: Int?,
    showTitle: Boolean?,
    showAuthor: Boolean?,
) {
    Column {
        if (showTitle == true) {
            Text(
                text = title.toString(),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
            )
        }
        if (showAuthor == true) {
            Text(
                text = author.toString(),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
            )
        }
        Spacer(Modifier.height(2.dp))
        BookRatingLabel(
            ratingsCount = ratingsCount,
            averageRating = averageRating,
            listenCount = listenCount,
            progress = progress,
        )
    }
}

/**
 * Shows a header and then one grid cell per id in bookIds, in list order, with a scroll state kept
 * for this composable.
 */
@Composable
fun BookListSection(
    modifier: Modifier = Modifier,
    bookIds: List<BookId>,
    bookContent: (@Composable (BookId) -> Unit)? = null,
    bookStaticDataMapping: Map<BookId, *>,
    bookProgress: Map<BookId, *>,
    onBookClick: (BookId) -> Unit,
    isPrivateMode: Boolean,
    header: @Composable () -> Unit,
    groupingMode: GroupingMode? = GroupingMode.Category,
    showTitle: Boolean? = true,
    showAuthor: Boolean? = true,
    showStats: Boolean? = true,
    itemSpacing: Dp = 20.dp,
    minCellSize: Dp = 150.dp,
    bookExtrasMapping: Map<BookId, *> = emptyMap<BookId, Any>(),
    librivoxCoverJpgUrlMapping: Map<BookId, *>,
    horizontalPadding: Dp = 20.dp,
    contentPadding: PaddingValues,
    sharedElementKey: String?,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope,
    navController: AppNavigator,
) {
    // Remembered here, so the scroll position survives recomposition but is not shared with the
    // caller.
    val gridState = rememberLazyGridState()
    Box(modifier = Modifier.fillMaxSize()) {
        // Adaptive cells fit as many columns of at least minCellSize as the padded width allows
        // and share the leftover space; for example, 400dp with a 150dp minimum gives two 200dp
        // columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minCellSize),
            modifier = modifier.fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(
                start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                top = contentPadding.calculateTopPadding(),
                end = contentPadding.calculateEndPadding(LayoutDirection.Rtl),
                bottom = contentPadding.calculateBottomPadding() + 24.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(itemSpacing),
        ) {
            // maxLineSpan makes the header take a whole row, whatever the column count.
            item(span = { GridItemSpan(maxLineSpan) }) { header() }
            // With no bookContent, each book is drawn as an AudiobookItem from the section's maps:
            // its metadata (the rating halved and cut to two decimals, as the first commit's card,
            // app/audiobook/ui's ItemContent, does), its progress in percent, its cover (a catalogue
            // book's is the bucket's, as on its page).
            items(bookIds) { bookId ->
                if (bookContent != null) bookContent(bookId) else {
                    // Every map lookup uses as?, so a missing or differently typed value leaves
                    // metadata null. The card then gets a null title and author, a rating of 0 and
                    // the REGULAR type.
                    val metadata = (bookStaticDataMapping[bookId] as? app.book2.BookProcessedMetadata)?.metadata
                    AudiobookItem(
                        bookId = bookId, isPrivateMode = isPrivateMode, title = metadata?.title, author = metadata?.author,
                        listenCount = bookExtrasMapping[bookId] as? Long, ratingsCount = metadata?.numberOfRatings,
                        averageRating = ((metadata?.averageRating ?: 0.0) / 2 * 100).toInt() / 100.0, progress = (bookProgress[bookId] as? app.account.BookState)?.index ?: 0,
                        showTitle = showTitle, showAuthor = showAuthor, bookType = metadata?.type ?: BookType.REGULAR,
                        onClick = { onBookClick(bookId) },
                        coverUrl = librivoxCoverJpgUrlMapping[bookId] as? String ?: (bookId as? bookmodels.BookIdId)?.let { app.bookdata.highResImageUrl(it) },
                        sharedTransitionScope = sharedTransitionScope, animatedVisibilityScope = animatedVisibilityScope,
                        sharedElementKey = sharedElementKey, navController = navController,
                    )
                }
            }
        }
    }
}

/**
 * Builds one line of stats in the form "★ rating (count) • progress% • listens", leaving out the
 * parts that do not apply.
 */
@Composable
fun BookRatingLabel(
    modifier: Modifier = Modifier,
    ratingsCount: Int?,
    averageRating: Double,
    listenCount: Long?,
    progress: Int?,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = FontWeight.Normal,
) {
    // A null listenCount becomes the integer 0, so the line still ends in "0"; otherwise the
    // formatted count is used. The type is Any because it holds either a String or an Int.
    val listens: Any = if (listenCount != null) rj.Formatting.formatCount(listenCount) else 0
    // The rating is rounded to one decimal, e.g. 4.28 becomes 43 after ×10 and rounding, so it
    // shows "★ 4.3 (12) • ". A rating of 0 or less drops this part, count included.
    val ratingPart = if (averageRating > 0.0) {
        "\u2605 " + (averageRating * 10.0).roundToInt() / 10.0 + " (" + ratingsCount + ") \u2022 "
    } else {
        ""
    }
    // Only a positive progress adds "40% • ", for example; with 0 the line is the rating part and
    // then the listens.
    val progressPart = if (progress!! > 0) "$progress% \u2022 " else ""
    // With all parts present the text reads like "★ 4.3 (12) • 40% • 1.2K". The caller's color and
    // weight override the bodySmall style, and the font size defaults to 12sp.
    Text(
        text = ratingPart + progressPart + listens,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodySmall.copy(fontSize = fontSize),
    )
}

/**
 * Centers a placeholder under an 80dp top gap: a bold title, a message and a "Browse books" button
 * wired to onButtonClick.
 */
@Composable
fun EmptyBooksState(
    modifier: Modifier,
    title: String = "No books here yet.",
    message: String,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(80.dp))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = message,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(20.dp))
        // The button's minimum height, content padding and text style all come from the same
        // medium container height, so they stay in proportion.
        val buttonHeight = ButtonDefaults.MediumContainerHeight
        Button(
            onClick = onButtonClick,
            modifier = Modifier.heightIn(min = buttonHeight),
            contentPadding = ButtonDefaults.contentPaddingFor(buttonHeight),
        ) {
            Text(text = "Browse books", style = ButtonDefaults.textStyleFor(buttonHeight))
        }
    }
}

/**
 * Draws a list-style card: the same cover handling as AudiobookItem, but with a title and
 * progress/download status under it instead of stats.
 */
@Composable
fun AudiobookListItem(
    modifier: Modifier = Modifier,
    bookId: BookId,
    title: String?,
    author: String?,
    isPrivateMode: Boolean,
    isDownloaded: Boolean,
    progress: Int,
    bookType: BookType,
    onClick: () -> Unit,
    coverUrl: String?,
    navController: AppNavigator,
    sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope?,
    sharedElementKey: String?,
) {
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
        BookContainer(
            bookId = bookId,
            isPrivateMode = isPrivateMode,
            showBadge = false,
            onClick = null,
            contentDescription = "$title by $author - audiobook",
            bookType = bookType,
            coverUrl = coverUrl,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            sharedElementKey = sharedElementKey,
            navController = navController,
        )
        Spacer(Modifier.height(4.dp))
        ProgressIndicator(
            title = title.toString(),
            progress = progress,
            isDownloaded = isDownloaded,
        )
    }
}

/**
 * Draws the title, then a status row that depends on progress.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier = Modifier,
    title: String,
    progress: Int?,
    isDownloaded: Boolean,
) {
    Column {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Medium),
        )
        // Only exactly 100 counts as finished and shows the listening icon with "Finished"; any
        // other value, above 100 included, goes to the else branch.
        if (progress == 100) {
            Row {
                Icon(
                    painter = painterResource(app.provider.Drawables.listening),
                    contentDescription = "Listening to audiobook",
                    modifier = Modifier.size(16.dp),
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = "Finished",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        } else {
            // 0 gives "Not started" and 37 gives "37%".
            val label = if (progress!! > 0) "$progress%" else "Not started"
            Row(verticalAlignment = Alignment.CenterVertically) {
                // For downloaded books a 17dp accent-tinted icon goes before the label, shifted
                // 1dp left and followed by a 2dp gap.
                if (isDownloaded) {
                    Icon(
                        painter = painterResource(app.provider.Drawables.arrowDownCircle),
                        contentDescription = "Arrow Down Circle",
                        modifier = Modifier.size(17.dp).offset(x = (-1).dp, y = 0.dp),
                        tint = ob.AppTheme.colors.accent,
                    )
                    Spacer(Modifier.width(2.dp))
                }
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Returns a controller for the current window's system bars, or null when no Activity can be found
 * behind the composition's context.
 */
@Composable
fun rememberSystemUiController(): SystemUiController? {
    val context = LocalContext.current
    val activity = remember(context) {
        var current = context
        var found: Activity? = null
        // Unwraps ContextWrapper layers through baseContext until it reaches an Activity. A
        // context that is neither an Activity nor a wrapper ends the search with null.
        while (true) {
            if (current is Activity) {
                found = current
                break
            }
            if (current !is ContextWrapper) break
            current = current.baseContext
        }
        found
    } ?: return null
    val window = activity.window
    // Keyed on the window, so the insets controller and its wrapper are rebuilt only when the
    // window changes.
    val insetsController = remember(window) { WindowInsetsControllerCompat(window, window.decorView) }
    return remember(insetsController) { SystemUiController(insetsController) }
}

/**
 * Gives "" for zero or negative minutes and, for example, "5m" for 5.
 */
fun formatMinutes(minutes: Int): String = if (minutes <= 0) "" else "${minutes}m"

/**
 * Formats a countdown using at most two units: 3725 gives "1h 2m left", 3600 gives "1h left", 125
 * gives "2m 5s left" and 120 gives "2m left".
 */
fun formatTimeLeft(totalSeconds: Long): String {
    totalSeconds.seconds.toComponents { hours, minutes, seconds, _ ->
        val wholeHours = hours.toInt()
        if (wholeHours > 0) {
            val text = if (minutes <= 0) "${wholeHours}h" else "${wholeHours}h ${formatMinutes(minutes)}"
            return "$text left"
        }
        if (minutes > 0) {
            val text = if (seconds <= 0) formatMinutes(minutes) else "${formatMinutes(minutes)} ${seconds}s"
            return "$text left"
        }
        // Below one minute only seconds are shown, clamped to at least 1, so 0 or a negative total
        // gives "1s left".
        return "${maxOf(seconds, 1)}s left"
    }
}

/**
 * Builds share text around the given title and author. When the lookup on bookId returns non-null,
 * the link is the site root; otherwise the link ends with /classics/ followed by the id.
 */
fun buildShareText(title: String?, author: String?, bookId: String): String {
    return if (rp.w_2.b0(bookId) != null) {
        "📖✨ \"I'm listening to *$title* by $author. 🌟📚\n\nYou can read it on Storyhub: https://storyhub.example/"
    } else {
        "📖✨ \"I'm listening to *$title* by $author. 🌟📚\n\nRead it at: https://storyhub.example/classics/$bookId"
    }
}

/**
 * Suffix shared by all cover URLs; empty means it has not been generated yet, and any non-empty
 * value stored here is used as is.
 */
var cacheBuster: String = ""

fun appendCacheBuster(originalUrl: String): String {
    // Once set, the stored suffix is reused, so a process that runs past a week boundary keeps its
    // first week's value.
    if (cacheBuster.isNotEmpty()) {
        return "$originalUrl?$cacheBuster"
    }

    // Week number since the epoch, so cached images are refreshed once a week.
    val generated = (Clock.System.now().epochSeconds / 604800L).toString()
    // Stored so later calls return the same suffix without reading the clock again.
    cacheBuster = generated
    return "$originalUrl?$generated"
}
