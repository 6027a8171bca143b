/*
 * Holds WordNetDictionary.ensureLoaded's fq.a_2 reference, index and count across a suspension,
 * plus the resumed result and a step label. On resumption it re-enters that static method with the
 * owning dictionary.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public fq.a_2 wnPromise;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final WordNetDictionary this$0;

    public SyncContinuation(WordNetDictionary oxfordDictionaryService, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = oxfordDictionaryService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WordNetDictionary.ensureLoaded(this.this$0, this);
    }
}
