/*
 * A composable lambda that forwards a captured modifier, rating values, two long colors and a
 * t3.v_2 style to AudiobookComposablesKt.BookRatingLabel, together with the composer it receives.
 * The int argument of invoke is ignored.
 */
package app.audiobook.ui2;

import e2.r_2;
import km.Unit;
import zm.Function2;

public final class RangeSliderLambda implements Function2 {
    public final r_2 modifier;
    public final Integer count;
    public final double rating;
    public final Long duration;
    public final Integer votes;
    /**
     * primaryColor and secondaryColor are raw long values, passed straight through without
     * conversion.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final t3.v_2 style;
    /**
     * invoke sets bit 0 on this word before conversion; defaults is passed on as stored.
     */
    public final int changed;
    public final int defaults;

    public RangeSliderLambda(r_2 modifier, Integer count, double rating, Long duration, Integer votes, long primaryColor, long secondaryColor, t3.v_2 style, int changed, int defaults) {
        this.modifier = modifier;
        this.count = count;
        this.rating = rating;
        this.duration = duration;
        this.votes = votes;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q1.q_2 composer = (q1.q_2) obj;
        ((Integer) obj2).intValue();
        // For example, changed = 2 goes in as 3, and changed = 3 stays 3.
        int updateChangedFlags = q1.r_2.updateChangedFlags(this.changed | 1);
        // count and votes are both Integer, so swapping them here would compile and pass the wrong
        // values.
        AudiobookComposablesKt.BookRatingLabel(this.modifier, this.count, this.rating, this.duration, this.votes, this.primaryColor, this.secondaryColor, this.style, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
