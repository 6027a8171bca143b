// Joins the Compose ui-text layout names that editor.layout imports from editor.text to the served
// androidx.compose.ui.text.android 1.12.0 classes.
@file:JvmName("TextLayoutJoins")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.ui.text.android.InternalPlatformTextApi::class)

package editor.text

import android.text.Layout
import androidx.compose.ui.text.android.getLineForOffset

/** Layout helpers that ui-text keeps as top-level functions. */
object LayoutHelper {
    /** The line of [offset]; at a line break, upstream picks the line that ends there. */
    @JvmStatic fun getLineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int =
        layout.getLineForOffset(offset, upstream)
}
