// The app's dimensions under the name that app/ui3/SwitchRowContent's creator header reads them by:
// app.theme's AppDimens, its screenPadding the screens' padding (theme.Dimens.current, in dp).
package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.Dimens

typealias AppDimens = app.theme.AppDimens

/**
 * Reads Dimens.current on each access and converts its screenPadding number to Dp, so the value
 * follows the current dimensions.
 */
val AppDimens.screenPadding: Dp get() = Dimens.current.screenPadding.dp
