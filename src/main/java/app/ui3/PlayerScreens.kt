package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flow3.loadStaticData
import app.navigation.AppNavigator
import app.player.session.l_2
import app.dictionary.ui.SettingsMenuState
import app.dictionary.ui.ReaderViewModelAction
import app.reader.ReaderViewModel
import app.reader.sleepTimer
import app.resources.Drawables
import app.ui2.PlayerControlsLambda
import kotlinx.coroutines.launch
import unnamed.PlaybackSpeed

/**
 * The reader's listening mode, the full player: ComposeLambda2 kind 9's PlayerSection and the
 * controls that app/ui3's restart lambdas restart (SettingsRow: PlaybackControls, SliderSection:
 * SeekBar), written from their parameter lists, over the reader's view model and the player's view
 * model that it holds (its navController). The control icons are PlayerControlsLambda's variants.
 */
object PlayerScreens {
    /** The player's section of the reader: the book and chapter, the seek bar, the controls, speed and sleep timer. */
    @JvmStatic
    @Composable
    fun PlayerSection(viewModel: ReaderViewModel, navController: AppNavigator, padding: PaddingValues) {
        val player = viewModel.navController.playerViewModel
        val playback = player.dataLayer.playbackController
        val state = player.uiStateFlow.collectAsState().value
        val scope = rememberCoroutineScope()
        Column(
            Modifier.fillMaxWidth().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(state.title, style = MaterialTheme.typography.headlineSmall)
            Text(state.sectionName, style = MaterialTheme.typography.titleMedium)
            // The book's progress; a release moves to the start of the section at that share of
            // the book (the share PlaybackCursor gives a section as the percent done).
            SeekBar(
                state.progressInPercent / 100f,
                {},
                { fraction ->
                    scope.launch {
                        val sections = player.dataLayer.staticDataRepository.loadStaticData(viewModel.bookSource)?.fullText?.sections?.size ?: 0
                        if (sections > 0) playback.seekTo(((fraction as Float) * sections).toInt().coerceAtMost(sections - 1), 0L)
                    }
                },
                Modifier.fillMaxWidth(),
                !state.isLoading,
                true,
            )
            if (state.remainingTime.isNotEmpty()) Text(state.remainingTime, style = MaterialTheme.typography.bodySmall)
            PlaybackControls(
                enabled = !state.isLoading,
                selected = state.isPlaying,
                visible = true,
                onPrevious = { scope.launch { player.previousSection() } },
                onPlayPause = { scope.launch { if (state.isPlaying) playback.pause() else player.refreshPlayback() } },
                onNext = { scope.launch { player.nextSection() } },
                onRewind = { scope.launch { player.seekBySeconds(-15.0) } },
                onForward = { scope.launch { player.seekBySeconds(15.0) } },
            )
            SpeedChooser(viewModel, state.playbackSpeed) { speed -> scope.launch { playback.setPlaybackSpeed(speed) } }
            SleepTimerChooser(viewModel)
            Chapters(viewModel) { index -> scope.launch { playback.seekTo(index, 0L) } }
        }
    }

    /** Previous chapter, back 15 seconds, play or pause, forward 15 seconds, next chapter (SettingsRow's parameters). */
    @JvmStatic
    @Composable
    fun PlaybackControls(
        enabled: Boolean,
        selected: Boolean,
        visible: Boolean,
        onPrevious: () -> Unit,
        onPlayPause: () -> Unit,
        onNext: () -> Unit,
        onRewind: () -> Unit,
        onForward: () -> Unit,
    ) {
        if (!visible) return
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            IconButton(onClick = onPrevious, enabled = enabled) { ControlIcon(23) }
            IconButton(onClick = onRewind, enabled = enabled) { ControlIcon(24) }
            IconButton(onClick = onPlayPause, enabled = enabled) {
                when {
                    !enabled -> CircularProgressIndicator()
                    selected -> Icon(l_2.b(Drawables.pause.value, currentComposer, 0), "Pause")
                    else -> ControlIcon(16)
                }
            }
            IconButton(onClick = onForward, enabled = enabled) { ControlIcon(17) }
            IconButton(onClick = onNext, enabled = enabled) { ControlIcon(20) }
        }
    }

    /** The position slider (SliderSection's parameters): [fraction] of 0 to 1, the value as it moves and as it is let go. */
    @JvmStatic
    @Composable
    fun SeekBar(
        fraction: Float,
        onValueChange: (Any?) -> Any?,
        onValueChangeFinished: (Any?) -> Any?,
        modifier: Modifier,
        enabled: Boolean,
        showTrack: Boolean,
    ) {
        // While the thumb is dragged it shows the dragged value, else the player's.
        var dragged by remember { mutableStateOf<Float?>(null) }
        val shown = dragged ?: fraction.coerceIn(0f, 1f)
        if (!showTrack) return
        Slider(
            value = shown,
            onValueChange = { dragged = it; onValueChange(it) },
            onValueChangeFinished = { onValueChangeFinished(dragged ?: shown); dragged = null },
            modifier = modifier,
            enabled = enabled,
        )
    }

    /** One of the player's control icons (PlayerControlsLambda's variants 16 to 26). */
    @Composable
    private fun ControlIcon(variant: Int) {
        PlayerControlsLambda(variant).invoke(currentComposer, 0)
    }

    /**
     * The speed button, which opens the speed picker (ReaderViewModelAction kind 7): the speeds the
     * media session's speed button steps through; a choice closes it (kind 28).
     */
    @Composable
    private fun SpeedChooser(viewModel: ReaderViewModel, speed: Float, onSpeed: (Float) -> Unit) {
        TextButton(onClick = ReaderViewModelAction(viewModel, 7)) { Text("${speed}x") }
        if (viewModel.uiState.collectAsState().value.showSettingsMenu == SettingsMenuState.SPEED_PICKER) Row {
            PlaybackSpeed.entries.forEach { option ->
                TextButton(onClick = { onSpeed(option.speed); ReaderViewModelAction(viewModel, 28).invoke() }) { Text("${option.speed}x") }
            }
        }
    }

    /**
     * The sleep timer's button, which opens its options (the player's SLEEP_TIMER sheet), as
     * SleepTimerMenu's labels and ReaderViewModelAction kinds give them: the end of the chapter
     * (kind 20 is out of the build: the timer's own call), 5 minutes to an hour (kinds 21 to 26), off (27).
     */
    @Composable
    private fun SleepTimerChooser(viewModel: ReaderViewModel) {
        TextButton(onClick = { viewModel.setPlayerState(SettingsMenuState.SLEEP_TIMER) }) { Text("Sleep timer") }
        if (viewModel.uiState.collectAsState().value.showSettingsMenu == SettingsMenuState.SLEEP_TIMER) Column {
            TextButton(onClick = { viewModel.dataLayer.sleepTimer.startUntilEndOfChapter(); viewModel.clearPlayerState() }) { Text("at the end of the chapter") }
            listOf("in 5 minutes", "in 10 minutes", "in 15 minutes", "in 30 minutes", "in 45 minutes", "in 1 hour", "Turn off timer")
                .forEachIndexed { index, label -> TextButton(onClick = ReaderViewModelAction(viewModel, 21 + index)) { Text(label) } }
        }
    }

    /**
     * The chapters button, which opens the book's chapters (ReaderViewModelAction kind 15, as the
     * reader's top bar, ToolbarContent, opens them); a chapter plays from its start and closes them (kind 13).
     */
    @Composable
    private fun Chapters(viewModel: ReaderViewModel, onChapter: (Int) -> Unit) {
        TextButton(onClick = ReaderViewModelAction(viewModel, 15)) { Text("Chapters") }
        if (viewModel.uiState.collectAsState().value.showSettingsMenu == SettingsMenuState.CHAPTER) {
            val sections by produceState(emptyList<String>(), viewModel.bookSource) {
                value = viewModel.dataLayer.staticDataRepository.loadStaticData(viewModel.bookSource)?.fullText?.sections?.map { it.name }.orEmpty()
            }
            Column {
                sections.forEachIndexed { index, name ->
                    TextButton(onClick = { onChapter(index); ReaderViewModelAction(viewModel, 13).invoke() }) { Text(name) }
                }
            }
        }
    }
}
