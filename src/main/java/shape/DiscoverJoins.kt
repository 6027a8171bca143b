// Compose's rectangle shape under the name that app/discover/ScreenContent.kt reads.
package shape

import androidx.compose.ui.graphics.RectangleShape

object Shapes {
    /**
     * The one shared RectangleShape object, not a new shape.
     */
    val RECTANGLE = RectangleShape
}
