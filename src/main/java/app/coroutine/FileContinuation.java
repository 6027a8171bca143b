/*
 * Suspension frame for LibrivoxDbInitializer.openLibrivoxDatabase. On resume it keeps the incoming
 * value in result and flags label. It then passes itself back into that method. The name and file
 * fields ride along with the frame between steps.
 */
package app.coroutine;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileContinuation extends ContinuationImpl {
    public int label;
    public String name;
    public final LibrivoxDbInitializer owner;
    public Object result;
    public File file;

    public FileContinuation(LibrivoxDbInitializer librivoxDbInitializer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = librivoxDbInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this frame as resumed, without disturbing the step number held in the
        // low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.openLibrivoxDatabase(this);
    }
}
