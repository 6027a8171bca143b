/*
 * Re-runs ReaderScreens.ReaderScreen with the view model, book id and settings captured at
 * construction, using the Composer passed to invoke. Each of the three switch branches makes the
 * same call, so switchIndex has no effect on the result. Before each call, the stored changed
 * flags get their lowest bit set and pass through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.theme;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fetch.ReaderViewModel;
import app.reader.ReaderScreens;
import app.settings.Settings2;
import bookmodels.BookId;

import kotlin.jvm.functions.Function2;

// Restarts the reader screen composable with updated changed flags.
public final class RecomposeLambda implements Function2 {
    public final int switchIndex;
    public final ReaderViewModel state;
    public final BookId content;
    public final Settings2 modifier;
    /**
     * Final, so every invocation starts from the same flags that were given to the constructor.
     */
    public final int changed;

    public RecomposeLambda(ReaderViewModel state, BookId content, Settings2 modifier, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (switchIndex) {
            case 0:
                {
                    // OR-ing 1 sets the lowest bit, so a stored value of 4 becomes 5 before
                    // updateChangedFlags.
                    int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ReaderScreens.ReaderScreen(this.state, this.content, this.modifier, composer, updated);
                    break;
                }
            case 1:
                {
                    int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ReaderScreens.ReaderScreen(this.state, this.content, this.modifier, composer, updated);
                    break;
                }
            default:
                {
                    int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ReaderScreens.ReaderScreen(this.state, this.content, this.modifier, composer, updated);
                    break;
                }
        }
        // A Function2 that stands for a Unit-returning lambda is expected to return Kotlin's Unit
        // object.
        return Unit.INSTANCE;
    }
}
