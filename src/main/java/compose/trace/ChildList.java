package compose.trace;

import java.util.List;

public final class ChildList {
   public final List items;

   public ChildList(List items) {
      this.items = items;
   }

   public final boolean allValid() {
      List items = this.items;
      int size = items.size();

      // every child is only type-checked; none of them makes the list valid
      for (int i = 0; i < size; ++i) {
         ((TraceFrame) items.get(i)).getClass();
      }

      // Always false, even for an empty list; an item that is not a TraceFrame throws
      // ClassCastException first.
      return false;
   }
}
