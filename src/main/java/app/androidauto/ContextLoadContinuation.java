/*
 * Continuation that records the value it resumes with, sets a flag bit and re-enters
 * ContinuationFactory.load with itself as the continuation, returning whatever load returns.
 */
package app.androidauto;

import android.content.Context;

import app.continuation.Continuation2;
import app.continuation.base.Context2;
import app.image.ImageLoader;
import app.session.SessionHandle;

import java.io.File;
import java.io.IOException;

public final class ContextLoadContinuation extends Context2 {
    /**
     * Of these fields, only label and invokeSuspend are written in this class.
     */
    public Context context;
    public String store;
    public File key;
    public ImageLoader name;
    public String result;
    public Object label;
    public int invokeSuspend;

    public ContextLoadContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object value) throws IOException {
        this.label = value;
        // Sets only the top bit and keeps the lower bits as they were.
        this.invokeSuspend |= Integer.MIN_VALUE;
        SessionHandle sessionHandle = ContinuationFactory.sessionHandle;
        return ContinuationFactory.load(null, null, this);
    }
}
