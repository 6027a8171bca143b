/*
 * Builds a new SliderState from the stored initial value, step count and range each time it is
 * invoked. Nothing is cached, so every call returns a distinct instance, and later changes to that
 * instance do not reach these fields.
 */
package app.components;

import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0
{
    public final float initialValue;
    public final int steps;
    public final kotlin.ranges.ClosedFloatingPointRange valueRange;
    
    public StateFactory(final float initialValue, final int steps, final kotlin.ranges.ClosedFloatingPointRange valueRange) {
        this.initialValue = initialValue;
        this.steps = steps;
        this.valueRange = valueRange;
    }
    
    @Override
    public final Object invoke() {
        return new SliderState(this.initialValue, this.steps, this.valueRange);
    }
}
