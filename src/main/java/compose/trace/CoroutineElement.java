/*
 * Coroutine context element that carries a composer and exposes that composer's frames. It
 * identifies itself by the one static KEY, so lookups and removals by that key find it. get,
 * minusKey and plus delegate to ContextHelpers, and fold applies the operation once, with this
 * element as the only entry.
 */
package compose.trace;

import java.util.List;

import composition.ComposeComposer;

import tooling.FrameSource;

import function.BinaryFunction;

import coroutine.ContextChain;
import coroutine.ContextElement;
import coroutine.ContextKey;

import contexts.ContextHelpers;

import keys.ElementKey;

public final class CoroutineElement implements FrameSource, ContextElement {
   public static final ElementKey KEY = new ElementKey(14);
   public final ComposeComposer source;

   public CoroutineElement(ComposeComposer source) {
      this.source = source;
   }

   @Override
   public final List getFrames(Integer integer) {
      return this.source.getFrames();
   }

   @Override
   public final Object fold(Object initial, BinaryFunction operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public final ContextElement get(ContextKey key) {
      return ContextHelpers.getElement(this, key);
   }

   @Override
   public final ContextKey getKey() {
      return KEY;
   }

   @Override
   public final ContextChain minusKey(ContextKey key) {
      return ContextHelpers.minusKey(this, key);
   }

   @Override
   public final ContextChain plus(ContextChain context) {
      return ContextHelpers.plus(this, context);
   }
}
