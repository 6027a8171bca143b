package app.coroutine

import app.reviews.ReviewsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The user's review fields by name (the review text, the anonymous user id). */
typealias UserDataKey = ReviewField

/**
 * Kind 8 of SuspendBlock (app/coroutine/SuspendBlock.java, out of the build): the reviews screen
 * shows the name the user reviews under, "User" when there is none.
 */
@Suppress("UNUSED_PARAMETER")
fun SuspendBlock(viewModel: ReviewsViewModel, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val userName = viewModel.reviewRepository.getUserName().ifEmpty { "User" }
    viewModel.reviewsFlow.update { it.copy(userDisplayName = userName) }
}
