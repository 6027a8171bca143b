/*
 * Supplies a bottom bar's row content as a composable function object: invoking it with a RowScope
 * draws a NavigationBar whose content is a BottomAppBarContentLambda built from the three fields
 * plus that scope.
 */
package app.navbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.navigation.AppNavigator
import app.ui.compose.NavigationBar
import app.graphics.g

class BottomAppBarContent(
    val isCentered: Boolean,
    val hasCradle: Boolean,
    val navigator: AppNavigator
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // isCentered goes to both the bar and its content, so the two layouts agree.
        NavigationBar(
            isCentered = isCentered,
            containerColor = Color.g,
            content = BottomAppBarContentLambda(isCentered, hasCradle, navigator, scope),
        )
    }
}
