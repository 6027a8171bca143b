/*
 * Holds what WordNetDictionary.downloadExceptionFiles keeps across a suspension: the iterator
 * being walked, the current dictionary name, the resumed result and a step label. On resumption
 * invokeSuspend sets label's top bit and re-enters that method with itself.
 */
package app.account;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
    public Iterator iterator;

    public String dictName;
    public Object result;
    public int label;
    public final WordNetDictionary this$0;

    public BatchContinuation(WordNetDictionary oxfordDictionaryService, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = oxfordDictionaryService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadExceptionFiles(this);
    }
}
