/*
 * Flow that collects a source Flow through a MappingEmitter built from the downstream collector
 * and the captured BookId. The branches differ only in the mode given to MappingEmitter: 0, 1, or
 * 2 for every other value. collect returns Unit when the source finishes without suspending and
 * returns COROUTINE_SUSPENDED unchanged when it suspends.
 */
package app.player;

import bookmodels.BookId;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public final class MapFlow implements Flow {

    public final Flow source;

    public final BookId transform;

    /**
     * Any value other than 0 or 1, negatives included, leads to MappingEmitter mode 2.
     */
    public final int mode;

    public MapFlow(Object source, BookId bookId, int mode) {

        this.mode = mode;

        // The source is cast here, so a value that is not a Flow fails at construction
        // time rather than on collect.
        this.source = (Flow) source;
        this.transform = bookId;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {

        switch (mode) {

            case 0 -> {

                MappingEmitter pipeline = new MappingEmitter(collector, transform, 0);

                Object result = source.collect(pipeline, completion);

                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }

            case 1 -> {

                MappingEmitter pipeline = new MappingEmitter(collector, transform, 1);

                Object result = source.collect(pipeline, completion);

                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }

            default -> {

                MappingEmitter pipeline = new MappingEmitter(collector, transform, 2);

                Object result = source.collect(pipeline, completion);

                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
        }
    }

}
