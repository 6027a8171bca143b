/*
 * Pairs a TypeRegistry scope with a raw list of bounds and stores both references as given.
 */
package reflect.types;

import java.util.ArrayList;

public final class TypeParameterBounds {
   public final ArrayList bounds;

   public final TypeRegistry scope;

   public TypeParameterBounds(TypeRegistry scope, ArrayList bounds) {
      this.scope = scope;
      this.bounds = bounds;
   }
}
