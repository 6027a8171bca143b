package app.components;

import java.util.Iterator;
import java.util.List;

import zm.Function0;

/**
 * Kind 0 returns the index of the item centred nearest the viewport, and any other kind returns
 * the g().n value.
 */
public final class NearestIndexProvider implements Function0
{
    public final int kind;
    public final s0.v_2 listState;
    
    public NearestIndexProvider(final s0.v_2 listState, final int kind) {
        this.kind = kind;
        this.listState = listState;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return this.listState.g().n;
            }
            case 0: {
                final s0.o_2 g = this.listState.g();
                if (((List)g.k).isEmpty()) {
                    // An empty visible list yields index 0 instead of null.
                    return 0;
                }
                // pick the visible item whose centre lies closest to the viewport centre
                final int n = (g.l + g.m) / 2;
                final Iterator iterator = ((Iterable)g.k).iterator();
                s0.p_2 closest;
                if (!iterator.hasNext()) {
                    closest = null;
                }
                else {
                    closest = (s0.p_2)iterator.next();
                    if (iterator.hasNext()) {
                        int bestDistance = Math.abs(closest.l + closest.m / 2 - n);
                        do {
                            final s0.p_2 item = (s0.p_2)iterator.next();
                            final int distance = Math.abs(item.l + item.m / 2 - n);
                            // The strict comparison means the earliest item wins a tie.
                            if (bestDistance > distance) {
                                closest = item;
                                bestDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }
                }
                if (closest == null) {
                    return 0;
                }
                return closest.a;
            }
        }
    }
}
