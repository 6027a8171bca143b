/*
 * Holds one shared LocalValue like CachedHolder, but from a ProviderLambda given 27.
 */
package compose.trace;

import composition.LocalValue;

import unnamed.ProviderLambda;

public abstract class CachedHolderAlt {
   public static final LocalValue alternateValue;

   static {
      ProviderLambda provider = new ProviderLambda(27);
      alternateValue = new LocalValue(provider);
   }
}
