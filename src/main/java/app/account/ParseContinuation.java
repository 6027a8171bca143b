/*
 * Carries the BooksProgressData and path that ActionHandler.refreshRecommendations keeps across a
 * suspension, plus the resumed result and a step label. On resumption it re-enters that method
 * with itself.
 */
package app.account;

import app.coroutine.ActionHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public BooksProgressData progressMetadata;
    public String path;
    public Object result;
    public int label;
    public final ActionHandler this$0;

    public ParseContinuation(ActionHandler assetReader, Continuation continuation2) {
        super(continuation2);  this.this$0 = assetReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshRecommendations(null, this);
    }
}
