package app.coroutine;

import app.flow2.SwitchFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import viewmodel.BookViewModel;

/**
 * One flow class serving two shapes chosen by mode. The meaning of second and third depends on
 * that mode, and the casts in b rely on it.
 */
public final class CombinedFlow implements Flow {
    public final int mode;
    public final Flow first;
    public final Object second;
    public final Object third;

    public CombinedFlow(Flow first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int mode = this.mode;
        Object unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Flow first = this.first;
        switch (mode) {
            case 0:
                {
                    // Mode 0 expects first to be a SwitchFlow, second a BookViewModel and third
                    // the value handed to the collector. Any other types throw ClassCastException
                    // here.
                    Object result = ((SwitchFlow) first).collect(new StatefulCollector(collector, (BookViewModel) second, (vp.d0_2) third), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    // Combines the two flows with the given transform
                    Flow[] sourceFlows = {first, (Flow) second};
                    // Any mode other than 0 expects second to be a flow and third the transform. A
                    // mismatched mode fails at these casts.
                    Object result = zp.c_2.a(continuation, collector, new yp.h0_2((zm.o_2) (n5.k) third, (Continuation) null), sourceFlows);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
