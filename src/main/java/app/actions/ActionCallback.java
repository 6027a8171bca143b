/*
 * Zero-argument callback that changes a book's remaster setting through the owner view model's
 * data layer and then opens the player for the stored book id. Kind 0 enables the setting and any
 * other value disables it.
 */
package app.actions;

import bookmodels.BookId;

import app.book.ui.BookDetailsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.navigation.AppNavigator;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final BookDetailsViewModel owner;
    public final AppNavigator controller;
    public final BookId item;

    public ActionCallback(BookDetailsViewModel bookDetailsViewModel, AppNavigator appNavigator, BookId bookId, int i) {
        this.kind = i;
        this.owner = bookDetailsViewModel;
        this.controller = appNavigator;
        this.item = bookId;
    }

    @Override
    public final Object invoke() {
        // Both branches ask the RemasterManager to change the setting for owner.getBook() before
        // navigateToPlayer is called, so the request is always issued first. The id navigated to
        // comes from item, not from the view model.
        switch (this.kind) {
            case 0:
                BookDetailsViewModel bookDetailsViewModel = this.owner;
                bookDetailsViewModel.getDataLayer().getRemasterManager().enableRemaster(bookDetailsViewModel.getBook());
                this.controller.navigateToPlayer(this.item);
                return Unit.INSTANCE;
            default:
                BookDetailsViewModel bookDetailsViewModel2 = this.owner;
                bookDetailsViewModel2.getDataLayer().getRemasterManager().disableRemaster(bookDetailsViewModel2.getBook());
                this.controller.navigateToPlayer(this.item);
                return Unit.INSTANCE;
        }
    }
}
