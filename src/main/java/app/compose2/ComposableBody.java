/*
 * Acts as a two-argument function whose behaviour depends on kind. Kind 0 treats the arguments as
 * a composer and changed flags, and calls skipToGroupEnd when q1.r_2.Q rejects those flags. Any
 * other kind returns its integer argument plus one.
 */
package app.compose2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableBody implements Function2 {
    public final int kind;

    public ComposableBody(int kind) {
        this.kind = kind;
    }

    @Override // zm.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // For example, changed = 2 passes 0 and false, while changed = 3 passes 1 and
                // true.
                if (!q1.r_2.Q(composer, changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // A non-Integer argument fails this cast. An Integer such as 4 yields 5.
                int count = (Integer) obj;
                return count + 1;
        }
    }
}
