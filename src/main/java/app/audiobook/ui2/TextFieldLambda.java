/*
 * A composable lambda that forwards nine captured values to AudiobookComposablesKt.BookCoverImage,
 * together with the composer it receives. The int argument of invoke is ignored. One change-flag
 * word gets bit 0 set, and a defaults word is passed as stored.
 */
package app.audiobook.ui2;

import e2.r_2;
import km.Unit;
import zm.Function2;

public final class TextFieldLambda implements Function2 {
    public final r_2 $color;
    public final float $content;
    public final boolean $isLoading;
    public final String $label;
    public final String $value;
    public final zm.k $enabled;
    public final e2.e_2 $label$1;
    public final c3.q_2 $enabled$1;
    public final boolean $leadingIcon;
    public final int $modifier;
    public final int $onClick;

    /**
     * Parameters land in fields with different names: modifier to $color, onAction to $enabled,
     * inputSpec to $label$1, textConfig to $enabled$1, changed to $onClick and defaults to
     * $modifier. value, label, isLoading, content and leadingIcon keep their own names.
     */
    public TextFieldLambda(String value, String label, boolean isLoading, r_2 modifier, zm.k onAction, e2.e_2 inputSpec, c3.q_2 textConfig, float content, boolean leadingIcon, int changed, int defaults) {
        this.$value = value;
        this.$label = label;
        this.$isLoading = isLoading;
        this.$color = modifier;
        this.$enabled = onAction;
        this.$label$1 = inputSpec;
        this.$enabled$1 = textConfig;
        this.$content = content;
        this.$leadingIcon = leadingIcon;
        this.$onClick = changed;
        this.$modifier = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q1.q_2 composer = (q1.q_2) obj;
        ((Integer) obj2).intValue();
        String value = this.$value;
        String label = this.$label;
        boolean isLoading = this.$isLoading;
        r_2 modifier = this.$color;
        zm.k onAction = this.$enabled;
        e2.e_2 inputSpec = this.$label$1;
        c3.q_2 textConfig = this.$enabled$1;
        float content = this.$content;
        boolean leadingIcon = this.$leadingIcon;
        // $onClick holds the changed word; for example, 6 goes in as 7.
        int updateChangedFlags = q1.r_2.updateChangedFlags(this.$onClick | 1);
        // $modifier holds the defaults word and is passed unchanged.
        int defaults = this.$modifier;
        // value and label are both String, so their order must stay matched to BookCoverImage.
        AudiobookComposablesKt.BookCoverImage(value, label, isLoading, modifier, onAction, inputSpec, textConfig, content, leadingIcon, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
