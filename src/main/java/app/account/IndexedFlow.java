/*
 * Flow that feeds its upstream into a ProgressSource built around the downstream collector and the
 * tracker, passing along a variant number. The two branches differ only in giving that number as 0
 * or 1, and every field value other than 0 takes 1.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import bookmodels.BookIdId;

public final class IndexedFlow implements Flow {
    public final int switching_field;
    public final Flow upstream;
    public final BookIdId tracker;

    public IndexedFlow(yp.l0_2 upstream, BookIdId tracker, int sw) {
        switching_field = sw;
        this.upstream = upstream;
        this.tracker = tracker;
    }

    @Override
    public final Object collect(FlowCollector processor, Continuation continuation2) {
        int switching_field = this.switching_field;
        Unit accumulator = Unit.INSTANCE;
        ProgressSource source;
        switch (switching_field) {
            case 0: {
                source = new ProgressSource(processor, tracker, 0);
                Object obj = upstream.collect(source, continuation2);
                // COROUTINE_SUSPENDED goes back unchanged so the caller knows collection
                // suspended; any finished result is replaced by Unit, so the upstream's return
                // value never reaches the caller.
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = accumulator;
                }
                return obj;
            }
            default: {
                source = new ProgressSource(processor, tracker, 1);
                Object obj = upstream.collect(source, continuation2);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = accumulator;
                }
                return obj;
            }
        }
    }
}
