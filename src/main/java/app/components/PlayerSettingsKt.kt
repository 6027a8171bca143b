/*
 * Builds the player's settings interface with Jetpack Compose: bottom sheets for the main menu,
 * chapters, sleep timer, font and speed, plus a font list, a text-size picker and slider, a chip
 * button and a download button with confirmation dialogs. playerScreen shifts its own argument
 * flags into each callee's parameter slots and passes them to mainSection, chapterSection,
 * sleepTimerSection and fontSection. Each section opens only when DictionaryUiState.activeSheet
 * equals one DictionaryViewModelAction value; chapter, main and sleep-timer sections go through
 * sheet, which returns early while hidden. Every function calls composer.b0 first, builds a flags
 * word from composer checks on its arguments, runs the body or composer.T, then calls composer.s
 * and stores a lambda in its d field that calls back with the same arguments. Callbacks are kept
 * between passes and rebuilt only when a composer check on a captured argument returns true or the
 * stored value is q1.m_2.a.
 */
@file:JvmName("PlayerSettingsKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST")

package app.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SliderState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import bookmodels.BookId
import chips.HostLambda
import dialogs.confirmationDialog
import download.DownloadButtonRestart
import app.compose.SwitchedFunction2
import app.theme.FontType
import mainsheet.ComplexNested
import app.audiobook.ui.ToolbarContent
import mainsheet.ComposeContentLambda
import app.ui.download.DownloadWrapper
import app.navigation.AppNavigator
import app.dictionary.ui.DictionaryContentLambda
import org.jetbrains.compose.resources.DrawableResource
import playerstate.DictionaryUiState
import playerstate.DictionaryViewModelAction
import app.ui2.ViewModelAction
import prompts.promptDialog
import app.provider.AppResources
import app.audiobook.ui.DismissAction
import app.ui3.SleepTimerMenu
import unnamed.EmptyAction
import app.reader.ReaderViewModel
import app.ui2.o
import app.ui2.k
import p3.a
import q1.*

@JvmField
val chapterSheetLambda = y1.c_2(-387104301, false, p3.e0_2(6, 0.toByte()))

/**
 * sizePicker passes both fontPickerLambda and sharedOptionLambda to m1.o_2.b; fontPicker itself
 * does not read fontPickerLambda.
 */
@JvmField
val fontPickerLambda = y1.c_2(693963499, false, p3.e0_2(7, 0.toByte()))

@JvmField
val sharedOptionLambda = y1.c_2(1816242698, false, p3.e0_2(8, 0.toByte()))

@JvmField
val sizePickerLambda = y1.c_2(378594519, false, p3.e0_2(9, 0.toByte()))

@JvmField
val sizeSliderLambda = y1.c_2(1385517208, false, p3.e0_2(10, 0.toByte()))

@JvmField
val fontSectionLambda = y1.c_2(1974076061, false, p3.e0_2(11, 0.toByte()))

@JvmField
val mainSectionLambda = y1.c_2(838219066, false, p3.e0_2(12, 0.toByte()))

@JvmField
val downloadButtonLambda = y1.c_2(1891255833, false, p3.e0_2(13, 0.toByte()))

@JvmField
val sheetLambda = y1.c_2(-459839296, false, DictionaryContentLambda(19))

@JvmField
val playerScreenLambda = y1.c_2(-759854897, false, p3.e0_2(14, 0.toByte()))

@JvmField
val sleepTimerLambda = y1.c_2(-152476876, false, k1.u_2(1))

@JvmField
val chipButtonLambda = y1.c_2(-28050439, false, k1.u_2(2))

@JvmField
val speedSectionLambda = y1.c_2(-361707952, false, p3.e0_2(15, 0.toByte()))

/**
 * sheet substitutes sliderControlLambda for its content argument when the caller sets bit 0x10 of
 * changedFlags2, as chapterSection does with 25.
 */
@JvmField
val sliderControlLambda = y1.c_2(372228615, false, p3.e0_2(16, 0.toByte()))

private val sliderStateLambda = y1.c_2(385567105, false, p3.e0_2(17, 0.toByte()))

@JvmField
val playerOptionsLambda = y1.c_2(2121350566, false, p3.e0_2(18, 0.toByte()))

/**
 * sleepTimerSection passes sleepTimerHeaderLambda to sheet as content; its changedFlags2 of 9
 * leaves bit 0x10 clear, so sheet keeps it.
 */
@JvmField
val sleepTimerHeaderLambda = y1.c_2(1514915973, false, p3.e0_2(19, 0.toByte()))

/**
 * speedSection puts speedHandleLambda in the same argument position of m1.q4_2.a where fontSection
 * puts chapterSheetLambda.
 */
@JvmField
val speedHandleLambda = y1.c_2(565535698, false, p3.e0_2(20, 0.toByte()))

/**
 * Shows the chapter sheet while activeSheet is CHAPTER and builds its body from SheetLambdas over
 * stateHolder and viewModel; navController is not read in the body and is only carried into the
 * stored callback.
 */
fun chapterSection(
    stateHolder: MutableState<DictionaryUiState>,
    viewModel: ReaderViewModel,
    navController: AppNavigator,
    composer: Composer,
    changedFlags: Int,
) {
    composer.b0(-1779199516)
    // If the caller left bits 6 empty, 4 is added when composer.g(stateHolder) is true and 2
    // otherwise; a caller value such as playerScreen's forwarded 4 is kept as is.
    var flags = if ((changedFlags and 6) == 0) {
        changedFlags or (if (composer.g(stateHolder)) 4 else 2)
    } else {
        changedFlags
    }
    // The viewModel slot is bits 0x30, filled the same way with 32 or 16 only when the caller left
    // it empty.
    if ((changedFlags and 0x30) == 0) {
        flags = flags or (if (composer.i(viewModel)) 32 else 16)
    }
    // 0x13 covers bit 0 and the low bit of each argument slot; the result equals 18 only when both
    // slots hold the 2 and 16 values and bit 0 is clear, and only then may composer.Q send control
    // to composer.T.
    if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
        val isOpened = stateHolder.value.activeSheet == DictionaryViewModelAction.CHAPTER
        val viewModelChanged = composer.i(viewModel)
        var onDismiss = composer.N()
        // The cached dismiss callback is rebuilt when composer.i(viewModel) is true or nothing has
        // been stored yet (q1.m_2.a).
        if (viewModelChanged || onDismiss === q1.m_2.a) {
            onDismiss = ViewModelAction(viewModel, 14)
            composer.k0(onDismiss)
        }
        // The last argument 25 has bit 0x10 set, so sheet replaces the null content with
        // sliderControlLambda; 196608 is 0x30000, which supplies the 0x10000 bit sheet needs
        // before it can skip, since sheet never checks body itself.
        sheet(
            null, isOpened, onDismiss as () -> Unit, 0.0f, null,
            y1.h_2.c(1237311143, SheetLambdas(stateHolder, viewModel, 0), composer), composer, 196608, 25,
        )
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        // Variant 0 of ParamWriter; sleepTimerSection stores variant 1 with the same four
        // arguments.
        endRestartGroup.d = ParamWriter(stateHolder, viewModel, navController, changedFlags, 0)
    }
}

/**
 * Shows five fixed fonts as an option row and marks the one whose enum name equals fontName.
 */
fun fontPicker(fontName: String, setFontType: (FontType) -> Unit, composer: Composer, changedFlags: Int) {
    composer.b0(-311508430)
    // The caller's flags are ORed in directly, without the mask check the section functions use.
    val flags = (if (composer.g(fontName)) 4 else 2) or changedFlags or (if (composer.i(setFontType)) 32 else 16)
    if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
        val fonts = listOf(
            FontType.OPEN_SANS, FontType.ROBOTO_SERIF, FontType.LORA_REGULAR,
            FontType.MERRIWEATHER, FontType.NOTO_SERIF,
        )
        val names = fonts.map { it.name }
        // indexOf compares the exact enum name, so "ROBOTO_SERIF" gives 1 while any other spelling
        // gives -1 and optionRow receives -1.
        val selectedIndex = names.indexOf(fontName)
        // True when composer.i(setFontType) put 32 in the 0x70 slot and the caller supplied no
        // conflicting bit there; it forces a new selection callback.
        val setterChanged = (flags and 0x70) == 32
        var onSelect = composer.N()
        if (setterChanged || onSelect === q1.m_2.a) {
            onSelect = c2.p_2(5, setFontType)
            composer.k0(onSelect)
        }
        optionRow(fonts, selectedIndex, null, 0.0f, onSelect as (Int) -> Unit, composer, 6)
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        // SwitchedFunction2 variant 29 carries fontName, setFontType and the original changedFlags
        // back into this function.
        endRestartGroup.d = SwitchedFunction2(fontName, setFontType, changedFlags, 29)
    }
}

/**
 * items is never passed to a composer check, so its flags slot (bits 0xe) comes only from
 * changedFlags.
 */
fun optionRow(
    items: List<FontType>,
    index: Int,
    modifier: Modifier?,
    spacing: Float,
    onSelect: (Int) -> Unit,
    composer: Composer,
    changedFlags: Int,
) {
    composer.b0(-1082514350)
    // 0xd80 always sets 0x80 and 0x400, so those parts of the 0x2493 mask always match 9362; the
    // skip test then depends on bit 1 from the caller, 16 for index and 8192 for onSelect.
    // fontPicker's changedFlags of 6 supplies bit 1.
    val flags = changedFlags or (if (composer.e(index)) 32 else 16) or 0xd80 or
        (if (composer.i(onSelect)) 16384 else 8192)
    var spacing2 = spacing
    val modifier2: Modifier?
    if (composer.Q(flags and 1, (flags and 0x2493) != 9362)) {
        // In the running branch the incoming spacing and modifier are replaced by 120 and
        // e2.o_2.b, and these replaced values are what the stored callback passes on the next
        // call.
        spacing2 = 120f
        val base = e2.o_2.b
        // The content SectionLambda receives spacing 120, the selected index, the items and
        // onSelect; the outer modifier chain starts from e2.o_2.b with 1.0f and 16f.
        q0.b_2.a(
            q0.b_2.B(q0.t1_2.o(q0.t1_2.d(base, 1.0f)), 0.0f, 16f, 1), e2.c_2.e,
            y1.h_2.c(1264049340, SectionLambda(spacing2, index, items, onSelect), composer), composer, 3120, 4,
        )
        modifier2 = base
    } else {
        composer.T()
        modifier2 = modifier
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = ListContentLambda(items, index, modifier2, spacing2, onSelect, changedFlags)
    }
}

fun sizePicker(size: Int, onSizeSelected: (Int) -> Unit, composer: Composer, changedFlags: Int) {
    composer.b0(-2035965090)
    val flags = (if (composer.e(size)) 4 else 2) or changedFlags or (if (composer.i(onSizeSelected)) 32 else 16)
    if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
        // Shows a control whose content is SelectionLambda(size, onSizeSelected), with
        // fontPickerLambda and sharedOptionLambda as further content arguments.
        val composable = y1.h_2.c(1622093198, SelectionLambda(size, onSizeSelected), composer)
        var onClick = composer.N()
        // EmptyAction(0) is stored once and never rebuilt, because no argument is checked before
        // it.
        if (onClick === q1.m_2.a) {
            onClick = EmptyAction(0)
            composer.k0(onClick)
        }
        m1.o_2.b(
            composable, onClick as () -> Unit, null, fontPickerLambda, sharedOptionLambda, false, null, null,
            composer, 27702, 484,
        )
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        // SelectionLambda variant 2 is used here; sizeSlider stores variant 0 of the same class.
        endRestartGroup.d = SelectionLambda(size, onSizeSelected, changedFlags, 2)
    }
}

/**
 * Shows a slider over 14 to 35 starting at size and forwards each new value to onSizeSelected
 * through SliderChangeLambda variant 0.
 */
fun sizeSlider(size: Int, onSizeSelected: (Int) -> Unit, composer: Composer, changedFlags: Int) {
    composer.b0(-957842086)
    val flags = (if (composer.e(size)) 4 else 2) or changedFlags or (if (composer.i(onSizeSelected)) 32 else 16)
    if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
        // changedFlags 48 makes createSliderState skip its steps checks and changedFlags2 4 leaves
        // bit 2 clear, so steps is 14.
        val sliderState = createSliderState(size.toFloat(), 14.0f..35.0f, composer, 48, 4)
        // The value-change callback is rebuilt when the slider state object differs or
        // onSizeSelected reported 32.
        val invalid = composer.i(sliderState) or ((flags and 0x70) == 32)
        var onValueChange = composer.N()
        if (invalid || onValueChange === q1.m_2.a) {
            onValueChange = SliderChangeLambda(sliderState, onSizeSelected, 0)
            composer.k0(onValueChange)
        }
        // This assignment runs on every pass of the branch, so sliderState.e always holds the
        // callback kept above.
        sliderState.e = onValueChange as (Float) -> Unit
        val remembered = composer.N()
        // When nothing is stored yet, je.v_2.l(composer) supplies the interaction source; the same
        // object is handed to IconButtonContent and to m1.q8_2.b.
        val interactionSource = (if (remembered === q1.m_2.a) je.v_2.l(composer) else remembered) as MutableInteractionSource
        m1.q8_2.b(
            sliderState, null, false, null, interactionSource,
            y1.h_2.c(1660368321, IconButtonContent(interactionSource, 0), composer),
            y1.h_2.c(-1552790688, m1.c8_2(sliderState, 1), composer), composer, 1794056, 14,
        )
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = SelectionLambda(size, onSizeSelected, changedFlags, 0)
    }
}

/**
 * Shows the font picker in m1.q4_2.a while activeSheet is FONT, with content from
 * PickerContentLambda variant 0 over reader and the collected uiState.
 */
fun fontSection(reader: ReaderViewModel, composer: Composer, changedFlags: Int) {
    composer.b0(-1089094296)
    val flags = if ((changedFlags and 6) == 0) {
        (if (composer.i(reader)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    // With one argument the mask is 3: skipping needs bit 0 clear and the 2 value for reader.
    if (composer.Q(flags and 1, (flags and 3) != 2)) {
        // q1.r_2.n is called with reader.uiStateFlow and the composer; the returned object's value
        // is read as DictionaryUiState here and handed to PickerContentLambda.
        val uiState = q1.r_2.n(reader.uiStateFlow, composer)
        // For any other sheet the function returns early, but still calls composer.s and stores
        // ViewModelSectionScope variant 0, so this path ends the same way as the bottom of the
        // function, which stores variant 1.
        if ((uiState.value as DictionaryUiState).activeSheet != DictionaryViewModelAction.FONT) {
            val skipScope = composer.s()
            if (skipScope != null) {
                skipScope.d = ViewModelSectionScope(reader, changedFlags, 0)
                return
            }
            return
        }
        val readerChanged = composer.i(reader)
        var onDismiss = composer.N()
        if (readerChanged || onDismiss === q1.m_2.a) {
            // ViewModelAction code 13 is the dismiss callback for this sheet; it is rebuilt when
            // composer.i(reader) is true.
            onDismiss = ViewModelAction(reader, 13)
            composer.k0(onDismiss)
        }
        val onDismissRequest = onDismiss as () -> Unit
        val content = y1.h_2.c(1660713158, PickerContentLambda(0, reader, uiState), composer)
        m1.q4_2.a(
            onDismissRequest, null, null, 0.0f, false, null, 0L, 0L, 0.0f, 0L, chapterSheetLambda, null, null,
            content, composer, 24576, 3078, 7150,
        )
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = ViewModelSectionScope(reader, changedFlags, 1)
    }
}

/**
 * Shows the main sheet while activeSheet is MAIN and, before that sheet, a prompt dialog driven by
 * a Boolean state that starts false and is kept across passes.
 */
fun mainSection(bookId: BookId, reader: ReaderViewModel, navController: AppNavigator, composer: Composer, changedFlags: Int) {
    composer.b0(-601166157)
    var flags = if ((changedFlags and 6) == 0) {
        (if (composer.g(bookId)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        flags = flags or (if (composer.i(reader)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        flags = flags or (if (composer.i(navController)) 256 else 128)
    }
    // 0x93 covers bit 0 and the low bit of the three slots; 146 is 2 plus 16 plus 128, the values
    // for bookId, reader and navController when none of their checks returned true.
    if (composer.Q(flags and 1, (flags and 0x93) != 146)) {
        val uiState = q1.r_2.n(reader.uiStateFlow, composer)
        // The back stack of navController.navState is collected alongside the reader state and
        // both are handed to ComplexNested.
        val backStack = q1.r_2.n(navController.navState.backStack, composer)
        val enabled = (uiState.value as DictionaryUiState).enabled
        var remembered = composer.N()
        if (remembered === q1.m_2.a) {
            remembered = q1.r_2.x(false)
            composer.k0(remembered)
        }
        // dialogState reaches the dismiss lambda e1.j_2 code 21, the confirm lambda
        // DictionaryViewModel and ToolbarContent; nothing else here writes it.
        val dialogState = remembered as MutableState<Boolean>
        val showDialog = dialogState.value
        var onDismiss = composer.N()
        if (onDismiss === q1.m_2.a) {
            onDismiss = e1.j_2(dialogState, 21)
            composer.k0(onDismiss)
        }
        val onDismissRequest = onDismiss as () -> Unit
        val navChanged = composer.i(navController)
        var onConfirm = composer.N()
        if (navChanged || onConfirm === q1.m_2.a) {
            // The confirm callback captures navController, so it is rebuilt when
            // composer.i(navController) is true; the dismiss callback above captures only
            // dialogState and is built once.
            onConfirm = DictionaryViewModel(dialogState, navController)
            composer.k0(onConfirm)
        }
        // promptDialog is called on every pass before sheet, so its visibility follows dialogState
        // whether or not the main sheet is open.
        promptDialog(null, showDialog, onDismissRequest, null, onConfirm as () -> Unit, composer, 384)
        val isOpened = (uiState.value as DictionaryUiState).activeSheet == DictionaryViewModelAction.MAIN
        val readerChanged = composer.i(reader)
        var onClose = composer.N()
        if (readerChanged || onClose === q1.m_2.a) {
            onClose = ViewModelAction(reader, 28)
            composer.k0(onClose)
        }
        // changedFlags2 9 leaves bit 0x10 clear, so sheet keeps ComplexNested as content; 221184
        // is 0x36000, which already has 0x6000 set, so sheet does not check content itself.
        sheet(
            null, isOpened, onClose as () -> Unit, 0.0f,
            y1.h_2.c(-1643342859, ComplexNested(navController, bookId, reader, uiState, backStack, enabled), composer),
            y1.h_2.c(286887990, ToolbarContent(uiState, reader, enabled, bookId, navController, dialogState), composer),
            composer, 221184, 9,
        )
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = b2.g_2(bookId, changedFlags, reader, navController, 9)
    }
}

/**
 * Shows a clickable row with a progress-dependent icon and label, and on dialogState shows a
 * download or delete confirmation that calls onStart or onDelete.
 */
fun downloadButton(
    modifier: Modifier?,
    progress: Float,
    isDownloading: Boolean,
    durationMillis: Long,
    onStart: () -> Unit,
    onDelete: () -> Unit,
    composer: Composer,
    changedFlags: Int,
) {
    var durationMillis = durationMillis
    composer.b0(-99486998)
    // 6 and 0x400 are always ORed in, and isDownloading is never checked, so the skip test rests
    // on bit 0, 16 for progress, 8192 for onStart and 65536 for onDelete.
    val flags = changedFlags or 6 or (if (composer.d(progress)) 32 else 16) or 0x400 or
        (if (composer.i(onStart)) 16384 else 8192) or (if (composer.i(onDelete)) 131072 else 65536)
    val modifier2: Modifier?
    if (composer.Q(flags and 1, (0x12413 and flags) != 74770)) {
        composer.V()
        val base = e2.o_2.b
        val dirty: Int
        // When bit 0 of changedFlags is set and composer.A() is false, the caller's modifier and
        // durationMillis are kept; otherwise durationMillis is replaced by the ColorScheme's o
        // value and the modifier by e2.o_2.b. Either way bits 0x1c00 are cleared from dirty.
        if ((changedFlags and 1) != 0 && !composer.A()) {
            composer.T()
            dirty = flags and 0x1c00.inv()
            modifier2 = modifier
        } else {
            durationMillis = (composer.k(m1.r1_2.a) as ColorScheme).o
            dirty = flags and 0x1c00.inv()
            modifier2 = base
        }
        composer.r()
        var remembered = composer.N()
        if (remembered === q1.m_2.a) {
            remembered = q1.r_2.x(false)
            composer.k0(remembered)
        }
        val dialogState = remembered as MutableState<Boolean>
        // Runs on every pass of this branch with the tag DOWNLOAD_BUTTON and the current progress.
        c0.a_2.C("DOWNLOAD_BUTTON", "progress: $progress")
        val fillWidth = q0.t1_2.d(modifier2, 1.0f)
        var onClick = composer.N()
        if (onClick === q1.m_2.a) {
            onClick = e1.j_2(dialogState, 18)
            composer.k0(onClick)
        }
        // The whole row takes the full width and uses e1.j_2 code 18 over dialogState as its click
        // callback, stored once.
        val clickable = k0.p_2.j(fillWidth, false, null, null, onClick as () -> Unit, 15)

        // Outer box
        val boxPolicy = q0.m_2.d(e2.c_2.a, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.m()
        val boxModifier = e2.a_2.c(clickable, composer)
        val constructor = e3.f_2.b
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        val setMeasurePolicy = e3.f_2.f
        q1.r_2.D(boxPolicy, composer, setMeasurePolicy)
        val setLocals = e3.f_2.e
        q1.r_2.D(boxLocals, composer, setLocals)
        val setHash = e3.f_2.g
        q1.r_2.v(composer, boxHash, setHash)
        val nodeCheck = e3.f_2.h
        q1.r_2.z(composer, nodeCheck)
        val setModifier = e3.f_2.d
        q1.r_2.D(boxModifier, composer, setModifier)

        // Row with icon and label
        val rowModifier = q0.b_2.z(base, 16f)
        val verticalAlignment = e2.c_2.w
        val rowPolicy = q0.n1_2.a(q0.g_2.a, verticalAlignment, composer, 48)
        val rowHash = composer.T.hashCode()
        val rowLocals = composer.m()
        val rowMaterialized = e2.a_2.c(rowModifier, composer)
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
        q1.r_2.D(rowLocals, composer, setLocals)
        je.v_2.p(rowHash, composer, setHash, composer, nodeCheck)
        q1.r_2.D(rowMaterialized, composer, setModifier)

        // Icon box
        val iconBoxPolicy = q0.m_2.d(e2.c_2.e, false)
        val iconBoxHash = composer.T.hashCode()
        val iconBoxLocals = composer.m()
        val iconBoxModifier = e2.a_2.c(base, composer)
        composer.d0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.n0()
        }
        q1.r_2.D(iconBoxPolicy, composer, setMeasurePolicy)
        q1.r_2.D(iconBoxLocals, composer, setLocals)
        je.v_2.p(iconBoxHash, composer, setHash, composer, nodeCheck)
        q1.r_2.D(iconBoxModifier, composer, setModifier)
        // Progress 1 to 99 inclusive shows a 24-unit indicator with stroke 2.4 and an 18-unit stop
        // icon. Exactly 0 shows the download icon, 100 or more the downloaded icon, and any other
        // value, such as 0.5, 99.5, a negative number or NaN, shows no icon.
        if (1.0f <= progress && progress <= 99.0f) {
            composer.Z(1688893235)
            val indicatorModifier = q0.t1_2.h(base, 24f)
            val strokeWidth = 2.4.toFloat()
            val gapSize = 0f
            // The progress lambda is rebuilt only when progress reported 32 in dirty, so the
            // indicator reads a lambda that captures the current progress.
            val progressChanged = (dirty and 0x70) == 32
            var progressLambda = composer.N()
            if (progressChanged || progressLambda === q1.m_2.a) {
                progressLambda = m1.d6_2(1, progress)
                composer.k0(progressLambda)
            }
            m1.f6_2.b(progressLambda as () -> Float, indicatorModifier, 0L, strokeWidth, 0L, 0, gapSize, composer, 1575984)
            val stopModifier = q0.t1_2.h(base, 18f)
            m1.w2_2.a(gr.l_2.b(AppResources.stopIcon.value as DrawableResource, composer, 0), "Stop", stopModifier, 0L, composer, 440, 8)
            composer.q(false)
        } else if (progress == 0.0f) {
            composer.Z(1689482948)
            m1.w2_2.a(
                gr.l_2.b(AppResources.downloadIcon.value as DrawableResource, composer, 0), "Downloading Icon", null, 0L,
                composer, 56, 12,
            )
            composer.q(false)
        } else {
            if (progress >= 100.0f) {
                composer.Z(1689750633)
                m1.w2_2.a(
                    gr.l_2.b(AppResources.downloadedIcon.value as DrawableResource, composer, 0), "Downloading Icon", null, 0L,
                    composer, 56, 12,
                )
            } else {
                composer.Z(1674305224)
            }
            composer.q(false)
        }
        composer.q(true)
        q0.b_2.h(q0.t1_2.m(base, 12f), composer)
        // Only 0 gives "Download" and only values of 100 or more give "Remove download"; every
        // other value, including 0.5, -1 or NaN, gives "Stop download".
        val text = if (progress == 0.0f) {
            "Download"
        } else if (progress >= 100.0f) {
            "Remove download"
        } else {
            "Stop download"
        }
        // The third argument is durationMillis, which after the default branch holds the
        // ColorScheme value read earlier.
        m1.m9_2.b(
            text, null, durationMillis, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0,
            TextStyle.a(
                (composer.k(m1.ga.a) as Typography).k, 0L, 0L, t3.v_2.s, null, 0L, null, 0, 0L, null, null, 16777211,
            ),
            composer, 0, 24960, 110586,
        )
        composer.q(true)
        composer.q(true)
        // Each composer.Z call in this block is followed on the same path by one
        // composer.q(false), and the outer one closes at the end of the branch.
        if (dialogState.value) {
            composer.Z(-287250120)
            // Only progress exactly 0 offers the download confirmation; any other value, including
            // a partial 50, offers the delete confirmation wired to onDelete.
            if (progress == 0.0f) {
                composer.Z(-287235271)
                var onDismiss = composer.N()
                if (onDismiss === q1.m_2.a) {
                    onDismiss = e1.j_2(dialogState, 19)
                    composer.k0(onDismiss)
                }
                val onDismissRequest = onDismiss as () -> Unit
                // 0xe000 is onStart's slot; 16384 means composer.i(onStart) was true, so
                // DownloadWrapper code 4 is rebuilt with the new onStart.
                val startChanged = (dirty and 0xe000) == 16384
                var onConfirm = composer.N()
                if (startChanged || onConfirm === q1.m_2.a) {
                    onConfirm = DownloadWrapper(onStart, dialogState, 4)
                    composer.k0(onConfirm)
                }
                confirmationDialog(
                    onDismissRequest, onConfirm as () -> Unit, "Download audiobook?",
                    "The audio files for all the chapters of this book will be downloaded on your device. These files may be very big. If you're using a mobile or metered network, data charges may apply.",
                    null, null, composer, 3462,
                )
                composer.q(false)
            } else {
                composer.Z(-286693887)
                var onDismiss = composer.N()
                if (onDismiss === q1.m_2.a) {
                    onDismiss = e1.j_2(dialogState, 20)
                    composer.k0(onDismiss)
                }
                val onDismissRequest = onDismiss as () -> Unit
                // 0x70000 is onDelete's slot; 131072 forces DownloadWrapper code 5 to be rebuilt
                // around the new onDelete.
                val deleteChanged = (dirty and 0x70000) == 131072
                var onConfirm = composer.N()
                if (deleteChanged || onConfirm === q1.m_2.a) {
                    onConfirm = DownloadWrapper(onDelete, dialogState, 5)
                    composer.k0(onConfirm)
                }
                confirmationDialog(
                    onDismissRequest, onConfirm as () -> Unit, "Delete audiobook?",
                    "This will free up space. You will not be able to access this book offline anymore.",
                    null, null, composer, 3462,
                )
                composer.q(false)
            }
        } else {
            composer.Z(-303551656)
        }
        composer.q(false)
    } else {
        composer.T()
        modifier2 = modifier
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        // The stored callback passes the modifier and durationMillis chosen by the default logic,
        // not necessarily the caller's originals.
        endRestartGroup.d = DownloadButtonRestart(modifier2, progress, isDownloading, durationMillis, onStart, onDelete, changedFlags)
    }
}

/**
 * Shows a bottom sheet through m1.q4_2.a only while isVisible is true, wrapping body and content
 * in ComposeContentLambda code 11.
 */
fun sheet(
    modifier: Modifier?,
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    dismissFraction: Float,
    content: Function2<*, *, *>?,
    body: ComposableLambda,
    composer: Composer,
    changedFlags: Int,
    changedFlags2: Int,
) {
    composer.b0(76104743)
    // Only isVisible (32/16), onDismissRequest (256/128) and content are checked; modifier and
    // body bits come from the caller, so skipping needs 0x10000 in changedFlags.
    var flags = (if (composer.h(isVisible)) 32 else 16) or changedFlags or
        (if (composer.i(onDismissRequest)) 256 else 128)
    val contentDefault = changedFlags2 and 0x10
    var currentContent: Function2<*, *, *>?
    if (contentDefault != 0) {
        flags = flags or 0x6000
        currentContent = content
    } else if ((changedFlags and 0x6000) == 0) {
        currentContent = content
        flags = flags or (if (composer.i(content)) 16384 else 8192)
    } else {
        currentContent = content
    }
    var fraction = dismissFraction
    val modifier2: Modifier?
    if (composer.Q(flags and 1, (0x12091 and flags) != 73872)) {
        if (contentDefault != 0) {
            currentContent = sliderControlLambda
        }
        // When hidden, the function stores HiddenSheetRestartLambda with fraction 0.94 and returns
        // before m1.q4_2.f is called, so no sheet state is created on that pass.
        if (!isVisible) {
            val skipScope = composer.s()
            if (skipScope != null) {
                skipScope.d = HiddenSheetRestartLambda(
                    isVisible, onDismissRequest, 0.94f, currentContent, body, changedFlags, changedFlags2,
                )
                return
            }
            return
        }
        val sheetState = m1.q4_2.f(false, null, composer, 0, 3)
        if (isVisible) {
            composer.Z(-505980514)
            val onDismissChanged = (flags and 0x380) == 256
            var dismissRequest = composer.N()
            if (onDismissChanged || dismissRequest === q1.m_2.a) {
                // DismissAction code 15 wraps onDismissRequest and is rebuilt when it reported
                // 256.
                dismissRequest = DismissAction(15, onDismissRequest)
                composer.k0(dismissRequest)
            }
            m1.q4_2.a(
                dismissRequest as () -> Unit, null, sheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null,
                y1.h_2.c(1999691351, ComposeContentLambda(body, currentContent, 11), composer), composer, 0, 3072, 8186,
            )
        } else {
            composer.Z(-509317509)
        }
        composer.q(false)
        // In the running branch the modifier becomes e2.o_2.b and the fraction 0.94, so the 0.0
        // passed by every caller here does not reach the stored callback.
        modifier2 = e2.o_2.b
        fraction = 0.94f
    } else {
        composer.T()
        modifier2 = modifier
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = SheetRestartLambda(
            modifier2, isVisible, onDismissRequest, fraction, currentContent, body, changedFlags, changedFlags2,
        )
    }
}

/**
 * Calls mainSection, chapterSection, sleepTimerSection and fontSection in that order, forwarding
 * flags so the callees need not check the same arguments again.
 */
fun playerScreen(
    stateHolder: MutableState<DictionaryUiState>,
    bookId: BookId,
    viewModel: ReaderViewModel,
    navController: AppNavigator,
    composer: Composer,
    changedFlags: Int,
) {
    composer.b0(339156323)
    var flags = if ((changedFlags and 6) == 0) {
        (if (composer.g(stateHolder)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        flags = flags or (if (composer.g(bookId)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        flags = flags or (if (composer.i(viewModel)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        flags = flags or (if (composer.i(navController)) 2048 else 1024)
    }
    // 1170 is 2 plus 16 plus 128 plus 1024, the values when no check on the four arguments
    // returned true.
    if (composer.Q(flags and 1, (flags and 0x493) != 1170)) {
        // Shifting by 3 moves bookId's 0x30 slot to 0x6, viewModel's 0x180 to 0x30 and
        // navController's 0xc00 to 0x180. For 32, 256 and 2048 that gives 4, 32 and 256, and mask
        // 0x3fe keeps all three for mainSection.
        val shifted = flags shr 3
        mainSection(bookId, viewModel, navController, composer, shifted and 0x3fe)
        // stateHolder keeps bits 0xe while viewModel and navController take the shifted 0x70 and
        // 0x380 slots, which matches the parameter order of chapterSection and sleepTimerSection.
        val sectionFlags = (flags and 0xe) or (shifted and 0x70) or (shifted and 0x380)
        chapterSection(stateHolder, viewModel, navController, composer, sectionFlags)
        sleepTimerSection(stateHolder, viewModel, navController, composer, sectionFlags)
        // Shifting by 6 moves viewModel's 0x180 slot to 0x6; 256 becomes 4, fontSection's first
        // slot.
        fontSection(viewModel, composer, (flags shr 6) and 0xe)
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = n1.a0_2(stateHolder, bookId, viewModel, navController, changedFlags)
    }
}

/**
 * Same structure as chapterSection but opens on SLEEP_TIMER, dismisses with ViewModelAction code
 * 17 and uses SleepTimerMenu(viewModel) as body with sleepTimerHeaderLambda as content.
 */
fun sleepTimerSection(
    stateHolder: MutableState<DictionaryUiState>,
    viewModel: ReaderViewModel,
    navController: AppNavigator,
    composer: Composer,
    changedFlags: Int,
) {
    composer.b0(391017607)
    var flags = if ((changedFlags and 6) == 0) {
        changedFlags or (if (composer.g(stateHolder)) 4 else 2)
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        flags = flags or (if (composer.i(viewModel)) 32 else 16)
    }
    if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
        val isOpened = stateHolder.value.activeSheet == DictionaryViewModelAction.SLEEP_TIMER
        val viewModelChanged = composer.i(viewModel)
        var onDismiss = composer.N()
        if (viewModelChanged || onDismiss === q1.m_2.a) {
            onDismiss = ViewModelAction(viewModel, 17)
            composer.k0(onDismiss)
        }
        val onDismissRequest = onDismiss as () -> Unit
        val content = y1.h_2.c(1659325668, SleepTimerMenu(viewModel), composer)
        sheet(null, isOpened, onDismissRequest, 0.0f, sleepTimerHeaderLambda, content, composer, 221184, 9)
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = ParamWriter(stateHolder, viewModel, navController, changedFlags, 1)
    }
}

/**
 * text is never checked, so its 0x30 slot must come from changedFlags for the 0x493 test to reach
 * 1170.
 */
fun chipButton(modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean, composer: Composer, changedFlags: Int) {
    composer.b0(-1186767289)
    val flags = changedFlags or (if (composer.g(modifier)) 4 else 2) or (if (composer.i(onClick)) 256 else 128) or
        (if (composer.h(enabled)) 2048 else 1024)
    if (composer.Q(flags and 1, (flags and 0x493) != 1170)) {
        val height = m1.f0_2.h
        val sizedModifier = q0.t1_2.f(modifier, height, Float.NaN)
        val shape = m1.f0_2.c(height)
        val elevation = m1.o9_2.a
        // The selected color uses p1.m_2.b while both the second and third colors use the same
        // token p1.m_2.c.
        val selectedColor = m1.j7_2.b(p1.m_2.b, composer)
        val colorToken = p1.m_2.c
        val unselectedColor = m1.j7_2.b(colorToken, composer)
        val disabledColor = m1.j7_2.b(colorToken, composer)
        val colors = m1.r9_2(selectedColor, unselectedColor, disabledColor)
        val onClickChanged = (flags and 0x380) == 256
        var onCheckedChange = composer.N()
        if (onClickChanged || onCheckedChange === q1.m_2.a) {
            // k1.j1_2 code 13 wraps onClick and is passed where m1.y_2.v expects a (Boolean) ->
            // Unit; it is rebuilt when onClick reported 256.
            onCheckedChange = k1.j1_2(13, onClick)
            composer.k0(onCheckedChange)
        }
        // enabled is the first argument of m1.y_2.v, so its 0xc00 bits are shifted by 9 into 0xe;
        // 2048 becomes 4.
        m1.y_2.v(
            enabled, onCheckedChange as (Boolean) -> Unit, sizedModifier, false, colors, null, null, shape,
            y1.h_2.c(337635985, ChipLabel(text, height), composer), composer, (flags shr 9) and 0xe,
        )
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = HostLambda(modifier, text, onClick, enabled, changedFlags, 3)
    }
}

/**
 * Same structure as fontSection but opens on SPEED_PICKER, dismisses with ViewModelAction code 29
 * and uses PickerContentLambda variant 1; the early return stores ViewModelSectionScope variant 2
 * and the normal end variant 3.
 */
fun speedSection(viewModel: ReaderViewModel, composer: Composer, changedFlags: Int) {
    composer.b0(2097642087)
    val flags = if ((changedFlags and 6) == 0) {
        (if (composer.i(viewModel)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if (composer.Q(flags and 1, (flags and 3) != 2)) {
        val uiState = q1.r_2.n(viewModel.uiStateFlow, composer)
        if ((uiState.value as DictionaryUiState).activeSheet != DictionaryViewModelAction.SPEED_PICKER) {
            val skipScope = composer.s()
            if (skipScope != null) {
                skipScope.d = ViewModelSectionScope(viewModel, changedFlags, 2)
                return
            }
            return
        }
        val viewModelChanged = composer.i(viewModel)
        var onDismiss = composer.N()
        if (viewModelChanged || onDismiss === q1.m_2.a) {
            onDismiss = ViewModelAction(viewModel, 29)
            composer.k0(onDismiss)
        }
        val onDismissRequest = onDismiss as () -> Unit
        val content = y1.h_2.c(1227093957, PickerContentLambda(1, viewModel, uiState), composer)
        m1.q4_2.a(
            onDismissRequest, null, null, 0.0f, false, null, 0L, 0L, 0.0f, 0L, speedHandleLambda, null, null,
            content, composer, 24576, 3078, 7150,
        )
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        endRestartGroup.d = ViewModelSectionScope(viewModel, changedFlags, 3)
    }
}

/**
 * Same slider wiring as sizeSlider but on a SliderState supplied by the caller, using
 * SliderChangeLambda and IconButtonContent variant 1.
 */
fun sliderControl(sliderState: SliderState, onValueChanged: (Float) -> Unit, composer: Composer, changedFlags: Int) {
    composer.b0(-1150906523)
    val flags = (if (composer.i(sliderState)) 4 else 2) or changedFlags or (if (composer.i(onValueChanged)) 32 else 16)
    if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
        val stateFlags = flags and 0xe
        // A stateFlags value of 4 counts as changed without asking the composer; otherwise
        // composer.i(sliderState) is called again.
        val stateChanged = stateFlags == 4 || composer.i(sliderState)
        val invalid = stateChanged or ((flags and 0x70) == 32)
        var onValueChange = composer.N()
        if (invalid || onValueChange === q1.m_2.a) {
            onValueChange = SliderChangeLambda(sliderState, onValueChanged, 1)
            composer.k0(onValueChange)
        }
        sliderState.e = onValueChange as (Float) -> Unit
        val remembered = composer.N()
        val interactionSource = (if (remembered === q1.m_2.a) je.v_2.l(composer) else remembered) as MutableInteractionSource
        // The sliderState bits are ORed into 0x1b6008, so m1.q8_2.b receives this function's own
        // result for its first argument.
        m1.q8_2.b(
            sliderState, null, false, null, interactionSource,
            y1.h_2.c(-281086370, IconButtonContent(interactionSource, 1), composer),
            y1.h_2.c(149830431, m1.c8_2(sliderState, 2), composer), composer, 0x1b6008 or stateFlags, 14,
        )
    } else {
        composer.T()
    }
    val endRestartGroup = composer.s()
    if (endRestartGroup != null) {
        // SheetLambdas variant 1 with four arguments is the stored callback here; chapterSection
        // uses the three-argument form as sheet body.
        endRestartGroup.d = SheetLambdas(sliderState, onValueChanged, changedFlags, 1)
    }
}

/**
 * Returns a SliderState from b2.o_2.c, kept with a saver built from p3.e0_2 code 21 and
 * valueRange, and created by StateFactory when invalid.
 */
fun createSliderState(
    initialValue: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    composer: Composer,
    changedFlags: Int,
    changedFlags2: Int,
): SliderState {
    // Bit 2 of changedFlags2 selects 0 steps; sizeSlider passes 4, so steps is 14.
    val steps = if ((changedFlags2 and 2) != 0) 0 else 14
    val inputs = arrayOf<Any?>()
    val saver = b2.o_2.b(p3.e0_2(21, 0.toByte()), m0.w_2(valueRange, 11))
    val valueChanged = composer.d(initialValue)
    // The steps check runs only when the caller's 0x70 bits XOR 0x30 exceed 32, as for 0; 0x20
    // makes the term true directly. sizeSlider's 48 XOR 0x30 gives 0, so only the value, null and
    // valueRange checks decide.
    val invalid = ((((changedFlags and 0x70) xor 0x30) > 32 && composer.e(steps)) || (changedFlags and 0x30) == 32) or
        valueChanged or composer.g(null) or composer.g(valueRange)
    var factory = composer.N()
    // StateFactory captures initialValue, steps and valueRange and is replaced whenever any of
    // those checks returned true.
    if (invalid || factory === q1.m_2.a) {
        factory = StateFactory(initialValue, steps, valueRange)
        composer.k0(factory)
    }
    return b2.o_2.c(inputs, saver, factory as () -> SliderState, composer, 0) as SliderState
}
