/*
 * Continuation frame holding the state-machine label, the last resumed result and a pointer scope;
 * resuming stores the result, flags the label and re-enters SuspendHelper.resume with this frame
 * and a null scope.
 */
package app.timing;

import app.analytics.SuspendHelper;

import continuation.Context2;

import coroutine.Continuation2;

import pointer.PointerScope;

public final class CoroutineState extends Context2 {
   public int label;
   public Object result;
   public PointerScope scope;

   public CoroutineState(final Continuation2 continuation2) {
      super(continuation2);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // sign bit tells the state machine that this continuation is resuming
      this.label |= Integer.MIN_VALUE;
      return SuspendHelper.resume((PointerScope)null, this);
   }
}
