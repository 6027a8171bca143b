/*
 * Deferred call to BookScreens.showDataSection with a fixed set of row values: the reader view
 * model, title, subtitle, an int, the enabled flag, a long, the book id, a click handler, the book
 * type, a tag string and the navigator. All of them are passed through unchanged when Compose
 * invokes this with a Composer.
 */
package app.audiobook.ui;

import app.fetch.ReaderViewModel;
import app.navigation.AppNavigator;

import bookmodels.BookId;

import cymeria.models.BookType;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HeaderRow implements Function2 {
    public final ReaderViewModel header;
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final boolean enabled;
    /**
     * A long passed in the slot that ItemListContent fills with the book duration.
     */
    public final long duration;
    public final BookId icon;
    public final Function0 onClick;
    public final BookType shape;
    public final String testTag;
    public final AppNavigator colors;

    public HeaderRow(ReaderViewModel sessionViewModel, String str, String str2, int i2, boolean z, long j, BookId entityId, Function0 v1, BookType type, String str3, AppNavigator navigator, int i3) {
        this.header = sessionViewModel;
        this.title = str;
        this.subtitle = str2;
        this.iconRes = i2;
        this.enabled = z;
        this.duration = j;
        this.icon = entityId;
        this.onClick = v1;
        this.shape = type;
        this.testTag = str3;
        this.colors = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flag word always comes from q1.r_2.G(1); the second argument of invoke is never
        // read.
        int changedFlags = q1.r_2.G(1);
        BookScreens.showDataSection(this.header, this.title, this.subtitle, this.iconRes, this.enabled, this.duration, this.icon, this.onClick, this.shape, this.testTag, this.colors, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
