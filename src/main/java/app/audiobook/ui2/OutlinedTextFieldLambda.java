/*
 * A composable lambda that forwards seventeen captured values to
 * AudiobookComposablesKt.AudiobookItem, together with the composer it receives. The int argument
 * of invoke is ignored. The change flags come from changed and changed1, and defaults passes
 * through as stored.
 */
package app.audiobook.ui2;

import app.navigation.AppNavigator;
import bookmodels.BookId;
import cymeria.models.BookType;
import e2.r_2;
import km.Unit;
import zm.Function0;
import zm.Function2;

public final class OutlinedTextFieldLambda implements Function2 {
    public final r_2 modifier;
    public final BookId bookId;
    public final boolean enabled;
    public final String readProgress;
    public final String websiteUrl;
    public final Long snippet;
    public final Integer toUp;
    /**
     * A primitive double that sits between the Integer toUp and the int readingMode; the order
     * matters at the call below.
     */
    public final double indexingProgress;
    public final int readingMode;
    public final Boolean toDown;
    public final Boolean toMe;
    public final BookType bookType;
    public final Function0 onClick;
    public final String websiteView;
    public final h0.d2_2 textStyle;
    public final h0.d0_2 colors;
    public final String label;
    public final AppNavigator navigator;
    /**
     * The first change-flag word; invoke sets bit 0 on it before conversion.
     */
    public final int changed;
    /**
     * The second change-flag word, converted with no extra bits.
     */
    public final int changed1;
    /**
     * Passed to AudiobookItem exactly as stored.
     */
    public final int defaults;

    public OutlinedTextFieldLambda(r_2 modifier, BookId bookId, boolean enabled, String readProgress, String websiteUrl, Long snippet, Integer toUp, double indexingProgress, int readingMode, Boolean toDown, Boolean toMe, BookType bookType, Function0 onClick, String websiteView, h0.d2_2 textStyle, h0.d0_2 colors, String label, AppNavigator navigator, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.bookId = bookId;
        this.enabled = enabled;
        this.readProgress = readProgress;
        this.websiteUrl = websiteUrl;
        this.snippet = snippet;
        this.toUp = toUp;
        this.indexingProgress = indexingProgress;
        this.readingMode = readingMode;
        this.toDown = toDown;
        this.toMe = toMe;
        this.bookType = bookType;
        this.onClick = onClick;
        this.websiteView = websiteView;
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
        // For example, changed = 0 goes in as 1, and changed = 9 stays 9; changed1 is never
        // altered.
        int updateChangedFlags = q1.r_2.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = q1.r_2.updateChangedFlags(this.changed1);
        AudiobookComposablesKt.AudiobookItem(this.modifier, this.bookId, this.enabled, this.readProgress, this.websiteUrl, this.snippet, this.toUp, this.indexingProgress, this.readingMode, this.toDown, this.toMe, this.bookType, this.onClick, this.websiteView, this.textStyle, this.colors, this.label, this.navigator, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
