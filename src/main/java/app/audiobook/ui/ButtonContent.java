/*
 * When the Q check passes, this composable lambda draws a button through m1.y_2.t whose click is a
 * DismissAction built from the stored action and state; otherwise it calls T. Kind 0 uses
 * DismissAction variant 0 with DialogLabels.textButtonLabel, and any other kind uses variant 7
 * with ScreenStyles.buttonLabel.
 */
package app.audiobook.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.review.ScreenStyles;

// Composable text button whose click clears a state flag and runs the action.
public final class ButtonContent implements Function2 {
    /**
     * Only 0 is special; every other value behaves like the default branch.
     */
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ButtonContent(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object value, final Object value2) {
        switch (this.kind) {
            case 0: {
                final q1.q_2 composeComposer = (q1.q_2)value;
                final int intValue = (Integer)value2;
                // Q receives bit 0 of the second argument and whether its low two bits differ from
                // binary 10. For example, 2 gives false for that second parameter, while 0, 1 or 3
                // give true.
                if (composeComposer.Q(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final boolean changed = composeComposer.g(this.action);
                    Object rememberedValue = composeComposer.N();
                    // A new DismissAction is built and passed to k0 only when g reports the action
                    // changed or N returns q1.m_2.a; otherwise the object N returned is reused as
                    // the click handler.
                    if (changed || rememberedValue == q1.m_2.a) {
                        final DismissAction buttonAction = new DismissAction(this.state, this.action, 0);
                        composeComposer.k0(buttonAction);
                        rememberedValue = buttonAction;
                    }
                    m1.y_2.t((Function0)rememberedValue, null, false, null, null, null, DialogLabels.textButtonLabel, composeComposer, 805306368, 510);
                }
                else {
                    composeComposer.T();
                }
                return Unit.INSTANCE;
            }
            default: {
                final q1.q_2 composeComposer2 = (q1.q_2)value;
                final int intValue2 = (Integer)value2;
                if (composeComposer2.Q(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    final boolean changed2 = composeComposer2.g(this.action);
                    Object rememberedValue2 = composeComposer2.N();
                    if (changed2 || rememberedValue2 == q1.m_2.a) {
                        // Variant 7 keeps the same order as variant 0: the state is set false
                        // first, then the action runs.
                        final DismissAction buttonAction2 = new DismissAction(this.state, this.action, 7);
                        composeComposer2.k0(buttonAction2);
                        rememberedValue2 = buttonAction2;
                    }
                    m1.y_2.t((Function0)rememberedValue2, null, false, null, null, null, ScreenStyles.buttonLabel, composeComposer2, 805306368, 510);
                }
                else {
                    composeComposer2.T();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
