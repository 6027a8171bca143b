package home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.fetch.ReaderViewModel
import app.navigation.Tab

/**
 * The main screen that the activity's Compose root shows over the data layer once its start tab is
 * known: the scaffold with the bottom bar of the tabs, the start tab selected, and the tab's
 * screen above it. [route] is the last deep link the activity was started with.
 */
object MainScreen {
    @Composable
    fun content(dataLayer: ReaderViewModel, startTab: Tab, route: String) {
        var selected by remember { mutableStateOf(startTab) }
        Scaffold(
            bottomBar = {
                NavigationBar {
                    Tab.barTabs.forEach { tab ->
                        NavigationBarItem(
                            selected = tab == selected,
                            onClick = { selected = tab },
                            icon = {},
                            label = { Text(tab.toString()) },
                        )
                    }
                }
            },
        ) { innerPadding ->
            // The tabs' screens (home, discover, search, My books) and onboarding are not in the
            // build yet (README), so the content area stays empty.
            Box(Modifier.padding(innerPadding))
        }
    }
}
