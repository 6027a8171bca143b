package app.book2;

import app.flow.StateCollector;

import km.e0_2;

import om.d_2;

import pm.a_2;

import yp.g_2;
import yp.h_2;

/**
 * Wraps the upstream flow with a StateCollector, choosing its variant from mode.
 */
public final class MappingFlow implements g_2 {

    public final int mode;
    public final g_2 upstream;

    public MappingFlow(g_2 upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object b(h_2 collector, d_2 continuation) {
        // Mode 0 selects variant 2 and mode 1 selects variant 5; any other mode selects variant 6.
        switch (mode) {
            case 0: {
                StateCollector emitter = new StateCollector(collector, 2);
                Object result = upstream.b(emitter, continuation);
                // The suspend marker must propagate unchanged; otherwise collection finished, so
                // return Unit.
                if (result == a_2.COROUTINE_SUSPENDED) {
                    return result;
                }
                return e0_2.a;
            }
            case 1: {
                StateCollector emitter = new StateCollector(collector, 5);
                Object result = upstream.b(emitter, continuation);
                if (result != a_2.COROUTINE_SUSPENDED) {
                    return e0_2.a;
                }
                return result;
            }
            default: {
                StateCollector emitter = new StateCollector(collector, 6);
                Object result = upstream.b(emitter, continuation);
                if (result == a_2.COROUTINE_SUSPENDED) {
                    return result;
                }
                return e0_2.a;
            }
        }
    }
}
