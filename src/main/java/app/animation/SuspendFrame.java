/*
 * Continuation frame for SelectionDetector.detect; resuming it stores the result and re-enters
 * detect with this frame as the last argument.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import wd.SelectionDetector;

import y2.PointerEventPass;
import y2.PointerInputScope;

public final class SuspendFrame extends ContinuationImpl {
    public PointerInputScope context;
    public PointerEventPass scope;
    public long startTime;
    public long endTime;
    public float scaleX;
    public float scaleY;
    public Object result;
    public int label;

    public SuspendFrame(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the frame as resumed when detect receives it.
        this.label |= Integer.MIN_VALUE;
        return SelectionDetector.detect(null, 0L, 0L, 0.0f, null, this);
    }
}
