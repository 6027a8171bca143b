/*
 * A composable lambda that forwards nine captured book-info values to
 * AudiobookComposablesKt.BookInfoRow, together with the composer it receives. The int argument of
 * invoke is ignored, and only one change-flag word is kept.
 */
package app.audiobook.ui2;

import e2.r_2;
import km.Unit;
import zm.Function2;

public final class SliderLambda implements Function2 {
    public final r_2 modifier;
    public final String id;
    public final String imageUrl;
    public final Integer views;
    public final double score;
    /**
     * duration, views and count are boxed, so null is forwarded unchanged.
     */
    public final Long duration;
    public final Integer count;
    public final Boolean highlightMatches;
    public final Boolean isHighlighted;
    /**
     * The only flag word; invoke sets bit 0 before conversion, and no defaults word is passed.
     */
    public final int changed;

    public SliderLambda(r_2 modifier, String id, String imageUrl, Integer views, double score, Long duration, Integer count, Boolean highlightMatches, Boolean isHighlighted, int changed) {
        this.modifier = modifier;
        this.id = id;
        this.imageUrl = imageUrl;
        this.views = views;
        this.score = score;
        this.duration = duration;
        this.count = count;
        this.highlightMatches = highlightMatches;
        this.isHighlighted = isHighlighted;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q1.q_2 composer = (q1.q_2) obj;
        ((Integer) obj2).intValue();
        // For example, changed = 4 goes in as 5, and changed = 5 stays 5.
        int updateChangedFlags = q1.r_2.updateChangedFlags(this.changed | 1);
        // id and imageUrl are both String, and highlightMatches and isHighlighted are both
        // Boolean, so keep their order matched to BookInfoRow.
        AudiobookComposablesKt.BookInfoRow(this.modifier, this.id, this.imageUrl, this.views, this.score, this.duration, this.count, this.highlightMatches, this.isHighlighted, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
