package app.reviews.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.navigation.AppNavigator
import app.navigation.ReviewsConfig
import app.review.value
import app.reviews.ReviewsState
import bookmodels.BookId
import lazyvalue.LazyValue
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

// Names that ReviewScreensKt and the write-review form call under other names or forms than the
// classes give them.

/** The book's reviews at their route (ReviewsConfig), as the other routes are opened. */
internal fun AppNavigator.navigateToAllReviews(bookId: BookId) = navController.navigate(ReviewsConfig(bookId.value))

/**
 * Named after NavController's call, but it only delegates to goBack.
 */
internal fun AppNavigator.popBackStack() = goBack()

/** The share of ratings at each star, which the state names ratingStarsCount. */
internal val ReviewsState.ratingHistogram get() = ratingStarsCount

/**
 * Icon as the rating bars call it: with a drawable holder of app/provider/AppResources, drawn
 * through the drawable's painter.
 */
@Composable
fun Icon(imageVector: LazyValue, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(painterResource(imageVector.value as DrawableResource), contentDescription, modifier, tint)

/**
 * starRatingBar in the form the write-review form calls it: its size, the rating and a change
 * handler on the form's 0-10 scale; the bar draws stars, so the rating is halved as the rating
 * section halves the user's own.
 */
@Composable
fun starRatingBar(size: Dp, rating: Double, onRatingChanged: (Double) -> Unit) =
    starRatingBar(rating = size, oneStarWidth = rating / 2.0, changeRating = { onRatingChanged(it.toDouble()) })
