package app.ui.download;

import app.components.PlayerSettingsKt;

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import books.SelectionDetector;
*/

import cymeria.models.BookType;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.Function;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wrapper that forwards its captured arguments to a composable: kind 0 forwards to
 * SelectionDetector.card and any other kind to PlayerSettingsKt.downloadButton.
 */
public final class DownloadWrapper implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float progress;
    public final boolean flag;
    public final long color;
    public final Object first;
    public final Function second;

    /**
     * The changed argument is not stored; invoke forwards fixed flags instead.
     */
    public DownloadWrapper(Modifier modifier, float progress, boolean flag, long color, Function0 first, Function0 second, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.progress = progress;
        this.flag = flag;
        this.color = color;
        this.first = first;
        // The second action is stored in a km.e_2 field and cast back to zm.a_2 in invoke, so
        // whatever is passed here must be of both types.
        this.second = second;
    }

    public DownloadWrapper(Modifier modifier, BookType first, boolean flag, long color, float progress, ComposableLambda second, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = first;
        this.flag = flag;
        this.color = color;
        this.progress = progress;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
                BookType bookType = (BookType) this.first;
                y1.c_2 content = (y1.c_2) this.second;
                q_2 composer = (q_2) composerObj;
                ((Integer) changedObj).intValue();
                // The changed value from the caller is read but ignored; G(196609) forwards a
                // fixed set of flags.
                SelectionDetector.card(this.modifier, bookType, this.flag, this.color, this.progress, content, composer, q1.r_2.G(196609));
*/
                break;
            }
            default: {
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                PlayerSettingsKt.downloadButton(this.modifier, this.progress, this.flag, this.color, firstAction, secondAction, composer, q1.r_2.G(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
