// The book list under the name that the category screen's list (app/actions/CategoryScreenContent
// variant 1) calls: Discover's BookShelf, app/audiobook/ui2's BookListSection (the same 22
// parameters in order), with the list's books, maps and click as the category's state holds them.
@file:OptIn(ExperimentalSharedTransitionApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.booklist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.audiobook.ui2.GroupingMode
import app.navigation.AppNavigator
import bookmodels.BookId
import components.BookComponents

/**
 * Forwards every argument in order and adds no logic of its own. The composer, both changed words
 * and the defaults mask pass through untouched, so BookShelf applies its own skipping and default
 * values as if it were called directly. The casts only retype the star-projected list and maps to
 * BookId keys. Generics are erased, so nothing is checked here, and a list or map holding other
 * key types fails only later, when BookShelf reads an element. The nullable modifier and grouping
 * options are handed on as they come, null included.
 */
fun BookSectionList(
    modifier: Modifier?, bookIds: List<*>, bookContent: Function3<BookId, Composer, Int, Any?>?,
    bookStaticDataMapping: Map<*, *>, bookProgress: Map<*, *>, onBookClick: (Any?) -> Unit,
    isPrivateMode: Boolean, topContent: Any, groupingMode: GroupingMode?, showTitle: Boolean?,
    showAuthor: Boolean?, showStats: Boolean?, itemSpacing: Float, minCellSize: Float,
    bookExtrasMapping: Map<*, *>?, librivoxCoverJpgUrlMapping: Map<*, *>, horizontalPadding: Float,
    contentPadding: PaddingValues, sharedElementKey: String?, sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope?, navController: AppNavigator,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = BookComponents.BookShelf(
    modifier, bookIds as List<BookId>, bookContent, bookStaticDataMapping as Map<BookId, *>, bookProgress as Map<BookId, *>,
    onBookClick, isPrivateMode, topContent, groupingMode, showTitle, showAuthor, showStats, itemSpacing, minCellSize,
    bookExtrasMapping as Map<BookId, *>?, librivoxCoverJpgUrlMapping as Map<BookId, *>, horizontalPadding, contentPadding,
    sharedElementKey, sharedTransitionScope, animatedVisibilityScope, navController, composer, changed, changed1, defaults,
)
