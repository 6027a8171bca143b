/*
 * Click handler that decides whether a book action may run. A REGULAR book runs the action at
 * once. Any other type runs it only when b_2.O accepts the session's active value, which is read
 * from the visible state at click time. Otherwise the handler only sets the enabled state to true.
 * ItemListContent builds one of these per row and remembers it.
 */
package app.audiobook.ui;

import android.support.v4.media.session.b_2;

import app.ui.ModelRequest;

import bookmodels.BookId;

import cymeria.models.BookType;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionGuard implements Function0 {
    public final BookType state;
    public final Function1 onAction;
    public final BookId item;
    public final MutableState visible;
    public final MutableState enabled;

    public ActionGuard(BookType type, Function1 function1, BookId entityId, MutableState composeStateHolder, MutableState composeStateHolder2) {
        this.state = type;
        this.onAction = function1;
        this.item = entityId;
        this.visible = composeStateHolder;
        this.enabled = composeStateHolder2;
    }

    @Override
    public final Object invoke() {
        BookType type = this.state;
        BookType regular = BookType.REGULAR;
        BookId bookId = this.item;
        Function1 onAction = this.onAction;
        // Identity comparison is enough because BookType is an enum; ItemListContent relies on its
        // ordinal.
        if (type == regular) {
            onAction.invoke(bookId);
        } else if (b_2.O(((ModelRequest) this.visible.getValue()).sessionState.active)) {
            onAction.invoke(bookId);
        } else {
            // When the action is blocked, setting this flag is the only effect; the action is
            // dropped, not deferred.
            this.enabled.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
