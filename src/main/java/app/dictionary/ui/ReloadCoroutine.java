package app.dictionary.ui;

/**
 * One-shot coroutine that asks the view model to paginate from the session's current position.
 */
public final class ReloadCoroutine extends qm.i_2 implements zm.n_2 {
    public final app.reader.ReaderViewModel model;
    public final q0.q_2 session;
    public final int startIndex;
    public final int count;
    public final p3.p0_2 pageSource;
    public final p3.n0_2 pageFilter;

    public ReloadCoroutine(app.reader.ReaderViewModel model, q0.q_2 session, int startIndex, int count, p3.p0_2 pageSource, p3.n0_2 pageFilter, om.d_2 continuation) {
        super(2, continuation);
        this.model = model;
        this.session = session;
        this.startIndex = startIndex;
        this.count = count;
        this.pageSource = pageSource;
        this.pageFilter = pageFilter;
    }

    @Override
    public final om.d_2 create(Object value, om.d_2 continuation) {
        p3.p0_2 pageSource = this.pageSource;
        p3.n0_2 pageFilter = this.pageFilter;
        return new ReloadCoroutine(model, session, startIndex, count, pageSource, pageFilter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance for this call and runs it straight away; it never suspends, so
        // Unit is returned directly.
        ReloadCoroutine coroutine = (ReloadCoroutine) create((vp.d0_2) scope, (om.d_2) continuation);
        km.e0_2 unit = km.e0_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ie.b_2.U(result);
        // The first page is counted relative to startIndex; for example position 12 with
        // startIndex 10 gives first = 2.
        int first = b4.a_2.h(session.b) - startIndex;
        p3.p0_2 pageSource = this.pageSource;
        p3.n0_2 pageFilter = this.pageFilter;
        int count = this.count;
        app.reader.PaginationParams paginationParams = new app.reader.PaginationParams(first, count, pageSource, pageFilter);
        app.reader.PaginationHelper.paginate(model, paginationParams);
        return km.e0_2.a;
    }
}
