package app.player;

import bookmodels.BookId;

import km.Unit;

import om.Continuation2;

import pm.CoroutineSingletons;

import yp.FlowProcessor;
import yp.StateCollector;

/**
 * Maps a source flow through a MappingEmitter variant chosen by mode, passing along the given book
 * id.
 */
public final class MapFlow implements StateCollector {

    public final StateCollector source;

    public final BookId transform;

    public final int mode;

    public MapFlow(Object source, BookId transform, int mode) {

        this.mode = mode;

        // The source is cast here, so a value that is not a StateCollector fails at construction
        // time rather than on collect.
        this.source = (StateCollector) source;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowProcessor collector, Continuation2 completion) {

        // Mode 0 and mode 1 select their matching variants; any other value selects variant 2.
        switch (mode) {

            case 0 -> {

                MappingEmitter pipeline = new MappingEmitter(collector, transform, 0);

                Object result = source.collect(pipeline, completion);

                // A suspended marker is passed up so the caller suspends; completion is reported
                // as Unit.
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
