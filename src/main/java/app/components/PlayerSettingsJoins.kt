/*
 * Gives the player settings sheets their names for members of ReaderState, ReaderViewModel,
 * AppNavigator and UserRepository, and supplies the small callable classes that serve as the
 * sheets' bodies and restart lambdas. Each callable keeps its arguments in fields. When invoked
 * with a composer, it either calls the composable it restarts again with those arguments or runs a
 * composable body through an unchecked cast to (Composer, Int) -> Unit. setReadingSpeed writes the
 * shown speed before the player's. The slider's change callback lives in a map keyed by its
 * SliderState, so it stays until it is set to null.
 */
@file:Suppress("UNCHECKED_CAST", "FunctionName")

package app.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import app.dictionary.ui.ReaderState
import app.dictionary.ui.SettingsMenuState
import app.flow3.loadStaticData
import app.navigation.AppNavigator
import org.jetbrains.compose.resources.FontResource
import app.reader.ReaderViewModel
import app.theme.FontType
import bookmodels.BookId
import kotlinx.coroutines.launch

// The names that app/components/PlayerSettingsKt (the player's sheets), its restart lambdas and the
// sheets' bodies (SheetContent, SettingChangeHandler) call, over the classes that hold them.

/** The sheet that listening mode shows: the reader state's settings menu. */
val ReaderState.activeSheet: SettingsMenuState get() = showSettingsMenu

/** Whether the main sheet's premium parts are open to the user. */
val ReaderState.enabled: Boolean get() = isPremiumUser

/** The speed sheet's speed: the player's playback speed. */
val ReaderState.readingSpeed: Float get() = playbackSpeed

/** The font sheet's font choice: the font family is the chosen font's resource. */
fun ReaderState.copy(fontFamily: FontResource, fontType: String): ReaderState = copy(fontResource = fontFamily, fontType = fontType)

/**
 * This is the view model's uiState itself, so what setReadingSpeed writes through uiState is what
 * readers of uiStateFlow see.
 */
val ReaderViewModel.uiStateFlow get() = uiState

/** The settings store of the device and the user (the data layer's user repository). */
val ReaderViewModel.services get() = dataLayer

/** A chosen speed plays on the media service's player and shows in the sheet. */
fun ReaderViewModel.setReadingSpeed(speed: Float) {
    // copy changes only playbackSpeed, and the sheet shows the new speed at once, before the
    // player is told.
    uiState.value = uiState.value.copy(playbackSpeed = speed)
    // The player call runs on the data layer's appScope, so it outlives the sheet; if it fails,
    // uiState still holds the new speed.
    dataLayer.appScope.launch { dataLayer.playbackController.setPlaybackSpeed(speed) }
}

/**
 * The main sheet's header's second state: the player's screen state (ToolbarContent kind 2 reads its
 * cover URL), the player's view model that AppNavigator holds as its `listener`.
 */
val AppNavigator.navState: app.player.ReaderViewModel get() = listener
/**
 * Another name for the player view model's uiStateFlow, which the chapters sheet reads for the
 * current section.
 */
val app.player.ReaderViewModel.backStack get() = uiStateFlow

/** The restarts of chapterSection (kind 0) and sleepTimerSection (1). */
typealias ParamWriter = SwitchLambda

/** The restarts of fontSection (kinds 0, 1) and speedSection (2, 3). */
typealias ViewModelSectionScope = SectionLambda

/** The font (arity 0) and speed sheets' bodies. */
typealias PickerContentLambda = SheetContent

// SheetContent's names for the sheet parts of PlayerSettingsKt.
fun FontTypeSelector(fontType: String, onSelect: (String) -> Unit, composer: Composer, changedFlags: Int) =
    fontPicker(fontType, FontNameSetter(onSelect), composer, changedFlags)

/**
 * Passed straight through; unlike FontTypeSelector, the size callback gets no wrapper.
 */
fun FontSizeSelector(size: Int, onSizeSelected: (Int) -> Unit, composer: Composer, changedFlags: Int) =
    sizePicker(size, onSizeSelected, composer, changedFlags)

fun rememberSpeedSliderState(initialValue: Float, valueRange: ClosedFloatingPointRange<Float>, composer: Composer, changedFlags: Int, changedFlags2: Int) =
    createSliderState(initialValue, valueRange, composer, changedFlags, changedFlags2)

fun SpeedSlider(sliderState: SliderState, onValueChanged: (Float) -> Unit, composer: Composer, changedFlags: Int) =
    sliderControl(sliderState, onValueChanged, composer, changedFlags)

fun SpeedPresetButton(modifier: Modifier, text: String, onClick: () -> Unit, selected: Boolean, composer: Composer, changedFlags: Int) =
    chipButton(modifier, text, onClick, selected, composer, changedFlags)

/** The font picker's choice handed on by its name (SettingChangeHandler kind 0 takes the name). */
class FontNameSetter(private val onSelect: (String) -> Unit) : (FontType) -> Unit {
    // Hands on font.name, so the String-taking callback never sees the FontType.
    override fun invoke(font: FontType) = onSelect(font.name)
    // Two wrappers are equal when they wrap the same callback, so one rebuilt on recomposition
    // compares equal to the last.
    override fun equals(other: Any?) = other is FontNameSetter && other.onSelect == onSelect
    // Consistent with equals, since equal wrappers share the callback's hash.
    override fun hashCode() = onSelect.hashCode()
}

/** The speed sheet's presets (0.75x to 2.0x): the first commit's ZoomPresetAction. */
typealias SpeedPresetClick = ZoomPresetAction

/** SliderState's value-change callback (sliderState.e): material3 1.5.0's Slider takes it beside the state (m1.q8_2). */
var SliderState.e: ((Float) -> Unit)?
    get() = m1.q8_2.onValueChange[this]
    set(value) { if (value == null) m1.q8_2.onValueChange.remove(this) else m1.q8_2.onValueChange[this] = value }

/** fillMaxWidth of a modifier that a skipped pass may leave null (the download button's). */
fun q0.t1_2.d(modifier: Modifier?, fraction: Float): Modifier = q0.t1_2.d(modifier ?: Modifier, fraction)

/** RowScope's weight under the name the speed sheet calls it by; its row is laid out by hand (no RowScope): the modifier as given. */
object RowWeight {
    // The weight is dropped: a(m, 1f) and a(m, 2f) both return m, so items keep their own widths.
    fun a(modifier: Modifier, weight: Float): Modifier = modifier
}

/** The slider's change (kind 0 the font size, 1 the speed): the first commit's SliderStepCallback. */
typealias SliderChangeLambda = SliderStepCallback

/** optionRow's content (SectionLambda with the row's spacing, chosen index, options and choice): the first commit's BoxWithConstraintsContent, a snapping row of the options. */
fun SectionLambda(spacing: Float, index: Int, items: List<FontType>, onSelect: (Int) -> Unit): Function3<Any?, Any?, Any?, Any?> =
    BoxWithConstraintsContent(spacing, index, items, onSelect as (Any?) -> Any?)

/**
 * SheetLambdas: kind 0 is the chapters sheet's body (the book's chapters; a tap is ActionRunner
 * variant 1); kind 1 restarts sliderControl.
 */
class SheetLambdas(private val first: Any?, private val second: Any?, private val changedFlags: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    // The chapters sheet's constructor. changedFlags is fixed at 0 because only kind 1 reads it.
    constructor(stateHolder: MutableState<*>, viewModel: ReaderViewModel, kind: Int) : this(stateHolder, viewModel, 0, kind)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Only kind 1 is tested, so any other kind, not just 0, draws the chapters body.
        if (kind == 1) {
            // Here first and second must be the slider's state and callback, or the casts throw
            // ClassCastException.
            sliderControl(first as SliderState, second as (Float) -> Unit, composer as Composer, q1.r_2.G(changedFlags or 1))
            return Unit
        }
        // The chapters body needs second to be the ReaderViewModel.
        val viewModel = second as ReaderViewModel
        val body: @Composable () -> Unit = {
            val sections by produceState(emptyList<String>(), viewModel.bookSource) {
                // produceState starts from an empty list and reloads whenever bookSource changes.
                // Missing static data, text or sections all end as an empty list, so the sheet
                // shows no rows instead of failing.
                value = viewModel.dataLayer.staticDataRepository.loadStaticData(viewModel.bookSource)?.fullText?.sections?.map { it.name }.orEmpty()
            }
            val player = viewModel.navController.playerViewModel
            val current = player.uiStateFlow.collectAsState().value.sectionName
            sections.forEachIndexed { index, name ->
                // The row's tap is the first commit's ActionRunner variant 1 (the reader goes to the section).
                val section = kotlin.jvm.internal.w_2().also { it.a = index }
                // Each row gets its own ActionRunner with variant 1 and the holder set to its
                // index. A name equal to the current sectionName is drawn in the primary colour,
                // so two sections that share that name are both highlighted.
                TextButton(onClick = ActionRunner(section, viewModel, index, 1) as () -> Unit) { Text(name, color = if (name == current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface) }
            }
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** A hidden sheet's restart (sheet with isVisible false): the first commit's ComposeLambda. */
typealias HiddenSheetRestartLambda = ComposeLambda

/** sheet's restart. */
class SheetRestartLambda(
    private val modifier: Modifier?, private val isVisible: Boolean, private val onDismissRequest: () -> Unit, private val dismissFraction: Float,
    private val content: Function2<*, *, *>?, private val body: ComposableLambda, private val changedFlags: Int, private val changedFlags2: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Calls sheet again with every stored argument. changedFlags goes through q1.r_2.G with
        // bit 0 set, while changedFlags2 is passed as stored.
        sheet(modifier, isVisible, onDismissRequest, dismissFraction, content, body, composer as Composer, q1.r_2.G(changedFlags or 1), changedFlags2)
        return Unit
    }
}

/** The speed chip's label (the chip's name for it): the first commit's ToggleButtonContent, its text in the button style of the chip's height. */
typealias ChipLabel = ToggleButtonContent

/** The main sheet's prompt's confirm: the prompt closes and the paywall opens. */
class DictionaryViewModel(private val dialogState: MutableState<Boolean>, private val navController: AppNavigator) : () -> Unit {
    override fun invoke() {
        // The prompt is closed before navigating, so it is already hidden when the user comes back
        // from the paywall.
        dialogState.value = false
        // Navigates the NavController held by the AppNavigator, not the AppNavigator itself.
        navController.navController.navigate(app.navigation.PremiumRoute)
    }
}

// SettingChangeHandler's names: the font's resource and the settings it writes.
val FontType.fontFamily: FontResource get() = font
/**
 * Forwards to setStringSetting, and putInt below forwards likewise to setIntSetting; both take the
 * setting before its value.
 */
fun app.account.UserRepository.putString(setting: preferences.StringPreference, value: String) = setStringSetting(setting, value)
fun app.account.UserRepository.putInt(setting: preferences.IntPreference, value: Int) = setIntSetting(setting, value)

/**
 * The font sheet's `ReaderFonts.fromName`: ReaderFonts is imported as BarcodeWriter (a class in
 * package `fonts` would put a `fonts/` folder in the classes, where Robolectric's native graphics
 * look for the system fonts).
 */
fun app.util.BarcodeWriter.fromName(name: String): app.theme.FontType = fontFromName(name)
