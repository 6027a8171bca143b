/*
 * Zero-argument action bound to a BookDetailsViewModel, with its effect chosen by kind. Kind 1
 * launches a BookLoader on the scope obtained from r0_2.g(owner), using DefaultScheduler.io. Any
 * kind other than 0 and 1 builds share text from the current cover state's title and author plus
 * the book id, then hands it to the activity-level share helper.
 */
package app.actions;

import androidx.lifecycle.r0_2;

import bookmodels.BookId;
import bookmodels.BookIdId;

import app.book.ui.BookCoverState;
import app.book.ui.BookDetailsViewModel;
import bookdetails.BookLoader;

import kotlin.Unit;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import scheduling.DefaultScheduler;
import scheduling.IoScheduler;

import kotlinx.coroutines.CoroutineScope;

import app.audiobook.ui2.AudiobookComposablesKt;

public final class LifecycleCallback implements Function0 {
    public final int kind;
    public final BookDetailsViewModel owner;

    public LifecycleCallback(BookDetailsViewModel bookDetailsViewModel, int i) {
        this.kind = i;
        this.owner = bookDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit ok = Unit.INSTANCE;
        BookDetailsViewModel bookDetailsViewModel = this.owner;
        switch (i) {
            case 0:
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                BookId bookId = bookDetailsViewModel.book;
                // Only BookIdId values are tracked; other ids do nothing.
                if (bookId instanceof BookIdId) {
                    bookDetailsViewModel.stateHolder.tracker.track((BookIdId) bookId);
                }
*/
                return ok;
            case 1:
                // getClass() acts as a null check: a null owner throws NullPointerException here,
                // before any scope is requested.
                bookDetailsViewModel.getClass();
                CoroutineScope scope = r0_2.g(bookDetailsViewModel);
                IoScheduler io = DispatcherHolder.io;
                // The loader runs asynchronously, so invoke returns Unit at once without waiting
                // for it.
                CoroutineBuilders.launch(scope, DefaultScheduler.io, new BookLoader(bookDetailsViewModel, null, 0), 2);
                return ok;
            default:
                MutableStateFlow state = bookDetailsViewModel.getState();
                // Title and author are read from the state flow's value at click time, and the id
                // comes from getBook().getId() as a string.
                String shareText = AudiobookComposablesKt.buildShareText(((BookCoverState) state.getValue()).getTitle(), ((BookCoverState) state.getValue()).getAuthor(), bookDetailsViewModel.getBook().getId().toString());
                bookDetailsViewModel.getActivityLevelDataLayer().getAndroidHelper().share(shareText);
                return ok;
        }
    }
}
