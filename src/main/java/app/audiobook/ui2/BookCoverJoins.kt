// BookContainer (a book's cover) in the compiled form the featured card (app/audiobook/ui/
// FeaturedTodayContent) and continue listening's item (BookCoverCard) call it: its thirteen
// arguments, the composer, two change masks and its defaults mask (bit 0: modifier, bit 6: width);
// Java can't call BookContainer itself, whose Dp width mangles its name.
@file:JvmName("BookCoverJoins")

package app.audiobook.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.navigation.AppNavigator
import bookmodels.BookId
import cymeria.models.BookType

/**
 * Java calls this as BookCoverJoins.bookCover; width arrives as a plain dp Float, and a null
 * modifier means Modifier.
 */
fun bookCover(
    modifier: Modifier?, bookId: BookId, isPrivateMode: Boolean, showBadge: Boolean, onClick: Function0<*>?, contentDescription: String,
    width: Float, bookType: BookType, coverUrl: String?, sharedTransitionScope: SharedTransitionScope?,
    animatedVisibilityScope: AnimatedVisibilityScope?, sharedElementKey: String?, navController: AppNavigator,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // The body is a composable lambda cast to (Composer, Int) -> Unit and run in the caller's
    // composer with mask 0.
    val body: @Composable () -> Unit = {
        if (defaults and (1 shl 6) != 0) {
            // Bit 6 set means width was omitted, so it is left out for BookContainer's own default
            // and the later arguments are named. Bit 0 replaces modifier with Modifier, so
            // defaults 0x41 drops both.
            BookContainer(
                if (defaults and 1 != 0) Modifier else modifier ?: Modifier, bookId, isPrivateMode, showBadge, onClick?.let { { it() } },
                contentDescription, bookType = bookType, coverUrl = coverUrl, sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = animatedVisibilityScope, sharedElementKey = sharedElementKey, navController = navController,
            )
        } else {
            // With bit 6 clear the given width is used, so 96f becomes Dp(96f). A present onClick
            // is wrapped in a Kotlin lambda that calls it, and null stays null.
            BookContainer(
                if (defaults and 1 != 0) Modifier else modifier ?: Modifier, bookId, isPrivateMode, showBadge, onClick?.let { { it() } },
                contentDescription, Dp(width), bookType, coverUrl, sharedTransitionScope, animatedVisibilityScope, sharedElementKey, navController,
            )
        }
    }
    (body as (Composer, Int) -> Unit)(composer, 0)
}
