package app.player

/**
 * The value is passed straight through to seekBySeconds, which uses it as a multiplier, not as a
 * seconds offset.
 */
class SeekPlayerAction(private val viewModel: ReaderViewModel, private val speed: Double) {
    suspend operator fun invoke() {
        viewModel.seekBySeconds(speed)
    }
}
