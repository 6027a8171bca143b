/*
 * Stores a composable call's arguments so that a restart can compose it again with a new composer.
 * Only kind 29 composes anything: the write-review screen.
 */
package e1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator
import app.review.ScreenStyles
import app.review.WriteReviewViewModel

/**
 * Restarts of composables with their arguments (ScreenStyles.writeReviewScreen builds kind 29 with
 * its modifier, changed flags, view model and navigator): kind 29 composes the write-review screen
 * again.
 */
class k(@JvmField val modifier: Any?, @JvmField val changed: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        when (kind) {
            // changed or 1 marks the call as forced before updateChangedFlags turns the stored
            // flags into ones fit for recomposition.
            29 -> ScreenStyles.writeReviewScreen(
                modifier as Modifier?, first as WriteReviewViewModel, second as AppNavigator, composer as Composer, q1.r_2.updateChangedFlags(changed or 1),
            )
        }
        return Unit
    }
}
