/*
 * Collects into the given collector in one of two ways fixed by mode. Mode 0 runs the first flow,
 * as a SwitchFlow, through a StatefulCollector wrapping the collector. Any other mode passes first
 * and second as an array to zp.c_2.a. A suspension marker is returned as is, and anything else
 * becomes Unit.
 */
package app.coroutine;

import app.flow2.SwitchFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import viewmodel.BookViewModel;

public final class CombinedFlow implements yp.g_2 {
    public final int mode;
    public final yp.g_2 first;
    /**
     * Typed Object because its class depends on mode: a BookViewModel for mode 0 and a yp.g_2
     * otherwise, so a mismatched pair fails with ClassCastException when b runs.
     */
    public final Object second;
    public final Object third;

    public CombinedFlow(yp.g_2 first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object b(yp.h_2 collector, Continuation continuation) {
        int mode = this.mode;
        Object unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        yp.g_2 first = this.first;
        switch (mode) {
            case 0:
                {
                    Object result = ((SwitchFlow) first).b(new StatefulCollector(collector, (BookViewModel) second, (vp.d0_2) third), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    // Combines the two flows with the given transform
                    yp.g_2[] sourceFlows = {first, (yp.g_2) second};
                    Object result = zp.c_2.a(continuation, collector, new yp.h0_2((zm.o_2) (n5.k) third, (Continuation) null), sourceFlows);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
