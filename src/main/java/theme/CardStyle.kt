// Exists nowhere: the card style that the home row's full-width more card reads; Material 3's
// card defaults.
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.ui.unit.dp

object CardStyle {
    /**
     * Every corner is rounded with a 12 dp radius.
     */
    @JvmField val shape = RoundedCornerShape(12.dp)
    /**
     * colors and elevation are null here, so a card that reads them gets null and needs a fallback
     * of its own.
     */
    @JvmField val colors: CardColors? = null
    @JvmField val elevation: CardElevation? = null
}
