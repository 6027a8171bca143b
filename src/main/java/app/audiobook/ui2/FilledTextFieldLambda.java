/*
 * A composable lambda that forwards thirteen captured values to
 * AudiobookComposablesKt.AudiobookListItem, together with the composer it receives. The int
 * argument of invoke is ignored. The two change-flag words come from the captured changed and
 * changed1, and defaults is passed through as stored.
 */
package app.audiobook.ui2;

import app.navigation.AppNavigator;
import bookmodels.BookId;
import cymeria.models.BookType;
import e2.r_2;
import km.Unit;
import zm.Function0;
import zm.Function2;

public final class FilledTextFieldLambda implements Function2 {
    public final r_2 modifier;
    public final BookId bookId;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final String title;
    public final float progress;
    public final BookType bookType;
    public final String subtitle;
    public final h0.d2_2 textStyle;
    public final h0.d0_2 colors;
    public final String label;
    public final AppNavigator navigator;
    /**
     * The first change-flag word; invoke sets bit 0 on it before conversion.
     */
    public final int changed;
    /**
     * The second change-flag word, converted without any extra bits.
     */
    public final int changed1;
    /**
     * Passed to AudiobookListItem exactly as stored.
     */
    public final int defaults;

    public FilledTextFieldLambda(r_2 modifier, BookId bookId, boolean enabled, boolean selected, Function0 onClick, String title, float progress, BookType bookType, String subtitle, h0.d2_2 textStyle, h0.d0_2 colors, String label, AppNavigator navigator, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.bookId = bookId;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.title = title;
        this.progress = progress;
        this.bookType = bookType;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.colors = colors;
        this.label = label;
        this.navigator = navigator;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q1.q_2 composer = (q1.q_2) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets bit 0 forced: changed = 6 goes in as 7, and changed = 7 stays
        // 7.
        int updateChangedFlags = q1.r_2.updateChangedFlags(this.changed | 1);
        // changed1 goes to updateChangedFlags as is, so its bit 0 stays what the caller set.
        int updateChangedFlags1 = q1.r_2.updateChangedFlags(this.changed1);
        // Argument order must match AudiobookListItem: the thirteen values, then the composer,
        // then both flag words and defaults. Reordering fields here silently swaps values of the
        // same type, such as enabled and selected or title and subtitle.
        AudiobookComposablesKt.AudiobookListItem(this.modifier, this.bookId, this.enabled, this.selected, this.onClick, this.title, this.progress, this.bookType, this.subtitle, this.textStyle, this.colors, this.label, this.navigator, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
