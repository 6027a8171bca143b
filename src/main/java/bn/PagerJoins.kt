// foundation's HorizontalPager under R8's name (package bn), as the reader's pages are laid out.
@file:JvmName("PagerJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package bn

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a_2 {
    /**
     * HorizontalPager(state, modifier, pageSpacing, userScrollEnabled, pageContent) over the
     * arguments that R8 kept (contentPadding, pageSize, verticalAlignment, flingBehavior, key, the
     * nested scroll connection and the snap position are passed null: their defaults). A page is
     * composed as pageContent(scope, page, composer, changed).
     */
    @JvmStatic fun c(
        state: PagerState, modifier: Modifier, contentPadding: Any?, pageSize: Any?, pageSpacing: Float, verticalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, key: Any?, pageNestedScrollConnection: Any?, snapPosition: Any?,
        pageContent: Function4<*, *, *, *, *>, composer: Composer, changed: Int,
    ) {
        // A composable lambda (y1.h_2.c) is called through its own interface: Kotlin's cast to a
        // function type checks the arity that ComposableLambdaImpl reports, and fails.
        val lambda = pageContent as? androidx.compose.runtime.internal.ComposableLambda
        // Either branch gives a four-argument function. The ComposableLambda branch casts composer
        // and changed to their types before calling; otherwise the value has to already be a
        // Function4, or the cast fails.
        val content: (Any?, Any?, Any?, Any?) -> Any? = if (lambda != null) { scope, page, c, changed -> lambda.invoke(scope, page, c as Composer, changed as Int) }
            else pageContent as Function4<Any?, Any?, Any?, Any?, Any?>
        // pageSpacing arrives as a float in dp, so 8f becomes 8.dp. Each page calls content with
        // the pager scope, the page index, the current composer and changed 0, and the whole pager
        // composes into the caller's composer.
        val body: @Composable () -> Unit = {
            HorizontalPager(state, modifier, pageSpacing = Dp(pageSpacing), userScrollEnabled = userScrollEnabled) { page ->
                content(this, page, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
