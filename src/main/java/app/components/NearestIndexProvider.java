/*
 * Returns, on each call, the index of the list item nearest the middle of a LazyListState's
 * viewport. It reads the state's layout info afresh every time, so the answer follows scrolling.
 * Only kind 0 computes anything, and any other kind throws IllegalStateException. An empty visible
 * range yields 0, which looks the same as the first item being nearest.
 */
package app.components;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NearestIndexProvider implements Function0
{
    public final int kind;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    
    public NearestIndexProvider(final androidx.compose.foundation.lazy.LazyListState listState, final int kind) {
        this.kind = kind;
        this.listState = listState;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            default: {
                return this.listState.g().n;
            }
*/
            // Only kind 0 is constructed in the build (the other kind is in the comment block above).
            default: throw new IllegalStateException("kind " + this.kind);
            case 0: {
                // Layout info is read once, so the empty check and the scan below both work from
                // the same object.
                final androidx.compose.foundation.lazy.LazyListLayoutInfo g = this.listState.getLayoutInfo();
                if (((List)g.getVisibleItemsInfo()).isEmpty()) {
                    return 0;
                }
                // pick the visible item whose centre lies closest to the viewport centre
                final int n = (g.getViewportStartOffset() + g.getViewportEndOffset()) / 2;
                final Iterator iterator = ((Iterable)g.getVisibleItemsInfo()).iterator();
                androidx.compose.foundation.lazy.LazyListItemInfo closest;
                if (!iterator.hasNext()) {
                    closest = null;
                }
                else {
                    closest = (androidx.compose.foundation.lazy.LazyListItemInfo)iterator.next();
                    if (iterator.hasNext()) {
                        // Item centres also use floored halves: offset 300 and size 201 give a
                        // centre of 400, which is a distance of 100 from a viewport centre of 500.
                        int bestDistance = Math.abs(closest.getOffset() + closest.getSize() / 2 - n);
                        do {
                            final androidx.compose.foundation.lazy.LazyListItemInfo item = (androidx.compose.foundation.lazy.LazyListItemInfo)iterator.next();
                            final int distance = Math.abs(item.getOffset() + item.getSize() / 2 - n);
                            // The comparison is strict, so on a tie the earlier item in visible
                            // order wins. Items centred at 400 and 600 both sit 100 from 500, and
                            // the one at 400 is kept.
                            if (bestDistance > distance) {
                                closest = item;
                                bestDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }
                }
                // closest stays null only when the iterator yields no item, and then 0 is returned
                // as in the empty check above.
                if (closest == null) {
                    return 0;
                }
                // The result is the item's position in the whole list, not its position among the
                // visible items.
                return closest.getIndex();
            }
        }
    }
}
