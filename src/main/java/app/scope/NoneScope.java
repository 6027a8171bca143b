/*
 * Singleton scope holding no keys: contains always answers false and getValue always throws
 * IllegalStateException.
 */
package app.scope;

import app.coroutine.TaggedHolder;

import lookup.Scope;

public final class NoneScope extends Scope {
   public static final NoneScope INSTANCE = new NoneScope();

   @Override
   public final boolean contains(TaggedHolder key) {
      return false;
   }

   @Override
   public final Object getValue(TaggedHolder key) {
      throw new IllegalStateException("");
   }
}
