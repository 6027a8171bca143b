package search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import yp.p0_2;

/**
 * Wraps the source flow so that every downstream collector gets its items mapped through the query
 * transform.
 */
public final class StepCollector implements yp.g_2 {
    public final int classId;
    public final p0_2 $this_mapList;
    public final SearchQuery $transform;

    public StepCollector(p0_2 source, SearchQuery searchQuery, int i) {
        this.classId = i;
        this.$this_mapList = source;
        this.$transform = searchQuery;
    }

    @Override
    public final Object b(yp.h_2 collector, Continuation continuation) {
        // classId picks the mapping variant 0, 1 or 2; any value above 1 uses variant 2.
        switch (this.classId) {
            case 0:
                this.$this_mapList.b(new ListMappingCollector(collector, this.$transform, 0), continuation);
                // Always reports suspension; the source collection's own return value is dropped.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.$this_mapList.b(new ListMappingCollector(collector, this.$transform, 1), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.$this_mapList.b(new ListMappingCollector(collector, this.$transform, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
