/*
 * Callback that runs the dismiss handler and then calls a(false) on the sheet state, returning
 * Unit.
 */
package app.ui3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ui2.s0_2;

public final class DismissAction implements Function0 {

    public final int kind;
    public final Function0 onDismiss;
    public final s0_2 sheetState;

    @Override
    public Object invoke() {
        int i = this.kind;
        Object obj = Unit.INSTANCE;
        // Every kind value, whether 0, 1 or any other, takes the same two steps in the same order:
        // onDismiss first, then sheetState.a(false).
        switch (i) {
            case 0:
                this.onDismiss.invoke();
                this.sheetState.a(false);
                return obj;
            case 1:
                this.onDismiss.invoke();
                this.sheetState.a(false);
                return obj;
            default:
                this.onDismiss.invoke();
                this.sheetState.a(false);
                return obj;
        }
    }

    public DismissAction(Function0 function0, s0_2 sheetState, int i) {
        this.kind = i;
        this.onDismiss = function0;
        this.sheetState = sheetState;
    }
}
