package app.player;

import androidx.lifecycle.ViewModelKt;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import bookmodels.BookId;
*/

import kotlin.Unit;


import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

/**
 * Click action for ReaderViewModel. The mode chooses between reload, clearing state, launching a
 * playback effect, and refreshing playback.
 */
public final class ActionLambda implements Function0 {

    public final ReaderViewModel owner;

    public final int mode;

    public ActionLambda(ReaderViewModel owner, int mode) {

        this.mode = mode;

        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        switch (mode) {

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            case 0 -> {

                ReaderViewModel viewModel = owner;

                viewModel.resetUiState();

                app.fetch.ReaderViewModel dataLayer = viewModel.dataLayer;

                BookId bookId = viewModel.currentBookId;

                // Without a current book id, only the UI state reset happens and nothing is
                // reloaded.
                if (bookId != null) {

                    // Remaster data is cleared before reloading so the book loads without it.
                    dataLayer.remasterController.clear(bookId);

                    viewModel.loadBook(bookId, null);
                }
            }

*/
            case 1 -> {

                ReaderViewModel viewModel = owner;

                MutableStateFlow uiState = viewModel.uiState;

                Object value = uiState.getValue();

                // The mask 261887 tells copy which fields to keep from the current state; only the
                // fields outside the mask take the given values.
                PlayerScreenState copy = PlayerScreenState.copy((PlayerScreenState) value, null, null, null, false, false, false, false, 0.0F, false, null, 0, null, null, false, false, false, 0L, 261887);

                // This is a single update with no retry, unlike the compareAndSet loop in
                // ResetLambda.
                uiState.setValue(copy);
            }

            case 2 -> {

                ReaderViewModel viewModel = owner;

                // The coroutine is tied to the view model scope, so it is cancelled when the view
                // model is cleared.
                vp.f0_2.z(ViewModelKt.getViewModelScope(viewModel), null, new PlayerEffectCoroutine(viewModel, null, 2), 3);
            }

            default -> owner.refreshPlayback();

        }

        return Unit.INSTANCE;
    }

}
