/*
 * Keeps UserRepository.applyBookData's firstNonBlank set, the resumed result and a step label
 * across a suspension. It then re-enters applyBookData with itself after setting label's top bit.
 */
package app.account;

import java.util.HashSet;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepository this$0;
    public HashSet firstNonBlank;

    public IndexContinuation(UserRepository userRepository, ContinuationImpl continuation2) {
        super(continuation2);  this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyBookData(null, this);
    }
}
