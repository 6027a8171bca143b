/*
 * Content callback whose behaviour is fixed by the constructor used. The two-argument constructor
 * gives kind 0, which builds a y_2.g layout whose inner content is a ComposeLambda2 over the label
 * and navigator. The three-argument constructor gives kind 1, which draws ReviewScreensKt.topBar
 * with the same pair.
 */
package app.ui.dialog;

import e2.o_2;

import app.audiobook.ui.ComposeLambda2;

import kotlin.Unit;

import app.navigation.AppNavigator;

import app.ui2.y_2;

import q0.t1_2;

import androidx.compose.runtime.Composer;
import q1.r_2;

import app.reviews.ui.ReviewScreensKt;

import y1.h_2;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2
{
    public final int kind;
    public final String label;
    /**
     * Despite its name, this holds the AppNavigator passed to either constructor, and both kinds
     * use it.
     */
    public final AppNavigator content;
    
    public ContentLambda(final String label, final AppNavigator navigator) {
        this.kind = 0;
        this.label = label;
        this.content = navigator;
    }
    
    public ContentLambda(final int n, final String label, final AppNavigator navigator) {
        this.kind = 1;
        this.label = label;
        this.content = navigator;
    }
    
    @Override
    public final Object invoke(final Object value, final Object o) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)value;
                ((Number)o).intValue();
                final int changedBits = r_2.G(1);
                ReviewScreensKt.topBar(this.label, this.content, composer, changedBits);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)value;
                final int intValue = (int)o;
                // The body runs only when q1.RuntimeJoins.Q allows it, based on bit 0 and on
                // whether the low two bits differ from 2. Otherwise the group is skipped.
                if (q1.RuntimeJoins.Q(composer2, intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    y_2.g(t1_2.d(o_2.b, 1.0f), null, null, null, h_2.c(272520642, new ComposeLambda2(this.label, this.content, 10), composer2), composer2, 24582, 14);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
