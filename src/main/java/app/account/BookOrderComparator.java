/*
 * Orders book list items by a key that switching_field picks. Variant 0 uses the natural order
 * index of the BookMetadata held as a Pair's second item, and variants 1 and 2 use its score.
 * Variant 3 uses the last-opened time of the BookStatus held as a Map.Entry value, and any other
 * value uses the Double held as a Pair's second item. Each variant casts its arguments unchecked,
 * so items of the wrong shape fail with ClassCastException.
 */
package app.account;

import cymeria.models.BookMetadata;
import java.util.Comparator;
import java.util.Map;
import kotlin.Pair;
import app.book.BookStatus;

public final class BookOrderComparator implements Comparator {
    public final int switching_field;

    public BookOrderComparator(int i) {
        this.switching_field = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int switching_field = this.switching_field;
        int compare = 0;
        if (switching_field != 0) {
            if (switching_field != 1) {
                if (switching_field != 2) {
                    if (switching_field != 3) {
                        // Here and in variants 1 to 3 the key of obj2 goes first; only variant 0
                        // passes obj's key first, so these reverse variant 0's argument order.
                        return c0.a_2.k((Double) ((Pair) obj2).getSecond(), (Double) ((Pair) obj).getSecond());
                    }
                    // Books never opened sort as if opened at the earliest possible time.
                    Long lastOpened = ((BookStatus) ((Map.Entry) obj2).getValue()).getLast_opened_timestamp_seconds();
                    Long first = lastOpened != null ? lastOpened.longValue() : Long.MIN_VALUE;
                    Long otherLastOpened = ((BookStatus) ((Map.Entry) obj).getValue()).getLast_opened_timestamp_seconds();
                    return c0.a_2.k(first, otherLastOpened != null ? otherLastOpened.longValue() : Long.MIN_VALUE);
                }
                compare = c0.a_2.k(((BookMetadata) ((Pair) obj2).getSecond()).getScore(), ((BookMetadata) ((Pair) obj).getSecond()).getScore());
                return compare;
            }
            return c0.a_2.k(((BookMetadata) ((Pair) obj2).getSecond()).getScore(), ((BookMetadata) ((Pair) obj).getSecond()).getScore());
        }
        return c0.a_2.k(((BookMetadata) ((Pair) obj).getSecond()).getNaturalOrderIndex(), ((BookMetadata) ((Pair) obj2).getSecond()).getNaturalOrderIndex());
    }
}
