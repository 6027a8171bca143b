/*
 * Callback that toggles a flag. Activate sets the stream to true and stores a new true
 * BooleanValue in the config holder, while reset stores the shared false DEFAULT instead.
 */
package app.text;

import config.Config;

import state.Stream;

import support.Callback;

public final class ToggleState extends Callback {

    public final Stream state;

    public final Config holder;

    public ToggleState(Stream state, Config holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void reset() {
        holder.value = TextUtils2.DEFAULT;
    }

    @Override
    public final void activate() {
        // The stream is updated before the holder's value is replaced.
        state.setValue(true);
        BooleanValue value = new BooleanValue(true);
        holder.value = value;
    }
}
