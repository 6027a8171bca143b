/*
 * Composable body that shows a DialogCompose dialog with 8-unit rounded corners, whose content is
 * a BookCoverCard. The body keeps one MutableState, which starts as false and is remembered across
 * recompositions. It passes that state to BookCoverCard together with every captured row value, so
 * the card and this row share the same flag. When the composer says nothing needs to run, the
 * group is skipped.
 */
package app.audiobook.ui;

import app.navigation.AppNavigator;
import app.ui2.DialogCompose;

import bookmodels.BookId;

import cymeria.models.BookType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class ContentRow implements Function2 {
    public final Function0 content;
    public final String key;
    public final BookId item;
    public final boolean expanded;
    public final BookType shape;
    public final String label;
    public final AppNavigator colors;
    public final String description;
    public final int count;
    public final long timestamp;

    public ContentRow(Function0 v0, String str, BookId entityId, boolean z, BookType type, String str2, AppNavigator navigator, String str3, int count, long j) {
        this.content = v0;
        this.key = str;
        this.item = entityId;
        this.expanded = z;
        this.shape = type;
        this.label = str2;
        this.colors = navigator;
        this.description = str3;
        this.count = count;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // A value of 2 in the low two bits means the caller reports no change. The composer then
        // decides, with bit 0 passed along, whether the body still has to run.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object remembered = composer.rememberedValue();
            // The empty marker appears only on the first composition, so the state is created once
            // and reused. Without this remember step, the flag would reset to false on every
            // recomposition.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = q1.r_2.x(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final MutableState dialogState = (MutableState) remembered;
            DialogCompose.show(
                    null,
                    RoundedCornerShapeKt.RoundedCornerShape(8),
                    null,
                    null,
                    y1.h_2.c(
                            2079134465,
                            new BookCoverCard(this.content, dialogState, this.key, this.item, this.expanded, this.shape, this.label, this.colors, this.description, this.count, this.timestamp),
                            composer
                    ),
                    composer,
                    196608,
                    29
            );
        } else {
            // Skipping leaves the dialog emitted by the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
