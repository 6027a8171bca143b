/*
 * Wraps an upstream Flow so that collecting it collects upstream into a StateCollector built
 * around the downstream collector. mode picks the collector's variant: 0 gives 2, 1 gives 5, and
 * any other mode gives 6. collect passes on COROUTINE_SUSPENDED when the upstream collection
 * suspends and returns Unit otherwise.
 */
package app.book2;

import app.flow.StateCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {

    public final int mode;
    public final Flow upstream;

    public MappingFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (mode) {
            case 0: {
                StateCollector emitter = new StateCollector(collector, 2);
                Object result = upstream.collect(emitter, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StateCollector emitter = new StateCollector(collector, 5);
                Object result = upstream.collect(emitter, continuation);
                // The test is inverted relative to the other branches, but the outcome matches:
                // the suspension marker passes through and any other result becomes Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            default: {
                StateCollector emitter = new StateCollector(collector, 6);
                Object result = upstream.collect(emitter, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
