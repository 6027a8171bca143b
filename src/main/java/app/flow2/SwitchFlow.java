/*
 * Flow that collects a FlowWrapper source through a LaunchStepFunction built from the downstream
 * collector and the captured CoroutineContext. collect returns Unit when the source finishes
 * without suspending. Otherwise it passes COROUTINE_SUSPENDED up unchanged, so the caller resumes
 * later through completion.
 */
package app.flow2;

import app.flow.FlowWrapper;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchFlow implements Flow {

    public final FlowWrapper source;

    public final CoroutineContext transform;

    /**
     * 0 selects LaunchStepFunction mode 0, and any other value, negatives included, becomes mode
     * 1.
     */
    public final int mode;

    public SwitchFlow(FlowWrapper source, CoroutineContext transform, int mode) {

        this.mode = mode;

        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {

        switch (mode) {

            case 0 -> {

                LaunchStepFunction launchStep = new LaunchStepFunction(collector, transform, 0);

                Object result = source.collect(launchStep, completion);

                // For example, a source that emits and completes at once yields Unit, while one
                // that suspends yields the marker, and the real result arrives later through
                // completion.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }

            default -> {

                LaunchStepFunction launchStep = new LaunchStepFunction(collector, transform, 1);

                Object result = source.collect(launchStep, completion);

                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }

}
