/*
 * Adds book items, and possibly a trailing more card, to a LazyListScope. When
 * RowConfig.truncateRows is true, the list first goes through lm.p_2.O0 with 5. The size, key,
 * content type and item content all use that same visibleBooks list, so their indices line up. The
 * more card is added only when truncation is on, showMoreCard is true and onMoreClick is non-null.
 * It is built with ItemCardContent's (onClick, label) constructor, which gives variant 0.
 */
package app.audiobook.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.LazyListScope
import common.BookCallbacks
import config.RowConfig
import s0.q
import s0.r

class LazyRowContent(
    @JvmField val books: List<Any?>,
    @JvmField val showMoreCard: Boolean,
    @JvmField val onMoreClick: Function1<Any?, Any?>?,
    @JvmField val firstMap: Map<*, *>,
    @JvmField val secondMap: Map<*, *>,
    @JvmField val thirdMap: Map<*, *>,
    @JvmField val itemFlag: Boolean,
    @JvmField val onItemAction: Function1<Any?, Any?>,
    @JvmField val transitionScope: SharedTransitionScope?,
    @JvmField val visibilityScope: AnimatedVisibilityScope,
    @JvmField val source: String?,
    @JvmField val callbacks: BookCallbacks,
    @JvmField val moreLabel: String?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val truncate = RowConfig.truncateRows
        val books = this.books
        val visibleBooks = if (truncate) lm.p_2.O0(books, 5) else books
        val itemKey = a1.a_2(17)
        val size = visibleBooks.size
        val key = c2.a_2(itemKey, visibleBooks, 2)
        val contentType = ItemContentType(0, visibleBooks)
        val content = BookItemContent(
            visibleBooks, firstMap, secondMap, thirdMap, itemFlag, onItemAction,
            transitionScope, visibilityScope, source, callbacks,
        )
        scope.r(size, key, contentType, y1.c_2(802480018, true, content))
        // a trailing card is only offered while the row is cut short
        if (RowConfig.truncateRows && showMoreCard) {
            // onMoreClick is copied to a local so that the null check and its use see one value.
            val onMore = onMoreClick
            if (onMore != null) {
                val moreContent = ItemCardContent(onMore, moreLabel)
                scope.q("more-card", y1.c_2(-989714196, true, moreContent), 2)
            }
        }
    }
}
