// A book's cover under the name continue listening's card (app/audiobook/ui/BookCoverCard) calls
// it by: BookContainer in its compiled form (app/audiobook/ui2/BookCoverJoins.bookCover).
package covers

/**
 * Passes every argument to app.audiobook.ui2.bookCover in the same order and changes none, so the
 * composer and the changed, changed1 and defaults values reach the callee exactly as the caller
 * gave them.
 */
object CoverImages {
    /**
     * Makes BookCover a static method on the class, so callers of the compiled form can call
     * CoverImages.BookCover directly without going through INSTANCE.
     */
    @JvmStatic
    fun BookCover(
        modifier: androidx.compose.ui.Modifier?, bookId: bookmodels.BookId, isPrivateMode: Boolean, showBadge: Boolean, onClick: Function0<*>?,
        contentDescription: String, width: Float, bookType: cymeria.models.BookType, coverUrl: String?,
        sharedTransitionScope: androidx.compose.animation.SharedTransitionScope?, animatedVisibilityScope: androidx.compose.animation.AnimatedVisibilityScope?,
        sharedElementKey: String?, navController: app.navigation.AppNavigator, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = app.audiobook.ui2.bookCover(
        modifier, bookId, isPrivateMode, showBadge, onClick, contentDescription, width, bookType, coverUrl, sharedTransitionScope,
        animatedVisibilityScope, sharedElementKey, navController, composer, changed, changed1, defaults,
    )
}
