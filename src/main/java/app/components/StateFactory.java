package app.components;

import app.ui2.t8_2;

import zm.Function0;

/**
 * This factory builds the slider state lazily from the values captured here, so the state is
 * created only when it is remembered.
 */
public final class StateFactory implements Function0
{
    public final float initialValue;
    public final int steps;
    public final en.d_2 valueRange;
    
    public StateFactory(final float initialValue, final int steps, final en.d_2 valueRange) {
        this.initialValue = initialValue;
        this.steps = steps;
        this.valueRange = valueRange;
    }
    
    @Override
    public final Object invoke() {
        return new t8_2(this.initialValue, this.steps, null, this.valueRange);
    }
}
