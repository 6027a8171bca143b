/*
 * Function0 that, for classId 0, clears the view model's search query and returns Unit; for any
 * other classId it returns the current query without changing anything.
 */
package search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateTask implements Function0 {
    public final int classId;
    public final SearchViewModel viewModel;

    public StateTask(SearchViewModel searchViewModel, int i) {
        this.classId = i;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                SearchType mode = SearchType.RAW;
                this.viewModel.setSearchQuery("");
                return Unit.INSTANCE;
            default:
                return this.viewModel.getSearchQuery();
        }
    }
}
