package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import app.reader.ReaderViewModel

/**
 * The reader's listening mode, the full player (ComposeLambda2 kind 9's PlayerSection and the
 * controls that app/ui3's restart lambdas name), over the reader's view model and the player's
 * view model that it holds (its navController).
 */
object PlayerScreens {
    /** The player's section of the reader: the book and chapter that play. */
    @JvmStatic
    @Composable
    fun PlayerSection(viewModel: ReaderViewModel, navController: AppNavigator, padding: PaddingValues) {
        val player = viewModel.navController.playerViewModel
        val state = player.uiStateFlow.collectAsState().value
        Column(Modifier.fillMaxWidth().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(state.title, style = MaterialTheme.typography.headlineSmall)
            Text(state.sectionName, style = MaterialTheme.typography.titleMedium)
        }
    }
}
