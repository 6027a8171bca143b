/*
 * Holds one shared LocalValue, built at class load from a ProviderLambda given 26.
 */
package compose.trace;

import composition.LocalValue;

import unnamed.ProviderLambda;

public abstract class CachedHolder {
   public static final LocalValue cachedValue;

   static {
      ProviderLambda provider = new ProviderLambda(26);
      cachedValue = new LocalValue(provider);
   }
}
