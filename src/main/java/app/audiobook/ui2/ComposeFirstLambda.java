/*
 * A composable lambda over a ContentBuilder. Its mode is fixed by which constructor built it. Mode
 * 0 may pass a remembered ValueSupplier and AudiobookComposablesKt.buttonContent to m1.y_2.t, and
 * otherwise skips to the group end. Mode 1 calls ContentBuilder.Content.
 */
package app.audiobook.ui2;

import app.ui.ValueSupplier;
import km.Unit;
import r7.ContentBuilder;
import zm.Function0;
import zm.Function2;

public final class ComposeFirstLambda implements Function2 {
    public final ContentBuilder $position;
    public final int $updateState;

    /**
     * The one-argument constructor selects mode 0.
     */
    public ComposeFirstLambda(ContentBuilder contentBuilder) {
        this.$updateState = 0;
        this.$position = contentBuilder;
    }

    /**
     * The two-argument constructor selects mode 1; its changed value is not kept.
     */
    public ComposeFirstLambda(ContentBuilder contentBuilder, int changed) {
        this.$updateState = 1;
        this.$position = contentBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$updateState) {
            case 0:
                q1.q_2 composer = (q1.q_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The branch runs only when composer.Q returns true for bit 0 of the flags and for
                // the test that the low two bits are not 2. For example, flags 2 make that second
                // argument false.
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    ContentBuilder contentBuilder = this.$position;
                    // A new ValueSupplier is made and stored when composer.i returns true for the
                    // builder or when the remembered slot holds q1.m_2.a. Otherwise the stored
                    // instance is reused on later passes.
                    boolean changed = composer.i(contentBuilder);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == q1.m_2.a) {
                        rememberedValue = new ValueSupplier(contentBuilder, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    m1.y_2.t((Function0) rememberedValue, null, false, null, null, null, AudiobookComposablesKt.buttonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                q1.q_2 composer2 = (q1.q_2) obj;
                ((Integer) obj2).intValue();
                // Mode 1 ignores the incoming int and passes change flags built from 1.
                this.$position.Content(q1.r_2.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
        }
    }
}
