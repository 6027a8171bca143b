/*
 * A composable lambda that redraws PlayerScreen with arguments captured at construction: a
 * modifier, a full-screen flag, a book id, a cover URL, a title, a progress value, a user id and a
 * navigator. invoke ignores the value of its second argument and passes the composer along with
 * the two stored change masks.
 */
package app.dispatch;

import app.functions.Function2;
import app.lang.Unit;
import bookmodels.BookId;
import app.modifier.ComposeModifier;
import app.navigation.AppNavigator;
import app.player.PlayerScreen;
import app.runtime.ComposeComposer;
import app.runtime.ComposerHelpers;

public final class ParamsInvoker implements Function2 {
    public final ComposeModifier context;
    public final int changed;
    public final int changed1;
    public final boolean fullScreen;
    public final BookId bookId;
    public final String coverUrl;
    public final String title;
    public final long progressMs;
    public final String userId;
    public final AppNavigator navigator;

    public ParamsInvoker(ComposeModifier composeModifier, boolean z, BookId bookId, String str, String str2, long j, String str3, AppNavigator appNavigator, int i, int i2) {
        this.context = composeModifier;
        this.fullScreen = z;
        this.bookId = bookId;
        this.coverUrl = str;
        this.title = str2;
        this.progressMs = j;
        this.userId = str3;
        this.navigator = appNavigator;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is set on the stored mask before updateChangedFlags, so PlayerScreen is forced to
        // run again, while changed1 is passed on unaltered as the second mask.
        int updateChangedFlags = ComposerHelpers.updateChangedFlags(this.changed | 1);
        PlayerScreen.show(this.context, this.fullScreen, this.bookId, this.coverUrl, this.title, this.progressMs, this.userId, this.navigator, (ComposeComposer) obj, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
