/*
 * Click handler for the three full-width buttons of the rating prompt: it writes all three shared
 * flags and only then runs onAction, so the callback sees the new values. Kinds 0 and 1 leave only
 * feedbackState true, any other kind also sets enjoyingState true, and rateState ends false in
 * every kind.
 */
package app.audiobook.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Updates the three rating dialog flags before running the chosen action.
public final class StateAction implements Function0 {
    public final int kind;
    public final MutableState enjoyingState;
    public final MutableState feedbackState;
    public final MutableState rateState;
    public final Function0 onAction;

    public StateAction(MutableState enjoyingState, MutableState feedbackState, MutableState rateState, Function0 onAction, int kind) {
        this.kind = kind;
        this.enjoyingState = enjoyingState;
        this.feedbackState = feedbackState;
        this.rateState = rateState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.enjoyingState.setValue(false);
                this.feedbackState.setValue(true);
                this.rateState.setValue(false);
                // If onAction throws, the three flags have already been written and stay changed.
                this.onAction.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.enjoyingState.setValue(false);
                this.feedbackState.setValue(true);
                this.rateState.setValue(false);
                this.onAction.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // For example, with all three flags false beforehand, kind 2 leaves enjoying true,
                // feedback true and rate false, whereas kind 0 or 1 leaves only feedback true.
                this.enjoyingState.setValue(true);
                this.feedbackState.setValue(true);
                this.rateState.setValue(false);
                this.onAction.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
