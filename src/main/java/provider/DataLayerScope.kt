// Exists nowhere: written from its one caller, continue listening's item (app/audiobook/ui/
// BookScreens.showDataSection): "content is composed inside a data-layer scope keyed by bookId, so
// the provided value follows the shown book". Nothing reads a provided value, so the scope is the
// content's group keyed by the data layer and the book.
package provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key

object DataLayerScope {
    @JvmStatic
    fun provide(dataLayer: Any?, bookId: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // key opens a group whose identity is the pair (dataLayer, bookId): moving from one book
        // to another drops everything the content remembered and builds it again. The content runs
        // with the composer inside that group and a changed value of 0.
        val body: @Composable () -> Unit = { key(dataLayer, bookId) { content(currentComposer, 0) } }
        // The cast runs the lambda as (composer, changed) on the caller's composer, so a plain
        // function can emit composable content.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
