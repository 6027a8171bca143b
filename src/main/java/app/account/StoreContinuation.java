/*
 * Carries WordNetDictionary.downloadWithRetry's state across suspensions: source and destination
 * strings, attempt and retry counts, a delay in milliseconds, the resumed result and a step label.
 * When resumed, it re-enters that method with itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public String source;
    public String destination;

    public int attempt;
    public int retries;

    public long delayMs;
    public Object result;
    public int label;
    public final WordNetDictionary this$0;

    public StoreContinuation(WordNetDictionary oxfordDictionaryService, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = oxfordDictionaryService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadWithRetry(null, null, 0, 0L, this);
    }
}
