/*
 * Composable callback that takes a composer and an int of change flags and renders one button
 * through y_2.k with the stored click handler, modifier and state. The kind picks the content
 * lambda: 0 uses PlayerScreens.singletonLambda5, and any other value uses singletonLambda8.
 */
package app.ui3;

import e2.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.y_2;

import o0.l_2;

import q1.q_2;

public final class ButtonRow implements Function2 {

    public final Function0 onClick;
    public final r_2 modifier;
    public final l_2 state;
    public final int kind;

    public ButtonRow(Function0 onClick, r_2 modifier, l_2 state, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                q_2 composer = (q_2) obj;
                int intValue = (Integer) obj2;
                // The low flag bit, and whether the two low bits differ from 2, go to composer.Q.
                // When Q returns false, composer.T is called and no button is emitted. For flags
                // 6, 6 & 3 is 2, so the second argument is false.
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    y_2.k(this.onClick, this.modifier, false, null, null, this.state, PlayerScreens.singletonLambda5, composer, 1769472, 28);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            default: {
                q_2 composer2 = (q_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.Q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    y_2.k(this.onClick, this.modifier, false, null, null, this.state, PlayerScreens.singletonLambda8, composer2, 1769472, 28);
                } else {
                    composer2.T();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
