/*
 * Flow that wraps a source flow: collecting it collects the source through a ListMappingCollector,
 * which forwards to the given collector using the SearchQuery, with classId choosing the
 * collector's mode.
 */
package search;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StepCollector implements Flow {
    public final int classId;
    public final Flow $this_mapList;
    public final SearchQuery $transform;

    public StepCollector(Flow source, SearchQuery searchQuery, int i) {
        this.classId = i;
        this.$this_mapList = source;
        this.$transform = searchQuery;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Ids 0 and 1 pass through as the mode; any other id, for example 7, collapses to mode 2.
        switch (this.classId) {
            case 0:
                // Passes on the source collection's own return value.
                return this.$this_mapList.collect(new ListMappingCollector(collector, this.$transform, 0), continuation);
            case 1:
                return this.$this_mapList.collect(new ListMappingCollector(collector, this.$transform, 1), continuation);
            default:
                return this.$this_mapList.collect(new ListMappingCollector(collector, this.$transform, 2), continuation);
        }
    }
}
