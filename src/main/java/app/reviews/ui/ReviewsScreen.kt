package app.reviews.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation.AppNavigator
import app.review.WriteReviewSheetContent
import app.review.WriteReviewViewModel

/**
 * The write-review screen at its WriteReviewConfig route (app/audiobook/ui/ComposeLambda2 kind 4;
 * its decompiled form, another version, is app/review/ScreenStyles' writeReviewScreen): the form in
 * a bottom sheet that opens fully, its fields seeded once from the state; leaving the form, or the
 * sheet closed, goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WriteReviewScreen(modifier: Modifier?, viewModel: WriteReviewViewModel, navController: AppNavigator) {
    val state = viewModel.uiState.collectAsState()
    val selectedRating = remember { mutableStateOf(state.value.currentRatingScore) }
    val sheetVisible = remember { mutableStateOf(true) }
    val title = remember { mutableStateOf(state.value.title) }
    val reviewText = remember { mutableStateOf(state.value.ownReviewText) }
    if (sheetVisible.value) {
        ModalBottomSheet({ sheetVisible.value = false }, modifier ?: Modifier, rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            WriteReviewSheetContent(selectedRating, viewModel, { navController.goBack() }, sheetVisible, title, reviewText, state)
        }
    } else {
        LaunchedEffect(Unit) { navController.goBack() }
    }
}
