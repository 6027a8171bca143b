/*
 * Adapts a BookDetailsViewModel and an AppNavigator into a two-argument composable callback that
 * renders BookDetailScaffold. The constructor that is used fixes kind, and invoke branches on it.
 * Mode 0 follows the composer's skip check, and any other mode renders without one.
 */
package app.book.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import q1.r_2;

import app.actions.BookDetailScreenKt;

import app.navigation.AppNavigator;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final BookDetailsViewModel owner;
    public final AppNavigator cache;

    public ContentLambda(BookDetailsViewModel bookDetailsViewModel, AppNavigator navigator) {
        this.kind = 0;
        this.owner = bookDetailsViewModel;
        this.cache = navigator;
    }

    /**
     * Selects mode 1, the path in invoke that renders the scaffold without first asking the
     * composer whether it may skip.
     */
    public ContentLambda(BookDetailsViewModel bookDetailsViewModel, AppNavigator navigator, int variant) {
        this.kind = 1;
        this.owner = bookDetailsViewModel;
        this.cache = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.kind;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (mode) {
            case 0:
                int flags = (Integer) changed;
                // With changed = 2 the low two bits equal 2, so the first argument is false and
                // the composer may skip to the group end; with changed = 3 it is true and the
                // scaffold is emitted.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    BookDetailScreenKt.BookDetailScaffold(this.owner, this.cache, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        // Throws NullPointerException on a null second argument before anything is rendered.
        changed.getClass();
        int flags = r_2.G(1);
        BookDetailScreenKt.BookDetailScaffold(this.owner, this.cache, composer, flags);
        return Unit.INSTANCE;
    }
}
