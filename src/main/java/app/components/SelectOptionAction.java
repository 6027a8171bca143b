/*
 * Click callback that reports an option's code to the captured onSelect function. Every kind,
 * including unknown ones, makes exactly the same call and returns Unit.
 */
package app.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectOptionAction implements Function0
{
    public final int kind;
    public final Function1 onSelect;
    public final Language option;
    
    public SelectOptionAction(final Function1 onSelect, final Language option, final int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.option = option;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // option.code is read at click time rather than at construction, so the field's
                // current value is sent. A null option makes this throw.
                final String code = this.option.code;
                this.onSelect.invoke(code);
                return Unit.INSTANCE;
            }
            case 1: {
                final String code2 = this.option.code;
                this.onSelect.invoke(code2);
                return Unit.INSTANCE;
            }
            case 0: {
                final String code3 = this.option.code;
                this.onSelect.invoke(code3);
                return Unit.INSTANCE;
            }
        }
    }
}
