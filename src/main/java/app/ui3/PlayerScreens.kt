/*
 * Builds the reader's listening-mode player from the reader's view model and the player view model
 * reached through it. PlayerSection collects the player's UI state and lays out the title,
 * section, SeekBar, PlaybackControls and footer, then composes the player's sheets; every action
 * launches on one scope remembered for the section. SeekBar keeps its own slider state so that a
 * drag is not overwritten by incoming progress, and reports the value on release. The sheets at
 * the end receive the reader's latest state on each recomposition.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.premium.ScreenLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flow3.loadStaticData
import app.navigation.AppNavigator
import app.player.SeekPlayerAction
import app.dictionary.ui.SettingsMenuState
import app.dictionary.ui.ReaderViewModelAction
import app.reader.ReaderViewModel
import app.ui2.PlayerControlsLambda
import app.components.playerScreen
import app.components.speedSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The reader's listening mode, the full player: ComposeLambda2 kind 9's PlayerSection and the
 * controls that app/ui3's restart lambdas restart (SettingsRow: PlaybackControls, SliderSection:
 * SeekBar), written from their parameter lists, over the reader's view model and the player's view
 * model that it holds (its navController). The control icons are PlayerControlsLambda's variants.
 */
object PlayerScreens {
    /** The player's section of the reader: the book and chapter, the seek bar, the controls, the footer and the player's sheets. */
    @JvmStatic
    @Composable
    fun PlayerSection(viewModel: ReaderViewModel, navController: AppNavigator, padding: PaddingValues) {
        // The player and its playback controller come through the reader's view model, not the
        // navController parameter, which only the main sheet receives.
        val player = viewModel.navController.playerViewModel
        val playback = player.dataLayer.playbackController
        // collectAsState recomposes the section on each new UI state, and the lambdas below
        // capture this snapshot, so onPlayPause reads isPlaying as of the last composition.
        val state = player.uiStateFlow.collectAsState().value
        // A single scope tied to this composition, so seeks and skips still running when the
        // section leaves are cancelled.
        val scope = rememberCoroutineScope()
        Column(
            Modifier.fillMaxWidth().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(state.title, style = MaterialTheme.typography.headlineSmall)
            Text(state.sectionName, style = MaterialTheme.typography.titleMedium)
            // The book's progress (the share of its text, PlaybackCursor); a release moves to the
            // start of the section at that share of the book's sections.
            SeekBar(
                state.progressInPercent / 100f,
                {},
                { fraction ->
                    scope.launch {
                        // progressInPercent is scaled to SeekBar's 0 to 1 range, so 42 becomes
                        // 0.42, and only a release seeks. The section count is loaded on every
                        // release, and a missing book, text or section list yields 0.
                        val sections = player.dataLayer.staticDataRepository.loadStaticData(viewModel.bookSource)?.fullText?.sections?.size ?: 0
                        // The fraction maps to a section index by truncation, capped at the last
                        // section: 0.5 of 10 sections seeks to 5, and 1.0 gives 10, capped to 9.
                        // With 0 sections nothing is sought, and position 0 starts at the
                        // beginning of the section.
                        if (sections > 0) playback.seekTo(((fraction as Float) * sections).toInt().coerceAtMost(sections - 1), 0L)
                    }
                },
                Modifier.fillMaxWidth(),
                !state.isLoading,
                true,
            )
            // An empty remaining time leaves the line out rather than showing an empty row.
            if (state.remainingTime.isNotEmpty()) Text(state.remainingTime, style = MaterialTheme.typography.bodySmall)
            // All buttons are disabled while loading. When playing, play/pause pauses; otherwise
            // it calls refreshPlayback. Rewind and forward seek by -15 and +15 seconds through
            // SeekPlayerAction.
            PlaybackControls(
                enabled = !state.isLoading,
                selected = state.isPlaying,
                visible = true,
                onPrevious = { scope.launch { player.previousSection() } },
                onPlayPause = { scope.launch { if (state.isPlaying) playback.pause() else player.refreshPlayback() } },
                onNext = { scope.launch { player.nextSection() } },
                onRewind = { scope.launch { SeekPlayerAction(player, -15.0)() } },
                onForward = { scope.launch { SeekPlayerAction(player, 15.0)() } },
            )
            // The footer collects the player's state itself, so the speed label updates on its own
            // recomposition.
            showFooter(viewModel)
            // The player's sheets (the first commit's app/components/PlayerSettingsKt): the main,
            // chapters, sleep timer and font sheets, and the speed sheet.
            val readerState = viewModel.uiState.collectAsState().value
            // The holder is created once and overwritten on every recomposition, so playerScreen
            // keeps one State object whose value is always the latest reader state.
            val stateHolder = remember { mutableStateOf(readerState) }
            stateHolder.value = readerState
            // Both sheets are composed on every pass with changed 0, inside this column's
            // composition.
            SheetCall { composer -> playerScreen(stateHolder, viewModel.bookSource, viewModel, navController, composer, 0) }
            SheetCall { composer -> speedSection(viewModel, composer, 0) }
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
        // With visible false nothing is composed at all, not even an empty Row.
        if (!visible) return
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The icon variants are passed in button order: 23, 24, the toggle, 17, 20.
            IconButton(onClick = onPrevious, enabled = enabled) { ControlIcon(23) }
            // The toggle that follows gets !enabled as its first argument, so it tracks loading,
            // and it gets an interaction source that is remembered across recompositions.
            IconButton(onClick = onRewind, enabled = enabled) { ControlIcon(24) }
            // The first commit's play/pause: app/premium/ScreenLambda's toggle (kind 3), whose content is
            // PlayPauseButton (loading, else Pause while playing, else Play).
            val interactions = remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
            (ScreenLambda(!enabled, selected, onPlayPause, Modifier, interactions) as (androidx.compose.runtime.Composer, Int) -> Unit)(currentComposer, 0)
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
        // The slider's value: the first commit's ProgressUpdater copies the player's fraction into
        // it unless the player is loading (buffering) or the thumb is being dragged (seeking).
        val progress = remember { mutableFloatStateOf(fraction.coerceIn(0f, 1f)) }
        // Only the first fraction sets the initial value, clamped to 0 to 1, so 1.3 becomes 1.0.
        // seeking turns true on the first onValueChange and back to false after the release
        // callback, so a drag counts for its whole length.
        val seeking = remember { mutableStateOf(false) }
        val buffering = remember { mutableStateOf(false) }
        // buffering is recomputed on every composition from enabled, so a disabled bar counts as
        // loading.
        buffering.value = !enabled
        // The effect is keyed on fraction: each new fraction cancels the running ProgressUpdater
        // and starts a new one over the same remembered holders.
        LaunchedEffect(fraction, block = ProgressUpdater(fraction, buffering, seeking, progress, null) as suspend CoroutineScope.() -> Unit)
        // With showTrack false the updater is still started, but no slider is drawn.
        if (!showTrack) return
        // The release passes the slider's own value, not fraction, and clears seeking only after
        // that callback has run.
        Slider(
            value = progress.floatValue,
            onValueChange = { seeking.value = true; progress.floatValue = it; onValueChange(it) },
            onValueChangeFinished = { onValueChangeFinished(progress.floatValue); seeking.value = false },
            modifier = modifier,
            enabled = enabled,
        )
    }

    /** One of the player's control icons (PlayerControlsLambda's variants 16 to 26). */
    @Composable
    private fun ControlIcon(variant: Int) {
        // Invoked with the current composer, so the icon composes inside the enclosing IconButton.
        PlayerControlsLambda(variant).invoke(currentComposer, 0)
    }

    /**
     * The footer of listening mode: the speed (ReaderViewModelAction kind 7), sleep timer and
     * chapters (kind 15, as the reader's top bar, ToolbarContent, opens them) buttons, which open the
     * player's sheets (SleepTimerMenu kind 0 restarts it).
     */
    @JvmStatic
    @Composable
    fun showFooter(viewModel: ReaderViewModel) {
        // The speed is shown as its raw value followed by x, so 1.5 shows "1.5x".
        val speed = viewModel.navController.playerViewModel.uiStateFlow.collectAsState().value.playbackSpeed
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Speed and chapters go through ReaderViewModelAction kinds 7 and 15, while the sleep
            // timer sets the player state directly.
            TextButton(onClick = ReaderViewModelAction(viewModel, 7)) { Text("${speed}x") }
            TextButton(onClick = { viewModel.setPlayerState(SettingsMenuState.SLEEP_TIMER) }) { Text("Sleep timer") }
            TextButton(onClick = ReaderViewModelAction(viewModel, 15)) { Text("Chapters") }
        }
    }

    /** A decompiled composable (composer and changed flags passed by hand) run in this composition. */
    @Composable
    private fun SheetCall(content: (androidx.compose.runtime.Composer) -> Unit) {
        // Runs the lambda at once with this call's composer, so the wrapped composable becomes
        // part of the surrounding Column.
        content(currentComposer)
    }
}
