/*
 * Two-argument callback that takes a composer and an Integer and re-renders the purchase section
 * of the book detail screen with arguments captured at construction. Whatever kind holds, invoke
 * makes the same PurchaseSection call, using the stored sizeFlags OR'd with 1 and passed through
 * updateChangedFlags as the changed mask.
 */
package app.actions;

import bookmodels.BookId;

import app.book.ui.BookDetailsViewModel;

import core.Unit;

import app.navigation.AppNavigator;

import runtime.Composer;
import runtime.ComposerHelpers;

import functions.Function2;

public final class ComposeCallback implements Function2 {
    public final int kind;
    public final BookDetailsViewModel owner;
    public final BookId item;
    public final int flags;
    public final AppNavigator controller;
    public final float scale;
    public final int sizeFlags;

    public ComposeCallback(BookDetailsViewModel bookDetailsViewModel, BookId bookId, int i, AppNavigator appNavigator, float f, int i2, int i3) {
        this.kind = i3;
        this.owner = bookDetailsViewModel;
        this.item = bookId;
        this.flags = i;
        this.controller = appNavigator;
        this.scale = f;
        this.sizeFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Only the cast on the second argument matters: a non-Integer throws
                // ClassCastException and null throws NullPointerException, and the value itself is
                // ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: sizeFlags 6 becomes 7 before updateChangedFlags. The separate flags
                // field is forwarded as a plain argument.
                int changedFlags = ComposerHelpers.updateChangedFlags(this.sizeFlags | 1);
                BookDetailScreenKt.PurchaseSection(this.owner, this.item, this.flags, this.controller, this.scale, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposerHelpers.updateChangedFlags(this.sizeFlags | 1);
                BookDetailScreenKt.PurchaseSection(this.owner, this.item, this.flags, this.controller, this.scale, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
