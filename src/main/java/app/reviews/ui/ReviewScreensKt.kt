/*
 * Draws the reviews area of a book screen from a `State<ReviewsState>`, covering the rating header
 * with its per-star bars, the "rate this book" row, a short list of reviews and a bottom sheet for
 * reporting a review. `ratingSection` collects the state from `ReviewsViewModel`; the other
 * sections read a `State<ReviewsState>` handed to them, so every `uiState.value` read recomposes
 * them when the state changes. Ratings are kept on a scale that is halved to get stars: 7.0
 * becomes 3.5 stars, and tapping the third star sends 6. `reviewItem` is the shared row used for
 * the user's own review and for others' reviews, and it owns the local flag that opens
 * `reportDialog`. Navigation always goes through the passed `AppNavigator`: back, all reviews, and
 * the rate-book screen.
 */
@file:JvmName("ReviewScreensKt")

package app.reviews.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.AppNavigator
import app.reviews.ReviewsState
import app.reviews.ReviewsViewModel
import app.provider.AppResources
import app.network.AppHelpers
import app.util.nameInitials
import app.ui.dialog.DialogComposables
import app.navigation.navigateToRateBook
import app.book.ui.ReviewData
import bookmodels.BookId

/**
 * Shows the user's own review first, then at most three reviews from the state, with a "See all
 * reviews" link only when the list holds more than three. When there are no reviews and no own
 * review text, it renders no title and no vertical padding, so the section takes up almost no
 * space.
 */
@Composable
fun reviewsSection(
    modifier: Modifier = Modifier,
    uiState: State<ReviewsState>,
    navController: AppNavigator
) {
    // Vertical padding is 12.dp only when there is something to show; otherwise it collapses to
    // 0.dp so an empty section leaves no gap.
    Column(
        modifier = modifier.padding(
            vertical = if (uiState.value.reviews.isNotEmpty() ||
                uiState.value.ownReviewText.isNotEmpty()
            ) 12.dp else 0.dp
        ),
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The empty branch leaves the row without a title when there is nothing to list. The
            // spacer and the optional link still follow it.
            if (uiState.value.reviews.isEmpty() &&
                uiState.value.ownReviewText.isEmpty()
            ) { }
            else {
                Text(
                    text = "Reviews",
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The link appears only when more than the three reviews shown below exist. With
            // exactly three, nothing is hidden, so there is no link.
            if (uiState.value.reviews.size > 3) {
                TextButton(
                    onClick = { navController.navigateToAllReviews(uiState.value.bookId) },
                ) {
                    Text(text = "See all reviews")
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Column {
            // The own review is keyed on its text, not its rating. A rating with no text does not
            // show here. It is built as a `ReviewData` with `verified = true`, and that flag is
            // passed on as `enabled` to the report sheet.
            if (uiState.value.ownReviewText.isNotEmpty()) {
                val username = uiState.value.userDisplayName
                val rating = uiState.value.ownRating
                reviewItem(
                    uiState = uiState,
                    review = ReviewData(
                        rating = rating,
                        username = username,
                        text = uiState.value.ownReviewText,
                        verified = true,
                    ),
                    navController = navController,
                )
            }

            // Only the first three reviews are drawn; the rest are reached through the "See all
            // reviews" link above.
            uiState.value.reviews.take(3).forEach { review ->
                reviewItem(
                    uiState = uiState,
                    review = review,
                    navController = navController
                )
            }
        }
    }
}

/**
 * Lets the user rate by tapping a star or by pressing the button. Both paths check
 * `userDisplayName` first: an empty name opens a log-in dialog instead of navigating to the
 * rate-book screen.
 */
@Composable
fun ratingSection(
    modifier: Modifier = Modifier,
    id: BookId,
    viewModel: ReviewsViewModel,
    navController: AppNavigator
) {
    // Collecting here ties recomposition to the view model's flow, so the stars and the button
    // label follow the saved rating.
    val uiState = viewModel.uiState.collectAsState()
    // A rating of 0.0 counts as not rated and labels the button "Write a review"; any positive
    // rating gives "Edit review".
    val hasRated = uiState.value.ownRating > 0.0
    // Kept with `remember` so the dialog stays open across recompositions until its dismiss
    // callback clears it.
    val isRatingVisible = remember { mutableStateOf(false) }

    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text("Rate this book", style = MaterialTheme.typography.titleLarge)

        Text("Tell the others what you think", color = MaterialTheme.colorScheme.secondary)

        Spacer(modifier = Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The stored rating is halved to a star count, e.g. 7.0 → 3.5 stars. A tap sends
            // `(index + 1) * 2`, so the third star navigates with 6.
            starRatingBar(
                oneStarWidth = uiState.value.ownRating / 2.0,
                changeRating = { newRating ->
                    // Rating is only possible for a logged-in user
                    if (uiState.value.userDisplayName.isEmpty()) {
                        isRatingVisible.value = true
                    } else {
                        navController.navigateToRateBook(id, newRating)
                    }
                },
            )
            Spacer(modifier = Modifier.weight(1f))
            // Unlike a star tap, the button passes the current `ownRating` unchanged, so the
            // rate-book screen opens with the existing value.
            Button(
                onClick = {
                    if (uiState.value.userDisplayName.isEmpty()) {
                        isRatingVisible.value = true
                    } else {
                        navController.navigateToRateBook(id, uiState.value.ownRating)
                    }
                },
                contentPadding = ButtonDefaults.ButtonWithIconContentPadding,
            ) {
                Text(if (hasRated) "Edit review" else "Write a review")
            }
        }
    }
    // The dialog is composed outside the `Column`, so it does not take part in the section's
    // layout. Its dismiss lambda resets the flag that showed it.
    if (isRatingVisible.value) {
        DialogComposables.showDismissDialog(
            { isRatingVisible.value = false },
            navController,
            "Log in through the settings menu in order to be able to rate.",
        )
    }
}

/**
 * One review row, showing an initials avatar, the name, a half-scale star histogram, an overflow
 * button and the review text. Each row keeps its own `remember`ed report flag, so opening the
 * sheet for one review does not affect the others.
 */
@Composable
fun reviewItem(
    modifier: Modifier = Modifier,
    uiState: State<ReviewsState>,
    review: ReviewData,
    navController: AppNavigator
) {
    val initials = nameInitials(review.username)
    // `expanded` is created per row but never read in this function.
    val expanded = remember { mutableStateOf(false) }
    val showReportDialog = remember { mutableStateOf(false) }
    val username = review.username
    val rating = review.rating
    // The review's rating is on the doubled scale, so 9.0 becomes 4.5 for `ratingHistogram`,
    // drawing four full stars and one half star.
    val starCount = rating.div(2.0)
    val text = review.text

    // This runs in the composable body, so it logs again on every recomposition of the row, not
    // once per review.
    AppHelpers.logInfo("REVIEW_ITEM", "$username Num of stars: $rating, After div: $starCount")
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
    ) {
        Column {
            Spacer(modifier = Modifier.height(4.dp))
            // Avatar with the reviewer's initials
            Surface(
                modifier = Modifier.size(32.dp),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(text = initials)
                }
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "$username \u00b7 ",
                    style = MaterialTheme.typography.bodyMedium,
                )
                ratingHistogram(starCount)
                Spacer(modifier = Modifier.weight(1f))
                // The overflow button only sets the row's flag. The sheet itself is always
                // composed below and decides from `openDialog` whether to appear.
                IconButton(
                    onClick = { showReportDialog.value = true },
                    modifier = Modifier.size(32.dp),
                ) {
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                }
            }

            Text(
                text = text,
                modifier = Modifier.padding(end = 8.dp),
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp),
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
    // `reportDialog` is called on every composition and shows nothing while `openDialog` is false.
    // The dismiss lambda clears the row's flag so the next tap can reopen the sheet.
    reportDialog(
        uiState = uiState,
        username = username,
        text = text,
        openDialog = showReportDialog.value,
        enabled = review.verified,
        navController = navController,
        onDismissRequest = { showReportDialog.value = false },
    )
}

/**
 * Builds a report template that holds the book id, reviewer name and review text between fixed
 * marker lines. It shows that template as plain text in a `ModalBottomSheet` while `openDialog` is
 * true. Dismissing the sheet calls `onDismissRequest`, which the caller uses to clear its flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun reportDialog(
    modifier: Modifier = Modifier,
    uiState: State<ReviewsState>,
    username: String,
    text: String,
    openDialog: Boolean,
    enabled: Boolean,
    navController: AppNavigator,
    onDismissRequest: () -> Unit
) {
    // `trimIndent` drops the blank first and last lines and the smallest common indent, leaving
    // the list items with two leading spaces. The values are put in before trimming, so a
    // multi-line review whose later lines start at column zero brings the common indent down to
    // zero. In that case no indentation is removed.
    val body = """
            <Enter reason for reporting here, thanks!>
            
            ### DO NOT MODIFY BELOW THIS LINE
              - Book: ${uiState.value.bookId}
              - Name: $username
              - Text: $text
            ### DO NOT MODIFY ABOVE THIS LINE
        """.trimIndent()
    val context: Context = LocalContext.current

    // The sheet exists only while `openDialog` is true. Hiding it is the caller's job, through
    // `onDismissRequest`.
    if (openDialog) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
        ) {
            Text(text = body)
        }
    }
}

/**
 * A full-width, rounded, tappable surface with a leading icon drawn from the `colorText` painter,
 * followed by the label. The whole surface is the click target, so taps on the icon, the text or
 * the padding all call `onClick`.
 */
@Composable
fun clickableText(
    text: String,
    colorText: Painter,
    color: Color? = null,
    onClick: () -> Unit
) {
    // A null `color` falls back to the theme's `onBackground`, so callers pass a color only to
    // override the icon tint.
    val iconColor = color ?: MaterialTheme.colorScheme.onBackground
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            },
        shape = CircleShape.copy(all = CornerSize(16.dp)),
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = colorText, contentDescription = null, tint = iconColor)
            Text(text = text)
        }
    }
}

/**
 * Summary header that shows the average rating and total count on the left, with five rows of
 * stars and fill bars for 5 down to 1 stars on the right. Each bar's fill comes straight from the
 * matching `ratingHistogram` field.
 */
@Composable
fun ratingsHeader(
    modifier: Modifier = Modifier,
    uiState: State<ReviewsState>
) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text("Ratings and reviews", style = MaterialTheme.typography.titleLarge)
        Spacer(modifier = Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // A missing average shows as "0.0". Otherwise the raw `Double` string is shown,
                // e.g. 4.25 as "4.25", with no rounding applied here.
                Text(
                    text = (uiState.value.bookAverageRating ?: 0.0).toString(),
                    fontSize = 40.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineLarge,
                )
                val ratingCount = uiState.value.numberOfRatings
                // Only counts above one get the "s", e.g. 1 → "1 Rating" and 12 → "12 Ratings".
                Text(
                    text = "$ratingCount Rating" + (if (ratingCount > 1) "s" else ""),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(modifier = Modifier.width(24.dp))
            // Rows go from five stars down to one, each passing its star count and its share from
            // the histogram.
            Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                ratingStars(5, uiState.value.ratingHistogram.fiveStars)
                ratingStars(4, uiState.value.ratingHistogram.fourStars)
                ratingStars(3, uiState.value.ratingHistogram.threeStars)
                ratingStars(2, uiState.value.ratingHistogram.twoStars)
                ratingStars(1, uiState.value.ratingHistogram.oneStar)
            }
        }
    }
}

/**
 * One histogram row: five small stars with the last `num` of them highlighted, followed by a bar
 * whose filled part covers the `rating` share of the row's remaining width.
 */
@Composable
fun ratingStars(num: Int, rating: Float) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Stars are highlighted from the right: with `num` = 3 the indexes 2, 3 and 4 are
        // `primary`, while indexes 0 and 1 take the background color and blend in. This keeps each
        // row's stars right-aligned.
        repeat(5) { index ->
            Icon(
                imageVector = AppResources.starFilledIcon,
                contentDescription = "Star Filled Icon",
                modifier = Modifier.size(8.dp),
                tint = if (index >= 5 - num) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.background
                },
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        Spacer(modifier = Modifier.width(8.dp))
        // Bar showing the share of ratings with this star count
        Surface(
            modifier = Modifier
                .height(3.5.dp)
                .fillMaxWidth(),
            shape = CircleShape.copy(all = CornerSize(40.dp)),
            color = MaterialTheme.colorScheme.inverseOnSurface,
        ) {
            // `fillMaxWidth(rating)` treats `rating` as a fraction of the track, so 0.4 fills 40
            // percent. Values are expected between 0 and 1.
            Box(
                modifier = Modifier
                    .fillMaxWidth(rating)
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.primary)
            )
        }
    }
}

/**
 * Top bar with a centered title and a back arrow that pops the navigator's back stack. The
 * `subtitle` slot is passed as an empty lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun topBar(
    title: String,
    navController: AppNavigator
) {
    TopAppBar(
        title = { Text(text = title) },
        subtitle = {},
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        titleHorizontalAlignment = Alignment.CenterHorizontally,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
    )
}

/**
 * Draws five read-only stars of size `height` for a star count `value`. Whole stars below `value`
 * are filled, a star that `value` falls strictly inside is drawn half-filled, and the rest are
 * light gray.
 */
@Composable
fun ratingHistogram(value: Double, height: Dp = 10.dp) {
    val halfWidth = height / 2
    Row {
        for (i in 0 until 5) {
            Box {
                val filledColor = MaterialTheme.colorScheme.onSurface
                var emptyColor = Color.LightGray
                // Any fraction counts as a half star: 2.3 and 2.8 both draw two full stars, a half
                // star at index 2 and two gray ones. The right half is the left-half icon mirrored
                // with `scaleX = -1f` and tinted empty.
                if (value > i && value < i + 1) {
                    // Half star: left half filled, mirrored right half empty
                    Row {
                        Icon(
                            imageVector = AppResources.starLeftHalfFilledIcon,
                            contentDescription = null,
                            modifier = Modifier.width(halfWidth).height(height),
                            tint = filledColor,
                        )
                        Icon(
                            imageVector = AppResources.starLeftHalfFilledIcon,
                            contentDescription = null,
                            modifier = Modifier
                                .width(halfWidth)
                                .height(height)
                                .graphicsLayer(scaleX = -1f),
                            tint = emptyColor,
                        )
                    }
                } else {
                    // On exact whole numbers the strict comparisons above fail, so 2.0 fills
                    // indexes 0 and 1 (2 > i) and leaves index 2 onward gray.
                    if (value > i) {
                        emptyColor = filledColor
                    }
                    Icon(
                        imageVector = AppResources.starFilledIcon,
                        contentDescription = null,
                        modifier = Modifier.size(height),
                        tint = emptyColor,
                    )
                }
            }
            Spacer(modifier = Modifier.width(3.dp))
        }
    }
}

/**
 * Interactive five-star row where `rating` is the size of each star and `oneStarWidth` is the star
 * count to display. It uses the same fill rules as `ratingHistogram`: filled below the count, half
 * inside it, empty from it on. A tap on star `i` reports `(i + 1) * 2` through `changeRating`.
 */
@Composable
fun starRatingBar(
    modifier: Modifier = Modifier,
    rating: Dp = 24.dp,
    oneStarWidth: Double,
    changeRating: (Int) -> Unit,
) {
    val halfWidth = rating / 2
    Row(modifier = modifier) {
        for (i in 0 until 5) {
            // Each star gets its own remembered interaction source, with `indication = null`, so
            // taps show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // The result is doubled back to the stored scale, so the reported values are
                    // 2, 4, 6, 8 and 10. Half values cannot be chosen by tapping.
                    changeRating((i + 1) * 2)
                },
            ) {
                var filledColor = MaterialTheme.colorScheme.primary
                val emptyColor = MaterialTheme.colorScheme.surfaceContainerHighest
                // A count strictly between `i` and `i + 1` draws a half star, e.g. 3.5 makes index
                // 3 half-filled.
                if (oneStarWidth > i && oneStarWidth < i + 1) {
                    // Half star: left half filled, mirrored right half empty
                    Row {
                        Icon(
                            imageVector = AppResources.starLeftHalfFilledIcon,
                            contentDescription = "Star Filled Icon",
                            modifier = Modifier.width(halfWidth).height(rating),
                            tint = filledColor,
                        )
                        Icon(
                            imageVector = AppResources.starLeftHalfFilledIcon,
                            contentDescription = "Star Filled Icon",
                            modifier = Modifier
                                .width(halfWidth)
                                .height(rating)
                                .graphicsLayer(scaleX = -1f),
                            tint = emptyColor,
                        )
                    }
                } else {
                    // This is the complement of `oneStarWidth > i` for the non-half case, so with
                    // 3.0 the indexes 0 to 2 stay `primary` and indexes 3 and 4 switch to the
                    // empty color.
                    if (oneStarWidth <= i) {
                        filledColor = emptyColor
                    }
                    Icon(
                        imageVector = AppResources.starFilledIcon,
                        contentDescription = "Star Filled Icon",
                        modifier = Modifier.size(rating),
                        tint = filledColor,
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
