/*
 * Two-argument lambda with two behaviors fixed at construction. Mode 0 treats its arguments as a
 * composer and change flags and calls LoadingIndicator for the view model again. The other mode
 * takes two strings and writes the second as the title into a copy of the view model's
 * PlayerScreenState. That write retries with compareAndSet until it succeeds.
 */
package app.player;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import q1.ComposerHelpers;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

public final class ResetLambda implements Function2 {

    public final ReaderViewModel owner;

    public final int mode;

    /**
     * The one-argument form selects mode 1, which reaches the state-update branch.
     */
    public ResetLambda(ReaderViewModel owner) {

        this.mode = 1;

        this.owner = owner;
    }

    /**
     * This form selects mode 0, the LoadingIndicator branch.
     */
    public ResetLambda(ReaderViewModel owner, int mode) {

        this.mode = 0;

        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        switch (mode) {

            case 0 -> {

                Composer composer = (Composer) o1;

                ((Integer) o2).getClass();

                int changedFlags = ComposerHelpers.updateChangedFlags(1);

                PlayerScreenKt.LoadingIndicator(owner, composer, changedFlags);

                return Unit.INSTANCE;
            }

            default -> {

                String key = (String) o1;

                String title = (String) o2;

                ReaderViewModel viewModel = owner;

                MutableStateFlow uiState = viewModel.uiState;

                // The read, copy and compareAndSet steps repeat until no other writer changed
                // uiState in between. A failed compare throws away the copy and rebuilds it from
                // the newer value, so a concurrent update is not overwritten.
                while (true) {

                    Object value = uiState.getValue();

                    Object value2 = PlayerScreenState.copy((PlayerScreenState) value, null, null, null, false, false, false, false, 0.0F, true, title, 0, null, null, false, false, false, 0L, 261375);

                    if (uiState.compareAndSet(value, value2)) {

                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
