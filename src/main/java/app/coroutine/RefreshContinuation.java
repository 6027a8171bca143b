/*
 * Suspension frame for StorageService.refresh. On resume it saves the value, sets the sign bit of
 * label and re-enters refresh. It passes null for both leading arguments with this frame as the
 * continuation.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import storage.StorageService;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public String name;
    public final StorageService owner;
    public Object result;

    public RefreshContinuation(StorageService storageService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = storageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, null, this);
    }
}
