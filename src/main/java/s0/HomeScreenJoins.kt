// LazyListScope's items under its R8 name (r), as the home screen's category row calls it.
package s0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** items(count, key, contentType, itemContent): the content is a ComposableLambda of (item scope, index). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.r(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) {
    // The cast throws ClassCastException if itemContent is not a ComposableLambda.
    val content = itemContent as ComposableLambda
    // Each item's body calls the lambda with that item's scope, its index, the composer current at
    // that point and changed flags 0.
    val body: @Composable LazyItemScope.(Int) -> Unit = { index -> content.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
    // key may be null, and then the list keys items by position.
    items(count, key, contentType, body)
}

/** item(key, contentType, content) with its defaults, as the row adds its trailing more card: the content is a composable lambda of the item scope. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.q(key: Any?, itemContent: Any, defaults: Int) {
    val content = itemContent as ComposableLambda
    val body: @Composable LazyItemScope.() -> Unit = { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    // Passes no content type and never reads the defaults mask; key may be null.
    item(key, null, body)
}
