/*
 * Carries WordNetDictionary.loadEntry's locals across suspensions: a KeyBuilder, a SynsetEntry, an
 * EntryKey, two fq.c_2 references and a counter index. When resumed, it re-enters that static
 * method with the owning dictionary and itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportContinuation extends ContinuationImpl {
    public KeyBuilder key;

    public SynsetEntry value;

    public fq.c_2 safe;

    public EntryKey entryKey;

    public fq.c_2 lock;

    public int counterIndex;
    public Object result;
    public int label;
    public final WordNetDictionary this$0;

    public ImportContinuation(WordNetDictionary oxfordDictionaryService, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = oxfordDictionaryService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WordNetDictionary.loadEntry(this.this$0, null, 0, this);
    }
}
