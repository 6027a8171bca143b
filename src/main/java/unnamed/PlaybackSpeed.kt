/*
 * Steps the speed button through fixed speeds and wraps round at the end.
 */
package unnamed

/** The playback speeds the media session's speed button steps through, in order. */
enum class PlaybackSpeed(val speed: Float) {
    SPEED07(0.7f), SPEED10(1.0f), SPEED12(1.2f), SPEED15(1.5f), SPEED20(2.0f);

    companion object {
        /** The speed after [speed] (its bucket, as the button shows it), wrapping round from 2x to 0.7x. */
        @JvmStatic
        fun after(speed: Float): PlaybackSpeed {
            // Rounds up to a bucket. after(1.1f) and after(1.2f) both land on SPEED12 and return
            // SPEED15, and any speed above 2 counts as SPEED20.
            val current = entries.firstOrNull { speed <= it.speed } ?: SPEED20
            return entries[(current.ordinal + 1) % entries.size]
        }
    }
}
