/*
 * Reacts to a value passed to a(value, continuation) by calling CacheSource.load. The kind picks
 * how the value is handled. Kinds 0 and 1 only cast it. Any other kind first stores the
 * GenresHierarchy on the shared CacheSource, so the load that follows sees it. Every branch hands
 * back the suspension marker or Unit.
 */
package app.account;

import cymeria.models.GenresHierarchy;
import km.Unit;
import om.Continuation;
import pm.CoroutineSingletons;
import yp.h_2;

public final class LoadAction implements h_2 {
    public final int kind;
    public final CacheSource loader;

    public LoadAction(CacheSource cacheSource, int kind) {
        this.kind = kind;
        this.loader = cacheSource;
    }

    @Override
    public final Object a(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                BookMetadataMapping bookMetadataMapping = (BookMetadataMapping) obj;
                Object load = this.loader.load(continuation);
                // The suspension marker is returned unchanged so the caller suspends. Any other
                // load result is dropped and Unit is returned.
                return load == CoroutineSingletons.COROUTINE_SUSPENDED ? load : Unit.INSTANCE;
            case 1:
                ((Boolean) obj).booleanValue();
                Object load2 = this.loader.load(continuation);
                return load2 == CoroutineSingletons.COROUTINE_SUSPENDED ? load2 : Unit.INSTANCE;
            default:
                GenresHierarchy genresHierarchy = (GenresHierarchy) obj;
                // This assignment must come before load, because load runs on the same source
                // right after it.
                this.loader.genresHierarchy = genresHierarchy;
                Object load3 = this.loader.load(continuation);
                return load3 == CoroutineSingletons.COROUTINE_SUSPENDED ? load3 : Unit.INSTANCE;
        }
    }
}
