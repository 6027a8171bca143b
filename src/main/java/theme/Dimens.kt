package theme

import app.theme.AppDimens

/**
 * The app's dimensions under the name that the reviews list (m1.p0_2 kind 2) reads, in dp:
 * bottomPadding is the extra space below a screen's last row, app.theme.AppDimens' bottomInset.
 */
object Dimens {
    @JvmStatic val bottomPadding: Float get() = AppDimens.bottomInset.value
}
