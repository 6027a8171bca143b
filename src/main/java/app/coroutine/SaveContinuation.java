/*
 * Suspension frame for StorageService.save. On resume it saves the value, sets the sign bit of
 * label and re-enters save. It passes null for both leading arguments with this frame as the
 * continuation.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import storage.StorageService;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public String name;
    public Object result;
    public final StorageService owner;

    public SaveContinuation(StorageService storageService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = storageService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(null, null, this);
    }
}
