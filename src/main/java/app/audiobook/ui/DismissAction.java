/*
 * Sets the stored MutableState to false and runs the stored action, returning Unit.INSTANCE. Kinds
 * 0, 1, 2, 3 and 7 clear the state first; kinds 4, 5, 6, 8 and every other value run the action
 * first. The two constructors differ only in argument order and fill the same fields.
 */
package app.audiobook.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Clears a state flag and runs an action; kind decides which happens first.
public final class DismissAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Function0 action;

    public DismissAction(MutableState state, Function0 action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    public DismissAction(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Because the flag is cleared first, anything the action reads from state already
                // sees false; if the action throws, the flag stays cleared.
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                // Here the flag is cleared only after the action returns, so the action still sees
                // the earlier value, and if the action throws, the flag is left unchanged.
                this.action.invoke();
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 5: {
                this.action.invoke();
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 6: {
                this.action.invoke();
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 7: {
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                this.action.invoke();
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            // Any kind not listed, including negatives, takes this action-first order.
            default: {
                this.action.invoke();
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
