// The reviews screen under the name that app/navigation2/NavScreenContent's else kind calls it by
// (ReviewsScreen(modifier, viewModel, padding, navigator, composer, changed)): AppUtils' screenContent.
package app.reviews.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.analytics.AppUtils
import app.navigation.AppNavigator
import app.reviews.ReviewsViewModel

/**
 * Passes all six arguments on, in the same order, to AppUtils.screenContent and returns its
 * result; the composer and changed bits are the caller's, so it must be called from composition.
 */
fun ReviewsScreen(modifier: Modifier?, viewModel: ReviewsViewModel, padding: PaddingValues, navigator: AppNavigator, composer: Composer, changed: Int) =
    AppUtils.screenContent(modifier, viewModel, padding, navigator, composer, changed)
