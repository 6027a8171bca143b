/*
 * Serves as one coroutine body per reviews source: which picks own ratings (0), review texts (1)
 * or rating changes (2), and each is collected into a ReviewsStateUpdater with the same selector.
 */
package app.reviews

import kotlinx.coroutines.CoroutineScope

class ReviewsLoader(
    private val viewModel: ReviewsViewModel,
    // Selects which source flow is collected into the reviews state.
    private val which: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (which) {
            0 -> viewModel.ratingStore.ownRatings.collect(ReviewsStateUpdater(viewModel, 0))
            1 -> viewModel.ratingStore.reviewTexts.collect(ReviewsStateUpdater(viewModel, 1))
            // dataLayer.ratingStore is the same store that the view model copied into ratingStore
            // at construction.
            2 -> viewModel.dataLayer.ratingStore.ratingChanges.collect(ReviewsStateUpdater(viewModel, 2))
            else -> {
                // Any other selector loads the book before collecting settingsFlow under updater
                // selector 3.
                val h = viewModel.reviewRepository
                h.load(viewModel.bookId)
                h.settingsFlow.collect(ReviewsStateUpdater(viewModel, 3))
            }
        }
    }
}
