/*
 * Scope that answers for exactly one key, the holder given at construction, and reads its value
 * from a state holder created with null.
 */
package app.scope;

import app.coroutine.TaggedHolder;

import composition.StateHolder;
import composition.ComposerHelpers;

import lookup.Scope;

import checks.StateChecks;

public final class RootScope extends Scope {
   public final TaggedHolder scope;
   public final StateHolder valueRef;

   public RootScope(TaggedHolder scope) {
      this.scope = scope;
      this.valueRef = ComposerHelpers.createState(null);
   }

   @Override
   public final boolean contains(TaggedHolder key) {
      return key == this.scope;
   }

   @Override
   public final Object getValue(TaggedHolder key) {
      if (key != this.scope) {
         // Any other key fails the check before the state holder is read.
         StateChecks.fail("Check failed.");
      }

      Object value = this.valueRef.getValue();
      // Gives null until some other code stores a value in the state holder.
      return value == null ? null : value;
   }
}
