/*
 * Runs one of two coroutine bodies against a BookDetailsViewModel, chosen by kind. Kind 0 loads
 * the view model's book through the data layer's book loader, but only when the book is a
 * BookIdId. Any other kind writes the user repository's display name, or "User" when it is empty,
 * into the view model's MutableStateFlow. create copies kind and the view model into a fresh
 * instance, and invoke builds one through create and runs its invokeSuspend once. Both branches
 * return Unit.
 */
package app.book.ui;

import bookmodels.BookId;
import bookmodels.BookIdId;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qm.i_2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

public final class NameCoroutine extends i_2 implements Function2<Object, Object, Object> {

    public final int kind;

    public final BookDetailsViewModel owner;

    public NameCoroutine(BookDetailsViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Kind 0 keeps kind 0 and every other value becomes 1, so the body that invokeSuspend
        // picks is preserved for kinds 0 and 1.
        switch (kind) {
            case 0:
                return new NameCoroutine(owner, continuation, 0);
        }
        return new NameCoroutine(owner, continuation, 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The result of invokeSuspend is discarded and Unit is returned in its place, so
                // callers never see the suspension marker from this path.
                NameCoroutine coroutine = (NameCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
        }
        NameCoroutine coroutine2 = (NameCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        coroutine2.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = kind;
        Unit unit = Unit.INSTANCE;
        BookDetailsViewModel viewModel = owner;
        switch (mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ie.b_2.U(obj);
                BookId type = viewModel.getBook();
                // An id that is not a BookIdId triggers no load, and the method still returns
                // Unit.
                if (type instanceof BookIdId) {
                    BookDetailsJoinsKt.load(BookDetailsJoinsKt.getBookLoader(viewModel.getDataLayer()), (BookIdId) type);
                }
                return unit;
        }
        CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ie.b_2.U(obj);
        MutableStateFlow stateFlow = viewModel.getState();
        String lowerCase = viewModel.getUserRepository().getDisplayName();
        // retry the compare-and-set until the user name is written into the current state
        if (lowerCase.length() > 0) {
            while (true) {
                Object objValue = stateFlow.getValue();
                BookCoverState state = (BookCoverState) objValue;
                BookCoverState updated = BookDetailsJoinsKt.withUserDisplayName(state, lowerCase);
                // compareAndSet fails when another writer replaced the value after getValue, so
                // the loop re-reads and rebuilds from the newer state instead of overwriting that
                // change.
                if (stateFlow.compareAndSet(objValue, updated)) {
                    break;
                }
            }
        } else {
            while (true) {
                Object objValue = stateFlow.getValue();
                BookCoverState state = (BookCoverState) objValue;
                BookCoverState updated = BookDetailsJoinsKt.withUserDisplayName(state, "User");
                if (stateFlow.compareAndSet(objValue, updated)) {
                    break;
                }
            }
        }
        return unit;
    }
}
