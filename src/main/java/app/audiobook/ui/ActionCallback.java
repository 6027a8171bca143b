/*
 * Turns a callback and a BookId into a no-argument function: invoking it passes the stored id to
 * the callback once and returns Unit. The switch runs the same call for kind 0, kind 1 and every
 * other value, so kind never changes the result.
 */
package app.audiobook.ui;

import bookmodels.BookId;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final BookId value;

    public ActionCallback(Function1 function1, BookId entityId, int i2) {
        this.kind = i2;
        this.callback = function1;
        this.value = entityId;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        Unit unit = Unit.INSTANCE;
        BookId bookId = this.value;
        Function1 function1 = this.callback;
        switch (i2) {
            case 0:
                function1.invoke(bookId);
                return unit;
            case 1:
                function1.invoke(bookId);
                return unit;
            default:
                function1.invoke(bookId);
                return unit;
        }
    }
}
