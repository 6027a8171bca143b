// Exists nowhere: the current dimensions that the home screen's sections read; the value is chosen.
package theme

import dimens.Dimensions

object Dimens {
    @JvmField
    val current = Dimensions(16f)
}
