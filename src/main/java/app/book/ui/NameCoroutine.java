package app.book.ui;

import bookmodels.BookId;
import bookmodels.BookIdId;

import km.e0_2;

import om.d_2;

import pm.a_2;

import qm.i_2;

import vp.d0_2;

import yp.b1_2;

import zm.n_2;

/**
 * Kind 0 starts a book load; kind 1 writes the display name into the screen state.
 */
public final class NameCoroutine extends i_2 implements n_2 {

    public final int kind;

    public final BookDetailsViewModel owner;

    public NameCoroutine(BookDetailsViewModel viewModel, d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Each new instance keeps the kind, so a restarted coroutine does the same job.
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
                NameCoroutine coroutine = (NameCoroutine) create((d0_2) obj, (d_2) obj2);
                e0_2 unit = e0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
        }
        NameCoroutine coroutine2 = (NameCoroutine) create((d0_2) obj, (d_2) obj2);
        e0_2 unit2 = e0_2.a;
        coroutine2.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = kind;
        e0_2 unit = e0_2.a;
        BookDetailsViewModel viewModel = owner;
        switch (mode) {
            case 0:
                a_2 suspended = a_2.COROUTINE_SUSPENDED;
                ie.b_2.U(obj);
                BookId type = viewModel.book;
                // Only a BookIdId can be loaded; other BookId kinds are left alone.
                if (type instanceof BookIdId) {
                    viewModel.dataLayer.bookLoader.load((BookIdId) type);
                }
                return unit;
        }
        a_2 suspended2 = a_2.COROUTINE_SUSPENDED;
        ie.b_2.U(obj);
        b1_2 stateFlow = viewModel.state;
        String lowerCase = viewModel.userSession.displayName();
        // retry the compare-and-set until the user name is written into the current state
        if (lowerCase.length() > 0) {
            // Compare-and-set loop: a concurrent update makes i fail, so the copy is rebuilt from
            // the fresh value and retried.
            while (true) {
                Object objValue = stateFlow.getValue();
                BookCoverState state = (BookCoverState) objValue;
                // The trailing masks tell copy which arguments are defaults, so only the name
                // field changes.
                BookCoverState updated = BookCoverState.copy(state, null, null, lowerCase, false, false, null, null, null, null, null, 0L, false, null, null, null, null, null, null, null, false, 0, null, null, false, 0, 0, false, false, false, false, null, null, null, null, null, null, null, -9, 511);
                if (stateFlow.i(objValue, updated)) {
                    break;
                }
            }
        } else {
            while (true) {
                Object objValue = stateFlow.getValue();
                BookCoverState state = (BookCoverState) objValue;
                BookCoverState updated = BookCoverState.copy(state, null, null, "User", false, false, null, null, null, null, null, 0L, false, null, null, null, null, null, null, null, false, 0, null, null, false, 0, 0, false, false, false, false, null, null, null, null, null, null, null, -9, 511);
                if (stateFlow.i(objValue, updated)) {
                    break;
                }
            }
        }
        return unit;
    }
}
