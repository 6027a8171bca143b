/*
 * Runs one of three reader view-model actions, with kind choosing the branch and deciding how the
 * shared page state is read. Kind 0 closes the view model when the state holds false. Kind 1
 * refreshes and, unless playback is loading, launches a reader coroutine whose code depends on
 * whether it is playing. Any other kind handles the remastered dialog. A free user on a remastered
 * item who has not yet seen it gets a persisted flag and a copied UI state. Everyone else gets
 * resetDialog followed by refresh.
 */
package app.dictionary.ui;

import app.coroutine.FlagKey;

import app.measurement.FlagStore;

import q1.q2_2;
import q1.v0_2;

import app.account.Preferences;

import yp.b1_2;

public final class PremiumDialogAction implements zm.a_2 {
    public final int kind;
    /**
     * Must hold a Boolean for kind 0, an app.player.PlaybackState for kind 1 and a
     * DictionaryUiState otherwise, or the casts in invoke throw.
     */
    public final v0_2 page;
    public final app.reader.ReaderViewModel viewModel;

    public PremiumDialogAction(int kind, app.reader.ReaderViewModel viewModel, v0_2 page) {
        this.kind = kind;
        this.page = page;
        this.viewModel = viewModel;
    }

    /**
     * Fixes kind at 1, the playback branch.
     */
    public PremiumDialogAction(app.reader.ReaderViewModel viewModel, v0_2 page) {
        kind = 1;
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A true value leaves the view model open; only false closes it.
                if (!(Boolean) this.page.getValue()) {
                    this.viewModel.close();
                }
                return km.e0_2.a;
            case 1:
                {
                    app.reader.ReaderViewModel viewModel = this.viewModel;
                    viewModel.refresh();
                    q2_2 state = this.page;
                    // While loading, nothing happens beyond the refresh already done.
                    if (!((app.player.PlaybackState) state.getValue()).isLoading) {
                        if (((app.player.PlaybackState) state.getValue()).isPlaying) {
                            // Both launches differ only in the code given to
                            // ReaderActionCoroutine: 7 while playing, 8 otherwise.
                            vp.f0_2.z(androidx.lifecycle.r0_2.g(viewModel), null, new app.reader.ReaderActionCoroutine(viewModel, null, 7), 3);
                        } else {
                            vp.f0_2.z(androidx.lifecycle.r0_2.g(viewModel), null, new app.reader.ReaderActionCoroutine(viewModel, null, 8), 3);
                        }
                    }
                    return km.e0_2.a;
                }
            default:
                {
                    q2_2 state = this.page;
                    boolean isRemastered = ((DictionaryUiState) state.getValue()).isRemastered;
                    app.reader.ReaderViewModel viewModel = this.viewModel;
                    // Premium users and non-remastered items both go straight to the
                    // reset-and-refresh branch at the bottom.
                    if (isRemastered && !((DictionaryUiState) state.getValue()).isPremium) {
                        app.fetch.Services services = viewModel.services;
                        bookmodels.Account account = viewModel.account;
                        // The check is per account, so each account can reach the dialog branch
                        // once.
                        if (!services.flagStore.hasShownRemasteredDialog(account)) {
                            // The flag is stored before the UI state changes, so a later call for
                            // the same account takes the reset-and-refresh path.
                            FlagStore flagStore = viewModel.services.flagStore;
                            ((Preferences) flagStore.preferences).putBoolean(FlagKey.HAS_SHOWN_REMASTERED_DIALOG_FOR_FREE_USER, account.getId(), true);
                            // The copy is rebuilt from the value just read on each pass, keeping
                            // other fields from the latest state.
                            b1_2 uiState = viewModel.uiState;
                            Object value;
                            // retry until the state is swapped for a copy with the dialog shown
                            while (!uiState.i(value = uiState.getValue(),
                                    DictionaryUiState.copy$default((DictionaryUiState) value, null, null, 0, 0, null, 0, 0, false, false, null, null, null,
                                    false, null, 0, null, null, 0, false, false, true, false, 0.0F, false, 0L, 0, false,
                                    null, null, null, null, null, -12582913, 15))) {}
                        } else {
                            // Reached when the dialog was already shown to this account.
                            viewModel.resetDialog();
                            viewModel.refresh();
                        }
                    } else {
                        // Order matters only in that resetDialog runs before refresh, the same as
                        // in the branch above.
                        viewModel.resetDialog();
                        viewModel.refresh();
                    }
                    return km.e0_2.a;
                }
        }
    }
}
