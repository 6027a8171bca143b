/*
 * A composable lambda that calls AudiobookComposablesKt.ProgressIndicator with a captured
 * modifier, string, Integer and boolean. Both values of $updateState run the same call, so kind
 * does not change what happens.
 */
package app.audiobook.ui2;

import e2.r_2;
import km.Unit;
import zm.Function2;

public final class ComposeSecondLambda implements Function2 {
    public final int $updateState;
    public final Integer $enabled;
    public final boolean $label;
    public final String $value;
    public final r_2 $websiteUrl;
    public final int $flags;

    /**
     * Parameters land in fields with different names: modifier goes to $websiteUrl, kind to
     * $updateState, and the others to the field of the same name. Keep this mapping in mind when
     * reading invoke.
     */
    public ComposeSecondLambda(r_2 modifier, String value, Integer enabled, boolean label, int flags, int kind) {
        this.$updateState = kind;
        this.$websiteUrl = modifier;
        this.$value = value;
        this.$enabled = enabled;
        this.$label = label;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$updateState) {
            case 0:
                q1.q_2 composer = (q1.q_2) obj;
                ((Integer) obj2).intValue();
                r_2 modifier = this.$websiteUrl;
                String value = this.$value;
                boolean label = this.$label;
                Integer enabled = this.$enabled;
                // Bit 0 of the stored flags is set before updateChangedFlags; for example, flags 4
                // become 5, and flags 5 stay 5.
                int updateChangedFlags = q1.r_2.updateChangedFlags(this.$flags | 1);
                // Argument order follows ProgressIndicator: modifier, value, enabled, label, then
                // the composer and the flags.
                AudiobookComposablesKt.ProgressIndicator(modifier, value, enabled, label, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                q1.q_2 composer2 = (q1.q_2) obj;
                ((Integer) obj2).intValue();
                r_2 modifier2 = this.$websiteUrl;
                String value2 = this.$value;
                boolean label2 = this.$label;
                Integer enabled2 = this.$enabled;
                // The same bit-0 step and call as kind 0.
                int updateChangedFlags2 = q1.r_2.updateChangedFlags(this.$flags | 1);
                AudiobookComposablesKt.ProgressIndicator(modifier2, value2, enabled2, label2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
