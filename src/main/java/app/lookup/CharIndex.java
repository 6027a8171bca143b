/*
 * Holds a character key, an item list and a list of child entries. The constructor scans the
 * children once for each character code from 0 to 255 to find the single child whose key matches
 * that code.
 */
package app.lookup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CharIndex {
    public final char key;

    public final Object items;
    public final ArrayList entries;

    public CharIndex(char key, List items, ArrayList entries) {
        this.key = key;
        this.items = items;
        this.entries = entries;

        // Table by character code: each slot holds the only entry with that key, or null if none or several match.
        CharIndex[] byChar = new CharIndex[256];

        for (int c = 0; c < 256; c++) {
            CharIndex result = null;
            boolean found = false;

            // Each code walks all of entries, so the constructor makes 256 full passes and entries
            // must not be null. For example, two children keyed 'a' leave slot 97 null, and a
            // child keyed above 255 never lands in any slot.
            Iterator<CharIndex> it = this.entries.iterator();
            while (it.hasNext()) {
                CharIndex child = it.next();
                if (child.key != c) continue;

                if (found) {
                    result = null;
                    break;
                } else {
                    found = true;
                    result = child;
                }
            }

            byChar[c] = result;
        }
    }
}
