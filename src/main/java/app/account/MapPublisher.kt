package app.account

class MapPublisher(
    private val kind: Int,
    private val state: BookProgressTracker
) {

    // Every kind publishes the same read-only snapshot of the progress map
    suspend operator fun invoke() {
        // toMap takes a copy, so later changes to progressByBook never reach what collectors
        // already received.
        state.keys.emit(state.progressByBook.toMap())
    }
 }
