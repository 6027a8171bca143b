/*
 * A State whose value is a boxed boolean that is fixed at construction and never changes.
 */
package app.text;

import androidx.compose.runtime.State;

public final class BooleanValue implements State {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
