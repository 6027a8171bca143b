/*
 * Builds the navigation bar's row content by iterating Tab.barTabs in bar order: Home, Discover,
 * Search, MyBooks. For each tab it asks the navigator whether the tab is active, and builds that
 * tab's click action from the tab and that answer. Onboarding never appears in the bar.
 */
package app.navbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.dictionary.ui.FlagSetterAction
import app.navigation.AppNavigator
import app.navigation.Tab

/**
 * The tabs of the bottom bar's navigation bar (BottomAppBarContent's content, written from it): one
 * item a tab, selected while its destination shows; its tap is app/dictionary/ui/FlagSetterAction kind 2
 * (the navigator's navigateToTab, a tap on the selected tab opening it afresh). The centring
 * and cradle flags and the app bar's row come with it; the source shows no use of them here.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun BottomAppBarContentLambda(isCentered: Boolean, hasCradle: Boolean, navigator: AppNavigator, scope: RowScope): @Composable RowScope.() -> Unit = {
    Tab.barTabs.forEach { tab ->
        val selected = navigator.isTabActive(tab)
        // selected is read during composition, so the click action captures the value of that
        // pass. A recomposition builds a fresh action. The label is the data object's toString,
        // for example "MyBooks". The icon slot is empty.
        NavigationBarItem(
            selected = selected,
            onClick = FlagSetterAction(2, navigator, tab, selected) as () -> Unit,
            icon = {},
            label = { Text(tab.toString()) },
        )
    }
}
