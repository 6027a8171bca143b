package app.dictionary.ui;

import q1.v0_2;

import app.account.KeyBuilder;

/**
 * Three bodies chosen by kind; receiver and argument are cast per body, so they must match the
 * kind.
 */
public final class FlagSetterAction implements zm.a_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final boolean isSelected;

    public FlagSetterAction(int kind, Object receiver, Object argument, boolean isSelected) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.isSelected = isSelected;
    }

    public FlagSetterAction(boolean isSelected, zm.a_2 action, v0_2 state) {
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
                    zm.a_2 action = (zm.a_2) this.receiver;
                    v0_2 state = (v0_2) this.argument;
                    // When selected, only the state is set to true; otherwise only the action
                    // runs.
                    if (isSelected) {
                        state.setValue(Boolean.TRUE);
                    } else {
                        action.invoke();
                    }
                    return km.e0_2.a;
                }
            case 1:
                {
                    ((c2.z) this.receiver).put((KeyBuilder) this.argument, !isSelected);
                    return km.e0_2.a;
                }
            default:
                {
                    app.navigation.AppNavigator navigator = (app.navigation.AppNavigator) this.receiver;
                    app.navigation.Destination destination = (app.navigation.Destination) this.argument;
                    // A null navigator makes this a no-op instead of throwing.
                    if (navigator != null) {
                        navigator.navigate(destination, isSelected, true);
                    }
                    return km.e0_2.a;
                }
        }
    }
}
