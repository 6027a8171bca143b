// The write-review form under the name that app/audiobook/ui/ComposeLambda2 kind 4 calls it by
// (ReviewScreensKt.WriteReviewScreen, ReviewScreensKt imported there as ScreenStyles).
package app.review

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator

/**
 * Extension on ScreenStyles that forwards all five arguments unchanged to writeReviewScreen; the
 * suppression allows the capitalised composable-style name.
 */
@Suppress("FunctionName")
fun ScreenStyles.WriteReviewScreen(modifier: Modifier?, viewModel: WriteReviewViewModel, navController: AppNavigator, composer: Composer, changed: Int) =
    writeReviewScreen(modifier, viewModel, navController, composer, changed)
