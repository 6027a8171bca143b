/*
 * Zero-argument function that forwards a stored String to a one-argument callback and returns
 * Unit.
 */
package app.audiobook.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InvokeCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String argument;

    public InvokeCallback(Function1 function1, String str, int i2) {
        this.kind = i2;
        this.callback = function1;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        String str = this.argument;
        Function1 function1 = this.callback;
        switch (i2) {
            case 0:
                // Only kind 0 tolerates a null callback, and then does nothing. Kind 1 and every
                // other kind call it directly, so a null callback there throws
                // NullPointerException.
                if (function1 != null) {
                    function1.invoke(str);
                }
                return Unit.INSTANCE;
            case 1:
                function1.invoke(str);
                return Unit.INSTANCE;
            default:
                function1.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
