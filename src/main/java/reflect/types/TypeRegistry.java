/*
 * Wraps a raw LinkedHashMap of entries, whose iteration follows insertion order.
 */
package reflect.types;

import java.util.LinkedHashMap;

public final class TypeRegistry {
   public final LinkedHashMap entries;

   public TypeRegistry(LinkedHashMap entries) {
      this.entries = entries;
   }
}
