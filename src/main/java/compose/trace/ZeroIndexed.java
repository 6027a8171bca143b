/*
 * TraceRecorder subclass that always passes 0 upward and ignores its constructor argument.
 */
package compose.trace;

public final class ZeroIndexed extends TraceRecorder {
   public ZeroIndexed(Object value) {
      super(0);
   }
}
