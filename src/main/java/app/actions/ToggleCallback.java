/*
 * Click handler that chooses between a remaster dialog and the player. If enabled is true, it only
 * sets visibleState to true. Otherwise, for a premium user according to the BookCoverState in
 * enabledState, the first click on a book records the HAS_SHOWN_REMASTERED_DIALOG_FOR_FREE_USER
 * flag for that book id and sets shownState to true, and later clicks open the player. Non-premium
 * users go straight to the player.
 */
package app.actions;

import bookmodels.BookId;

import app.book.ui.BookCoverState;
import app.book.ui.BookDetailsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.navigation.AppNavigator;

import app.coroutine.BookFlag;

import app.fetch.ReaderViewModel;

import androidx.compose.runtime.MutableState;

import app.measurement.RemasterManager;

import app.account.UserRepository;

public final class ToggleCallback implements Function0 {
    public final boolean enabled;
    public final MutableState enabledState;
    public final BookDetailsViewModel owner;
    public final MutableState shownState;
    public final AppNavigator controller;
    public final BookId item;
    public final MutableState visibleState;

    public ToggleCallback(boolean z, MutableState coverState, BookDetailsViewModel bookDetailsViewModel, MutableState shownState, AppNavigator appNavigator, BookId bookId, MutableState visibleState) {
        this.enabled = z;
        this.enabledState = coverState;
        this.owner = bookDetailsViewModel;
        this.shownState = shownState;
        this.controller = appNavigator;
        this.item = bookId;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.visibleState.setValue(Boolean.TRUE);
        } else if (((BookCoverState) this.enabledState.getValue()).isPremiumUser()) {
            BookDetailsViewModel bookDetailsViewModel = this.owner;
            ReaderViewModel readerViewModel = bookDetailsViewModel.getDataLayer();
            BookId bookId = bookDetailsViewModel.getBook();
            // The flag is keyed by the book id string, so the check and the write below must use
            // the same key. preferences is cast to UserRepository, and any other type would throw
            // ClassCastException.
            if (!((UserRepository) readerViewModel.getRemasterManager().preferences).isBookFlagSet(BookFlag.HAS_SHOWN_REMASTERED_DIALOG_FOR_FREE_USER, bookId.getId().toString())) {
                // The flag is written before shownState is raised, so a second click on the same
                // book navigates instead of showing the state again.
                RemasterManager tracker = bookDetailsViewModel.getDataLayer().getRemasterManager();
                ((UserRepository) tracker.preferences).setBookFlag(BookFlag.HAS_SHOWN_REMASTERED_DIALOG_FOR_FREE_USER, bookId.getId().toString(), true);
                this.shownState.setValue(Boolean.TRUE);
            } else {
                this.controller.navigateToPlayer(this.item);
            }
        } else {
            this.controller.navigateToPlayer(this.item);
        }
        return Unit.INSTANCE;
    }
}
