package app.text;

import state.ReviewUiState;

public final class BooleanValue implements ReviewUiState {

    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        // Boxes the flag as a Boolean on each call.
        return value;
    }
}
