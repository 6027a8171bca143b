/*
 * Function of an index that reads items at that index and always returns null. Kinds 0 through 7
 * and every other value do the same read, so the only effect is that an out-of-range index makes
 * List.get throw IndexOutOfBoundsException.
 */
package app.audiobook.ui;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemGetter implements Function1 {
    public final int kind;
    public final List items;

    public ListItemGetter(int i2, List list) {
        this.kind = i2;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        // The argument must be a Number: any other type fails the cast with ClassCastException,
        // and null fails with NullPointerException.
        int index = ((Number) obj).intValue();
        switch (i2) {
            case 0:
                this.items.get(index);
                return null;
            case 1:
                this.items.get(index);
                return null;
            case 2:
                this.items.get(index);
                return null;
            case 3:
                this.items.get(index);
                return null;
            case 4:
                this.items.get(index);
                return null;
            case 5:
                this.items.get(index);
                return null;
            case 6:
                this.items.get(index);
                return null;
            case 7:
                this.items.get(index);
                return null;
            default:
                this.items.get(index);
                return null;
        }
    }
}
