/*
 * Slider change handler that first stores the raw value in the SliderState, then forwards a
 * derived value to onChange. Kind 0 sends an Integer, and any other kind sends a Float snapped to
 * steps of 0.05.
 */
package app.components;

import kotlin.Unit;

import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function1;

public final class SliderStepCallback implements Function1
{
    public final int kind;
    public final SliderState state;
    public final Function1 onChange;
    
    public SliderStepCallback(final SliderState state, final Function1 onChange, final int kind) {
        this.kind = kind;
        this.state = state;
        this.onChange = onChange;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final float floatValue = ((Number)o).floatValue();
                this.state.setValue(floatValue);
                // Multiplying by 20, rounding and dividing by 20 snaps to the nearest 0.05: 1.237
                // becomes 24.74, then 25, then 1.25.
                this.onChange.invoke(Float.valueOf(kotlin.math.MathKt.roundToInt(floatValue * 20) / 20.0f));
                break;
            }
            case 0: {
                final float floatValue2 = ((Number)o).floatValue();
                this.state.setValue(floatValue2);
                // The int cast drops the fraction toward zero, so 3.9 sends 3 while the state
                // keeps 3.9.
                this.onChange.invoke(Integer.valueOf((int)floatValue2));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
