/*
 * Adapts a (Composer, Int) call into one PlayerSettingsKt.optionRow call. It passes along the
 * list, index, modifier, spacing and selection callback captured at construction. The incoming Int
 * is unboxed but does not affect the call, and the flags handed on always come from q1.r_2.G(7).
 */
package app.components;

import java.util.List;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2
{
    public final List items;
    public final int index;
    public final Modifier modifier;
    public final float spacing;
    public final Function1 onSelect;
    
    public ListContentLambda(final List items, final int index, final Modifier modifier, final float spacing, final Function1 onSelect, final int n) {
        this.items = items;
        this.index = index;
        this.modifier = modifier;
        this.spacing = spacing;
        this.onSelect = onSelect;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        final int changedBits = q1.r_2.G(7);
        // All five captured values go through unchanged, and every field is final, so a different
        // list, index or callback needs a new instance.
        PlayerSettingsKt.optionRow(this.items, this.index, this.modifier, this.spacing, this.onSelect, composer, changedBits);
        return Unit.INSTANCE;
    }
}
