/*
 * Adapts PlayerSettingsKt size controls to a (Composer, Int) callback chosen by kind. Kind 1 draws
 * sizeSlider as skippable content, kind 0 draws sizeSlider with flags from q1.r_2.G(1), and any
 * other kind draws sizePicker the same way. The two-argument constructor always gives kind 1,
 * while the four-argument one takes the kind from its last argument.
 */
package app.components;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionLambda implements Function2
{
    public final int kind;
    public final int index;
    public final Function1 onSelect;
    
    public SelectionLambda(final int index, final Function1 onSelect) {
        this.kind = 1;
        this.index = index;
        this.onSelect = onSelect;
    }
    
    public SelectionLambda(final int index, final Function1 onSelect, final int n, final int kind) {
        this.kind = kind;
        this.index = index;
        this.onSelect = onSelect;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                // getClass only makes a null second argument throw; the value itself is not used.
                o2.getClass();
                final int changedBits = q1.r_2.G(1);
                PlayerSettingsKt.sizePicker(this.index, this.onSelect, composer, changedBits);
                break;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final int intValue = (int)o2;
                // q1.r_2.Q receives bit 0 and whether the low two bits differ from 2. For example,
                // 2 passes 0 and false, while 3 passes 1 and true. When Q returns false, the group
                // is skipped to its end.
                if (q1.r_2.Q(composer2, intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    PlayerSettingsKt.sizeSlider(this.index, this.onSelect, composer2, 0);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer3 = (Composer)o;
                o2.getClass();
                final int changedBits2 = q1.r_2.G(1);
                PlayerSettingsKt.sizeSlider(this.index, this.onSelect, composer3, changedBits2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
