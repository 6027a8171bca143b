/*
 * Suspending body that paginates the reader with a given text style and measurer. create copies
 * every captured value into a new instance bound to the supplied continuation, and invoke builds
 * one that way and runs its body. The body computes a start offset from the layout scope minus
 * startIndex, packs it with count, style and measurer into PaginationParams, and hands them to
 * PaginationHelper.paginate. It contains no suspension points.
 */
package app.dictionary.ui;

public final class ReloadCoroutine extends qm.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.reader.ReaderViewModel model;
    public final androidx.compose.foundation.layout.BoxWithConstraintsScope session;
    public final int startIndex;
    public final int count;
    /**
     * Despite the names, pageSource holds the TextStyle and pageFilter the TextMeasurer; session
     * holds the layout scope.
     */
    public final androidx.compose.ui.text.TextStyle pageSource;
    public final androidx.compose.ui.text.TextMeasurer pageFilter;

    public ReloadCoroutine(app.reader.ReaderViewModel model, androidx.compose.foundation.layout.BoxWithConstraintsScope scope, int startIndex, int count, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.text.TextMeasurer textMeasurer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.session = scope;
        this.startIndex = startIndex;
        this.count = count;
        this.pageSource = textStyle;
        this.pageFilter = textMeasurer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // A fresh instance per call keeps each run independent, as every field is final.
        androidx.compose.ui.text.TextStyle textStyle = this.pageSource;
        androidx.compose.ui.text.TextMeasurer textMeasurer = this.pageFilter;
        return new ReloadCoroutine(model, session, startIndex, count, textStyle, textMeasurer, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke discards whatever invokeSuspend returns and always yields Unit.
        ReloadCoroutine coroutine = (ReloadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Called on the incoming result before any work, so the body runs only if this returns.
        ie.b_2.U(result);
        // Plain subtraction with no clamping: 800 from b4.a_2.h and a startIndex of 100 give 700,
        // and a larger startIndex gives a negative start.
        int first = b4.a_2.h(session) - startIndex;
        androidx.compose.ui.text.TextStyle textStyle = this.pageSource;
        androidx.compose.ui.text.TextMeasurer textMeasurer = this.pageFilter;
        int count = this.count;
        // count is passed through unchanged next to the computed start.
        app.reader.PaginationParams paginationParams = new app.reader.PaginationParams(first, count, textStyle, textMeasurer);
        app.reader.PaginationHelper.paginate(model, paginationParams);
        return kotlin.Unit.INSTANCE;
    }
}
