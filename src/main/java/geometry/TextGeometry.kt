// A text alignment as the featured card (app/audiobook/ui/FeaturedTodayContent) gives it to its
// title: TextAlign's value (1 Left ... 6 End), which Java can't construct.
package geometry

import androidx.compose.ui.text.style.TextAlign

class TextGeometry(@JvmField val value: Int) {
    /**
     * values() starts at index 0 with Left, so 3 gives Center; values outside 1 to 6 throw.
     */
    val textAlign: TextAlign get() = TextAlign.values()[value - 1]
}
