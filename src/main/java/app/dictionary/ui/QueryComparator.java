/*
 * Supplies three orderings chosen by kind. Kinds 0 and 1 order KeyBuilder values by their
 * positions in the given list, kind 0 first unwrapping each value from a km.k pair. Kind 2 orders
 * documents by a list of orderings: each gives a field and a direction, and they are tried in list
 * order until one tells the two documents apart. The one-argument constructor builds kind 2 and
 * rejects any ordering list that lacks the key field.
 */
package app.dictionary.ui;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import rj.j1_2;

import app.account.KeyBuilder;

public final class QueryComparator implements Comparator {
    public final int kind;
    /**
     * Holds KeyBuilder values for kinds 0 and 1 and ni.p_2 orderings for kind 2.
     */
    public final List keys;

    /**
     * Performs no validation, so building kind 2 here skips the key-ordering check.
     */
    public QueryComparator(int kind, List keys) {
        this.kind = kind;
        this.keys = keys;
    }

    /**
     * An empty list also fails this check and throws.
     */
    public QueryComparator(List keys) {
        kind = 2;
        boolean hasKeyOrdering = false;
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            ni.p_2 orderBy = (ni.p_2) iterator.next();
            // Once a key ordering is found the OR stops calling equals, though iteration continues
            // to the end.
            hasKeyOrdering = hasKeyOrdering || orderBy.b.equals(qi.j_2.b);
        }
        if (!hasKeyOrdering) {
            throw new IllegalArgumentException("QueryComparator needs to have a key ordering");
        }
        this.keys = keys;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 expects km.k pairs and compares only their a components.
                    KeyBuilder key = (KeyBuilder) ((km.k) first).a;
                    List keys = this.keys;
                    // List.indexOf gives -1 for a key not in the list, and duplicates resolve to
                    // the first occurrence, so the result derives from those positions.
                    return c0.a_2.k(keys.indexOf(key), keys.indexOf((KeyBuilder) ((km.k) second).a));
                }
            case 1:
                {
                    KeyBuilder key = (KeyBuilder) first;
                    List keys = this.keys;
                    return c0.a_2.k(keys.indexOf(key), keys.indexOf((KeyBuilder) second));
                }
            default:
                {
                    qi.k firstDocument = (qi.k) first;
                    qi.k secondDocument = (qi.k) second;
                    Iterator iterator = this.keys.iterator();
                    // the first ordering that tells the documents apart decides
                    while (iterator.hasNext()) {
                        ni.p_2 orderBy = (ni.p_2) iterator.next();
                        int direction = orderBy.a;
                        qi.j_2 field = orderBy.b;
                        int result;
                        // The key field is compared directly on document a, never looked up in the
                        // document's field data.
                        if (field.equals(qi.j_2.b)) {
                            int sign = je.v_2.a(direction);
                            result = firstDocument.a.a(secondDocument.a) * sign;
                        } else {
                            j1_2 firstValue = firstDocument.e.g(field);
                            j1_2 secondValue = secondDocument.e.g(field);
                            // Both documents must carry the field; the check fires with this
                            // message when either lookup returns null.
                            ld.b_2.x(firstValue != null && secondValue != null,
                                    "Trying to compare documents on fields that don't exist.");
                            int sign = je.v_2.a(direction);
                            result = qi.o_2.b(firstValue, secondValue) * sign;
                        }
                        if (result != 0) {
                            return result;
                        }
                    }
                    // Zero only when every ordering, including the required key ordering, compares
                    // equal.
                    return 0;
                }
        }
    }
}
