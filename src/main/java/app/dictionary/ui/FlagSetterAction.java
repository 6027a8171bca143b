/*
 * Wraps one of three no-argument actions, with kind choosing how receiver, argument and isSelected
 * are used. Kind 0 sets a boolean state to true when selected and otherwise runs a stored action.
 * Kind 1 writes the inverse of isSelected into a map under a part-of-speech key. Any other kind
 * asks a navigator to switch tabs. Every branch returns kotlin.Unit.INSTANCE.
 */
package app.dictionary.ui;

import androidx.compose.runtime.MutableState;

import app.account.PartOfSpeech;

public final class FlagSetterAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    /**
     * Its meaning depends on kind: a branch switch for kind 0, the inverted map value for kind 1,
     * and the second argument to navigateToTab otherwise.
     */
    public final boolean isSelected;

    public FlagSetterAction(int kind, Object receiver, Object argument, boolean isSelected) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.isSelected = isSelected;
    }

    /**
     * Fixes kind at 0 and stores action as receiver and state as argument, the order case 0 casts
     * them back in.
     */
    public FlagSetterAction(boolean isSelected, kotlin.jvm.functions.Function0 action, MutableState state) {
        kind = 0;
        this.isSelected = isSelected;
        this.receiver = action;
        this.argument = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.receiver;
                    MutableState state = (MutableState) this.argument;
                    // Only one side effect happens per call: when selected, action is not run.
                    if (isSelected) {
                        state.setValue(Boolean.TRUE);
                    } else {
                        action.invoke();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Writes !isSelected, so an action built with isSelected true stores false; per
            // Map.put, a repeated key replaces the earlier value.
            case 1:
                {
                    ((java.util.Map) this.receiver).put((PartOfSpeech) this.argument, !isSelected);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    app.navigation.AppNavigator navigator = (app.navigation.AppNavigator) this.receiver;
                    app.navigation.Tab destination = (app.navigation.Tab) this.argument;
                    // A null navigator makes the call do nothing beyond returning Unit.
                    if (navigator != null) {
                        navigator.navigateToTab(destination, isSelected, true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
