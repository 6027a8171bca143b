// Exists nowhere: the app's dimensions as the home screen's sections (current, chosen) and the
// reviews list (m1.p0_2 kind 2: bottomPadding, app.theme.AppDimens' bottomInset, in dp) read them.
package theme

import app.theme.AppDimens
import dimens.Dimensions

object Dimens {
    /**
     * One shared Dimensions, made from 16f when Dimens is first loaded.
     */
    @JvmField
    val current = Dimensions(16f)

    /**
     * This is a getter, so each read returns AppDimens.bottomInset's value at that moment, as a
     * plain Float.
     */
    @JvmStatic val bottomPadding: Float get() = AppDimens.bottomInset.value
}
