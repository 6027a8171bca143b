package app.player

/**
 * The value is passed straight through to seekBySeconds, as the seconds to skip (negative: back).
 */
class SeekPlayerAction(private val viewModel: ReaderViewModel, private val speed: Double) {
    suspend operator fun invoke() {
        viewModel.seekBySeconds(speed)
    }
}
