// LazyListScope.item's compiled default form (R8's s0.i_2.q(scope, key, content, defaults): R8 put it
// in the scope's class, where Kotlin cannot add a static), as the
// dictionary's lists call it: one item under [key], its content a composable lambda.
package s0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

object LazyListItems {
    /**
     * The defaults mask is ignored: the item always gets the given key and no content type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun q(scope: LazyListScope, key: Any?, content: Any, defaults: Int) {
        // The content is cast and called each time the item composes, not when the item is added.
        scope.item(key) {
            // A composable lambda is called through its own interface (its arity fails Kotlin's cast).
            val lambda = content as? ComposableLambda
            // Either branch passes the item scope, the current composer and changed flags 0;
            // content of neither type throws ClassCastException.
            if (lambda != null) lambda.invoke(this, currentComposer, 0)
            else (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
        }
    }
}
