/*
 * Plain, non-serializable pairing of a BookProgress with its ProgressData.
 */
package bookmodels

data class BookProgressWithAdditionalData(
    val bookProgress: BookProgress,
    val progressData: ProgressData
)
