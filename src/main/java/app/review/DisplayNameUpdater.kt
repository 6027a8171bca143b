/*
 * Saves the edited display name under ConfigKeys.DISPLAY_NAME in the user repository's store and
 * calls save(). It then passes the doubled rating and the review text to the view model, in that
 * order, and finally calls onDone.
 */
package app.review

import androidx.compose.runtime.MutableState
import app.account.SettingsStore
import app.coroutine.ConfigKeys

class DisplayNameUpdater(
    @JvmField val rating: MutableState<Double>,
    @JvmField val viewModel: WriteReviewViewModel,
    @JvmField val displayName: MutableState<String>,
    @JvmField val reviewText: MutableState<String>,
    @JvmField val onDone: () -> Unit
) : () -> Any? {
    override fun invoke(): Any? {
        // The rating is doubled and then truncated toward zero, so 3.5 gives 7 and 4.25 gives 8.
        val score = (rating.value.toDouble() * 2).toInt()
        val value = displayName.value
        val userRepository = viewModel.repositories.userRepository
        (userRepository.store as SettingsStore).put(ConfigKeys.DISPLAY_NAME, value)
        userRepository.save()
        viewModel.setRating(score)
        viewModel.setReviewText(reviewText.value)
        onDone.invoke()
        return Unit
    }
}
