/*
 * Renders one row of a lazy list of Language options. For the given item index it looks up the
 * option, works out whether it matches the selected code, remembers a click callback and draws the
 * row through SearchComponents.resultRow. Both kind branches run the same steps and differ only in
 * the replace-group key and the kind given to SelectOptionAction, whose kinds all make the same
 * call. Change bits for the item scope and the index are merged into the incoming flags before the
 * code decides whether the row needs recomposing.
 */
package app.components;

import java.util.List;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionListContent implements zm.p_2
{
    public final int kind;
    public final List options;
    public final String selected;
    public final Function1 onSelect;
    /**
     * Read again on every composition of a row, so each row shows the current value. The value
     * must be a String or the cast below throws.
     */
    public final MutableState selectedState;
    
    public OptionListContent(final List options, final String selected, final Function1 onSelect, final MutableState selectedState, final int n) {
        this.kind = n;
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.selectedState = selectedState;
    }
    
    @Override
    public final Object i(final Object o, final Object o2, final Object o3, final Object o4) {
        switch (this.kind) {
            default: {
                final LazyItemScope itemScope = (LazyItemScope)o;
                final int intValue = ((Number)o2).intValue();
                final Composer composer = (Composer)o3;
                int n = ((Number)o4).intValue();
                int n2 = n;
                // Bits 1 and 2 describe the item scope argument. When the caller left them at 0,
                // the composer is asked, and the code sets 4 if the scope changed and 2 if it did
                // not.
                if ((n & 0x6) == 0x0) {
                    n2 = (n | (composer.changed(itemScope) ? 4 : 2));
                }
                n = n2;
                // Bits 4 and 5 do the same for the index, with 32 for changed and 16 for
                // unchanged.
                if ((n2 & 0x30) == 0x0) {
                    n = (n2 | (composer.changed(intValue) ? 32 : 16));
                }
                // The first argument is false only when the masked bits equal 0x92: both arguments
                // unchanged, bit 0x80 set by the caller and bit 0 clear. For example, an incoming
                // 0x80 with both arguments unchanged gives 0x92 and may skip, while an incoming 0
                // gives 0x12 and runs.
                if (composer.shouldExecute((n & 0x93) != 0x92, n & 0x1)) {
                    // The index must lie within options, or List.get throws.
                    final Language language = (Language)this.options.get(intValue);
                    composer.startReplaceGroup(-1884580670);
                    final String s = (String)this.selectedState.getValue();
                    final String selected = this.selected;
                    // A null selected code never matches; otherwise case is ignored, so "EN"
                    // matches "en".
                    final boolean b = selected != null && selected.equalsIgnoreCase(language.code);
                    final Function1 onSelect = this.onSelect;
                    // Both changed calls are made before the remembered value is read. The
                    // non-short-circuit | below keeps both calls running each time, since each
                    // records its input in the composer.
                    final boolean g = composer.changed(onSelect);
                    final boolean i = composer.changedInstance(language);
                    Object n3 = composer.rememberedValue();
                    // The callback is rebuilt only when onSelect or the language instance changed,
                    // or when the remembered slot still holds q1.m_2.a. Otherwise the same
                    // SelectOptionAction is reused across recompositions.
                    if (g | i || n3 == q1.m_2.a) {
                        n3 = new SelectOptionAction(onSelect, language, 1);
                        composer.updateRememberedValue(n3);
                    }
                    SearchComponents.resultRow(language, s, b, (Function0)n3, composer, 0);
                    composer.endReplaceGroup();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same steps as the branch above apart from the group key and the SelectOptionAction
            // kind, so an edit to one branch normally has to be repeated in the other.
            case 0: {
                final LazyItemScope itemScope2 = (LazyItemScope)o;
                final int intValue2 = ((Number)o2).intValue();
                final Composer composer2 = (Composer)o3;
                int n4 = ((Number)o4).intValue();
                int n5 = n4;
                if ((n4 & 0x6) == 0x0) {
                    n5 = (n4 | (composer2.changed(itemScope2) ? 4 : 2));
                }
                n4 = n5;
                if ((n5 & 0x30) == 0x0) {
                    n4 = (n5 | (composer2.changed(intValue2) ? 32 : 16));
                }
                if (composer2.shouldExecute((n4 & 0x93) != 0x92, n4 & 0x1)) {
                    final Language language2 = (Language)this.options.get(intValue2);
                    composer2.startReplaceGroup(-1150693054);
                    final String s2 = (String)this.selectedState.getValue();
                    final String selected2 = this.selected;
                    final boolean b2 = selected2 != null && selected2.equalsIgnoreCase(language2.code);
                    final Function1 onSelect2 = this.onSelect;
                    final boolean g2 = composer2.changed(onSelect2);
                    final boolean i2 = composer2.changedInstance(language2);
                    Object n6 = composer2.rememberedValue();
                    if (g2 | i2 || n6 == q1.m_2.a) {
                        n6 = new SelectOptionAction(onSelect2, language2, 0);
                        composer2.updateRememberedValue(n6);
                    }
                    SearchComponents.resultRow(language2, s2, b2, (Function0)n6, composer2, 0);
                    composer2.endReplaceGroup();
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
