package cymeria.models

import kotlinx.serialization.Serializable

/*
 *
 * A book review.
 **/

@Serializable(with = ReviewSerializer::class)
public data class Review(
  public val ratingValue: Int = 0,
   /* True if the review is the user's own review. */
  public val isOwnReview: Boolean = false,
   /* Time of the last change to the review, in seconds since the Unix epoch. */
  public val reviewLastUpdatedEpochSeconds: String = "",
   /* Text of the review. */
  public val reviewText: String = "",
   /* An anonymized identifier of the user. */
  public val anonymizedUserId: String = "",
  public val displayName: String = "",
) {

  /**
   * This companion is empty; it is kept so that Review.serializer() can be reached.
   */
  public companion object
}
