package format

import kotlin.time.Duration.Companion.seconds

/**
 * A search result's details line: the book's length, as "5h 3m", or "42m" under an hour.
 */
fun formatDetails(durationInSeconds: Long): String =
    durationInSeconds.seconds.toComponents { hours, minutes, _, _ ->
        if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
    }
