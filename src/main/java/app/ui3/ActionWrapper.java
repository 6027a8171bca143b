/*
 * Builds a no-argument callback that sends the navigator to a book's cover or to its player,
 * depending on the kind fixed at construction.
 */
package app.ui3;

import app.navigation.AppNavigator;
import bookmodels.BookId;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {

    public final int kind;
    public final AppNavigator callback;
    public final BookId target;

    @Override
    public Object invoke() {
        // Kinds 0 and 1 both open the cover with an empty second argument. Any other value, such
        // as 2, opens the player. Unit is returned as the Kotlin callback result.
        switch (kind) {
            case 0:
                callback.navigateToBookCover(target, "");
                break;
            case 1:
                callback.navigateToBookCover(target, "");
                break;
            default:
                callback.navigateToPlayer(target);
                break;
        }
        return Unit.INSTANCE;
    }

    public ActionWrapper(AppNavigator navigator, BookId bookId, int i) {
        this.kind = i;
        this.callback = navigator;
        this.target = bookId;
    }
}
