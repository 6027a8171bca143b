/*
 * Preset button action that moves a slider and the reader's font scale to one fixed value per
 * kind. Kind 0 gives 0.75, 1 gives 1.0, 2 gives 1.25, 3 gives 1.5, and any other kind gives 2.0.
 */
package app.components;

import kotlin.Unit;

import androidx.compose.material3.SliderState;

import app.reader.ReaderViewModel;

import kotlin.jvm.functions.Function0;

public final class ZoomPresetAction implements Function0
{
    public final int kind;
    public final SliderState state;
    public final ReaderViewModel settings;
    
    public ZoomPresetAction(final SliderState state, final ReaderViewModel settings, final int kind) {
        this.kind = kind;
        this.state = state;
        this.settings = settings;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Every branch gives the state and the view model the same number, so the slider
                // shows the scale just applied. A new preset needs both calls.
                this.state.setValue(2.0f);
                this.settings.setFontScale(2.0f);
                break;
            }
            case 3: {
                this.state.setValue(1.5f);
                this.settings.setFontScale(1.5f);
                break;
            }
            case 2: {
                this.state.setValue(1.25f);
                this.settings.setFontScale(1.25f);
                break;
            }
            case 1: {
                this.state.setValue(1.0f);
                this.settings.setFontScale(1.0f);
                break;
            }
            case 0: {
                this.state.setValue(0.75f);
                this.settings.setFontScale(0.75f);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
