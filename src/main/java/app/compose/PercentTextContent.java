/*
 * Composable content that shows the integer kind followed by a percent sign as text, so kind 75
 * displays 75%.
 */
package app.compose;

import app.ui2.Text;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PercentTextContent implements Function2 {

    public final int kind;

    public PercentTextContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int version = ((Integer) flagsArg).intValue();
        // The low two bits of the flags decide whether this group must run; when the composer
        // allows skipping, skipToGroupEnd keeps the earlier output instead of emitting the text
        // again.
        if (composer.shouldExecute((version & 3) != 2, version & 1)) {
            Text.text(kind + "%", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
