/*
 * Calls f6_2.a with the stored color and font size and the modifier t1_2.h(o_2.b, 20) when
 * q1.r_2.Q accepts the changed flags. Otherwise it skips the composer's group.
 */
package app.ui4;

import e2.o_2;

import kotlin.Unit;

import app.ui2.f6_2;

import q0.t1_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SizedText implements Function2 {
    public final long color;
    public final float fontSize;

    public SizedText(float fontSize, long color) {
        this.color = color;
        this.fontSize = fontSize;
    }

    @Override // zm.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // For example, changed = 2 passes (0, false), while changed = 3 passes (1, true).
        if (q1.r_2.Q(composer, changed & 1, (changed & 3) != 2)) {
            f6_2.a(t1_2.h(o_2.b, 20), this.color, this.fontSize, 0L, 0, 0.0f, composer, 6, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
