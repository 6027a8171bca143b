/*
 * Collects values from several flows into the uiState of DiscoverViewModel, one instance per
 * source, with the source chosen by variant. Each emit casts the value to that source's type and
 * builds a copy of the current DiscoverState in which only the matching property is replaced. It
 * then publishes that copy with a compareAndSet retry loop, so updates from the other collectors
 * are not overwritten. It never suspends and always returns Unit.
 */
package app.discover;

import app.billing.reflect.PerfLog;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flow3.PremiumState;
import kotlin.Unit;
import logging.LogCategory;
import app.account.BooksProgressData;

import java.util.List;
import java.util.Map;

public final class SuspendStateUpdater implements FlowCollector {
    /**
     * Selects the branch in emit: 0 for book progress, 1 for a map, 2 for a suggestion list, and
     * any other value for premium state.
     */
    public final int variant;
    public final DiscoverViewModel viewModel;

    public SuspendStateUpdater(DiscoverViewModel discoverViewModel, int i) {
        this.variant = i;
        this.viewModel = discoverViewModel;
    }

    @Override // app.flow.FlowProcessor
    public final Object emit(Object obj, Continuation continuation2) {
        Object value;
        Object value2;
        Object value3;
        Object value4;
        switch (this.variant) {
            case 0:
                BooksProgressData booksProgressData = (BooksProgressData) obj;
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                // The loop repeats until compareAndSet succeeds, so a state written by another
                // collector between the read and the write is read again rather than lost. Mask
                // 252 (binary 11111100) clears only bits 0 and 1, so copy$default replaces the
                // first two properties and keeps the rest.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, DiscoverState.copy$default((DiscoverState) value, booksProgressData.getMyBooks(), booksProgressData.getBookStates(), null, null, false, 252)));
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow mutableStateFlow2 = this.viewModel.uiState;
                // Mask 247 clears only bit 3, so the map is the single property replaced.
                do {
                    value2 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value2, DiscoverState.copy$default((DiscoverState) value2, null, null, (Map) obj, null, false, 247)));
                return Unit.INSTANCE;
            case 2:
                List list = (List) obj;
                // Only this branch logs its input before storing it.
                PerfLog.log("Suggestions: " + list, LogCategory.RECOMMENDATIONS);
                MutableStateFlow mutableStateFlow3 = this.viewModel.uiState;
                // Mask 223 clears only bit 5, so the list is the single property replaced.
                do {
                    value3 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value3, DiscoverState.copy$default((DiscoverState) value3, null, null, null, list, false, 223)));
                return Unit.INSTANCE;
            default:
                PremiumState mapper = (PremiumState) obj;
                MutableStateFlow mutableStateFlow4 = this.viewModel.uiState;
                // Any variant other than 0, 1 or 2 lands here. The premium state is passed through
                // b_2.O, and mask 191 clears only bit 6, so that result is the one property
                // replaced.
                do {
                    value4 = mutableStateFlow4.getValue();
                } while (!mutableStateFlow4.compareAndSet(value4, DiscoverState.copy$default((DiscoverState) value4, null, null, null, null, android.support.v4.media.session.b_2.O(mapper), 191)));
                return Unit.INSTANCE;
        }
    }
}
