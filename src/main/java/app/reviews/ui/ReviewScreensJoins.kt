package app.reviews.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import app.navigation.ReviewsConfig
import app.review.value
import app.reviews.ReviewsState
import bookmodels.BookId

// Names that ReviewScreensKt and the write-review form call under other names or forms than the
// classes give them.

/** The book's reviews at their route (ReviewsConfig), as the other routes are opened. */
internal fun AppNavigator.navigateToAllReviews(bookId: BookId) = navController.navigate(ReviewsConfig(bookId.value))

internal fun AppNavigator.popBackStack() = goBack()

/** The share of ratings at each star, which the state names ratingStarsCount. */
internal val ReviewsState.ratingHistogram get() = ratingStarsCount

/**
 * The star icons that the rating bars read as images (app/provider/AppResources.java, out, holds
 * other resources under other names): the served filled star, and a placeholder for the half star,
 * one solid shape (the star's left half, half as wide as it is tall).
 */
object StarIcons {
    val starFilledIcon: ImageVector = Icons.Filled.Star
    val starHalfIcon: ImageVector = ImageVector.Builder("StarHalf", 12.dp, 24.dp, 12f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(12f, 2f); lineTo(9.19f, 8.63f); lineTo(2f, 9.24f); lineTo(7.46f, 13.97f)
            lineTo(5.82f, 21f); lineTo(12f, 17.27f); close()
        }
    }.build()
}

/**
 * starRatingBar in the form the write-review form calls it: its size, the rating and a change
 * handler on the form's 0-10 scale; the bar draws stars, so the rating is halved as the rating
 * section halves the user's own.
 */
@Composable
fun starRatingBar(size: Dp, rating: Double, onRatingChanged: (Double) -> Unit) =
    starRatingBar(rating = size, oneStarWidth = rating / 2.0, changeRating = { onRatingChanged(it.toDouble()) })
