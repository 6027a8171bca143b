/*
 * A composable callback over a FilterSource and a ReaderViewModel. Kind 0 calls bindFilter; any
 * other kind calls showFilter. Each passes the composer and change flags built from the constant
 * 49.
 */
package app.audiobook.ui2;

import app.fetch.ReaderViewModel;
import km.Unit;
import w7.FilterSource;
import zm.Function2;

public final class ComposeFilterLambda implements Function2 {
    public final int kind;
    public final FilterSource filterSource;
    public final ReaderViewModel viewModel;

    /**
     * The changed argument is accepted but not stored, so the flags passed on always come from 49.
     */
    public ComposeFilterLambda(FilterSource filterSource, ReaderViewModel readerViewModel, int changed, int kind) {
        this.kind = kind;
        this.filterSource = filterSource;
        this.viewModel = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                q1.q_2 composer = (q1.q_2) obj;
                ((Integer) obj2).intValue();
                this.filterSource.bindFilter(this.viewModel, composer, q1.r_2.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                q1.q_2 composer2 = (q1.q_2) obj;
                ((Integer) obj2).intValue();
                this.filterSource.showFilter(this.viewModel, composer2, q1.r_2.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
