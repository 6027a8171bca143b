package app.navbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.navigation.AppNavigator
import app.navigation.Tab

/**
 * The tabs of the bottom bar's navigation bar (BottomAppBarContent's content, written from it): one
 * item a tab, selected while its destination shows, opening it through the navigator. The centring
 * and cradle flags and the app bar's row come with it; the source shows no use of them here.
 */
@Suppress("UNUSED_PARAMETER")
fun BottomAppBarContentLambda(isCentered: Boolean, hasCradle: Boolean, navigator: AppNavigator, scope: RowScope): @Composable RowScope.() -> Unit = {
    Tab.barTabs.forEach { tab ->
        NavigationBarItem(
            selected = navigator.isTabActive(tab),
            onClick = { navigator.navigateToTab(tab, false, true) },
            icon = {},
            label = { Text(tab.toString()) },
        )
    }
}
