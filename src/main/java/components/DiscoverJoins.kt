// The book shelf and the empty message under the names that app/discover/ScreenContent.kt calls:
// BookShelf is app/audiobook/ui2's BookListSection (the same 22 parameters in order and type, as its
// restart ScaffoldLambda passes them) and EmptyMessage its EmptyBooksState. A set bit of defaults
// takes that parameter's default; the shelf's top content takes a modifier (ScreenLambdas kind 0).
@file:OptIn(ExperimentalSharedTransitionApi::class)
@file:Suppress("UNCHECKED_CAST")

package components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audiobook.ui2.BookListSection
import app.audiobook.ui2.EmptyBooksState
import app.audiobook.ui2.GroupingMode
import app.navigation.AppNavigator
import bookmodels.BookId

/**
 * An alias, so ShelfGrouping and GroupingMode are the very same type.
 */
typealias ShelfGrouping = GroupingMode

/**
 * Holds no state. Its two functions take the composer and the changed flags by hand and run their
 * composable bodies in that composer.
 */
object BookComponents {
    /**
     * Forwards to BookListSection with the arguments in order, turning each Float into dp. For
     * example, itemSpacing 16f becomes 16.dp unless bit 12 of defaults is set, which gives 20.dp.
     * changed and changed1 are not passed on.
     */
    fun BookShelf(
        modifier: Modifier?, bookIds: List<BookId>, bookContent: Function3<BookId, Composer, Int, Any?>?,
        bookStaticDataMapping: Map<BookId, *>, bookProgress: Map<BookId, *>, onBookClick: (BookId) -> Unit,
        isPrivateMode: Boolean, topContent: Any, groupingMode: GroupingMode?, showTitle: Boolean?,
        showAuthor: Boolean?, showStats: Boolean?, itemSpacing: Float, minCellSize: Float,
        bookExtrasMapping: Map<BookId, *>?, librivoxCoverJpgUrlMapping: Map<BookId, *>, horizontalPadding: Float,
        contentPadding: PaddingValues, sharedElementKey: String?, sharedTransitionScope: SharedTransitionScope?,
        animatedVisibilityScope: AnimatedVisibilityScope?, navController: AppNavigator,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Tests bit n of defaults. Example: defaults 0x2100 sets bits 8 and 13, so groupingMode
        // becomes Category and minCellSize becomes 150.dp, whatever was passed.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // topContent must be a ComposableLambda that takes a Modifier, or this cast throws. The
        // header calls it with a plain Modifier and changed 0.
        val header = topContent as ComposableLambda
        // Inside this body, a null modifier becomes Modifier, a null or defaulted bookContent
        // becomes null, and a null bookExtrasMapping becomes an empty map. A null
        // animatedVisibilityScope throws at !!. bookContent items are drawn with changed 0.
        val body: @Composable () -> Unit = {
            BookListSection(
                modifier = if (default(0)) Modifier else modifier ?: Modifier,
                bookIds = bookIds,
                bookContent = if (default(2) || bookContent == null) null else { id -> bookContent(id, currentComposer, 0) },
                bookStaticDataMapping = bookStaticDataMapping,
                bookProgress = bookProgress,
                onBookClick = onBookClick,
                isPrivateMode = isPrivateMode,
                header = { header(Modifier, currentComposer, 0) },
                groupingMode = if (default(8)) GroupingMode.Category else groupingMode,
                showTitle = if (default(9)) true else showTitle,
                showAuthor = if (default(10)) true else showAuthor,
                showStats = if (default(11)) true else showStats,
                itemSpacing = if (default(12)) 20.dp else itemSpacing.dp,
                minCellSize = if (default(13)) 150.dp else minCellSize.dp,
                bookExtrasMapping = if (default(14) || bookExtrasMapping == null) emptyMap<BookId, Any>() else bookExtrasMapping,
                librivoxCoverJpgUrlMapping = librivoxCoverJpgUrlMapping,
                horizontalPadding = if (default(16)) 20.dp else horizontalPadding.dp,
                contentPadding = contentPadding,
                sharedElementKey = sharedElementKey,
                sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = animatedVisibilityScope!!,
                navController = navController,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** EmptyBooksState(modifier, title, message, onButtonClick); a null title takes its default. */
    fun EmptyMessage(modifier: Modifier, title: String?, message: String, onButtonClick: () -> Unit, composer: Composer, changed: Int) {
        // Runs the same way as BookShelf's body: it is invoked directly as a (Composer, Int)
        // function with the given composer and changed 0, so the incoming changed is dropped.
        val body: @Composable () -> Unit = {
            if (title == null) {
                // title is left out here, so EmptyBooksState's own default title applies.
                EmptyBooksState(modifier = modifier, message = message, onButtonClick = onButtonClick)
            } else {
                EmptyBooksState(modifier = modifier, title = title, message = message, onButtonClick = onButtonClick)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
