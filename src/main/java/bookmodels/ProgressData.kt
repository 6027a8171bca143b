package bookmodels

/** How far a book has been read or heard, in percent, and the time left in seconds. */
data class ProgressData(val progressInPercent: Int, val remainingTime: Long)
