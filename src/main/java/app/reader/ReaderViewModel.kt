/*
 * Holds the reader screen's single state flow and the few mutable fields that its helpers read and
 * set. Helpers change the state through uiState.update, which applies each change as a
 * compare-and-set copy, so concurrent changes are not lost. On creation it seeds the state with
 * defaults and starts one collector that keeps isPremiumUser in step with the premium repository
 * for the view model's lifetime. The initial state reads the translation repository's target
 * language during construction, so the data layer must be ready when the view model is built. The
 * sheet methods set or close showSettingsMenu, and isPlayingMode compares readerMode with
 * LISTENING.
 */
package app.reader

import app.components.setReadingSpeed
import android.support.v4.media.session.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.book2.BookStaticData
import app.dictionary.ui.DictionaryMode
import app.dictionary.ui.DictionaryState
import app.dictionary.ui.ListeningState
import app.dictionary.ui.ReaderState
import app.dictionary.ui.SettingsMenuState
import app.fetch.NotificationPermissionInit
import app.fetch.ReaderViewModel as DataLayer
import app.flow3.PremiumState
import app.theme.FontType
import bringintoview.targetLanguage
import bookmodels.BookId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The text reader's view model over the data layer: the opened book ([bookSource]) and its text
 * ([bookContent]), the reader's state ([uiState]: the section's paragraphs and pages, the page and
 * character shown, font settings, mode) and the player, which [navController] opens for listening.
 * ReaderCommands, SectionNavigator, PaginationHelper and ReaderStateCoroutine do its work.
 */
class ReaderViewModel(
    val dataLayer: DataLayer,
    val bookSource: BookId,
    val navController: PlayerNavigator,
    /** The route's bookmark (a highlight opened from the highlights screen): the section and character to open at. */
    val fromBookmark: Pair<Int, Int>? = null,
    /** The route's activity-level data layer (its share sheet); none where a test composes the reader. */
    val activityLevelDataLayer: NotificationPermissionInit? = null,
) : ViewModel() {
    /** The speed presets' call (ZoomPresetAction): the reading speed. */
    fun setFontScale(value: Float) = setReadingSpeed(value)

    /** The book's static data with its full text, null until ReaderStateCoroutine has loaded it. */
    var bookContent: BookStaticData? = null

    /** The reader's pager has started its once-per-view-model job (ConstrainedContent: ReaderLoadJob). */
    var isPaginationRequested: Boolean = false

    /** False while the section's pages are being rebuilt. */
    var isInitialized: Boolean = false

    /** The page size and text style of the last pagination; null until the screen has measured. */
    var paginationParams: PaginationParams? = null

    /**
     * These defaults stand until ReaderStateCoroutine loads the book: empty text, no pages, page
     * and character 0, Merriweather at size 18 with line height 32, reading mode, bars shown and
     * no sheet open. targetLanguageCodeForTranslation is read once, when the view model is
     * created, and the cast requires the flow to hold a String or null, or it throws.
     */
    val uiState = MutableStateFlow(
        ReaderState(
            bookId = bookSource,
            sectionParagraphs = Paragraphs(),
            paginationResult = PaginationResult(emptyList()),
            currentPageIndex = 0,
            currentCharacterIndex = 0,
            showPremiumModal = false,
            fontResource = FontType.MERRIWEATHER.font,
            fontSize = 18,
            lineHeight = 32,
            doNotJustify = false,
            isDarkModeEnabled = false,
            readerMode = ListeningState.READING,
            title = "",
            author = "",
            displayFirstTimeHelp = false,
            fontType = FontType.MERRIWEATHER.name,
            bookProgressInPercent = 0,
            sectionRemainingTime = "",
            sectionTitles = emptyList(),
            currentSectionIndex = 0,
            isEnhancedAudioAvailable = false,
            shouldShowRemasterDialogIfUserNotPremiumAndRemasteredDialogNotShownYet = false,
            isRemasterDialogOpen = false,
            isPremiumUser = false,
            playbackSpeed = 1f,
            sleepTimerUntilEndOfChapter = false,
            sleepTimerTimeLeftInSeconds = 0L,
            downloadProgress = 0,
            showBottomAndTopBar = true,
            showSettingsMenu = SettingsMenuState.CLOSED,
            dictionaryState = DictionaryState(false, DictionaryMode.DEFINITIONS_AND_TRANSLATE, null, null, false, ""),
            bookmarks = emptyMap(),
            targetLanguageCodeForTranslation = (dataLayer.translationRepository.targetLanguage as StateFlow<*>).value as String?,
            remasteredAudioTimeLeft = "",
        )
    )

    // The reader's isPremiumUser follows the premium repository's state, as the other screens' view models do.
    init {
        // The cast assumes premiumState is a StateFlow of PremiumState values.
        val premium = dataLayer.premiumChecker.premiumState as StateFlow<PremiumState>
        // Collecting a StateFlow never returns, so this job lives until viewModelScope is
        // cancelled when the view model is cleared. Every emission, including the current value at
        // the start, rewrites isPremiumUser.
        viewModelScope.launch { premium.collect { value -> uiState.update { it.copy(isPremiumUser = b_2.O(value)) } } }
    }

    /**
     * The player's sheet that listening mode shows is the state's showSettingsMenu (CLOSED while none
     * is shown), which app/components/PlayerSettingsKt's sheets read as their activeSheet.
     */
    fun setPlayerState(mode: SettingsMenuState) {
        // Setting a sheet replaces any sheet already open, since the state holds at most one.
        uiState.update { it.copy(showSettingsMenu = mode) }
    }

    fun clearPlayerState() {
        // Also runs after a chapters-sheet navigation through onNavigated. With no sheet open, the
        // copy leaves the value as it was.
        uiState.update { it.copy(showSettingsMenu = SettingsMenuState.CLOSED) }
    }

    /** The reader follows the player (listening) instead of showing pages. */
    fun isPlayingMode(): Boolean = uiState.value.readerMode == ListeningState.LISTENING

    /** The player has opened the book for listening (ReaderCommands.openPlayerLoad). */
    fun onPlayerStarted() {
        // Only logs the book id; starting the player changes no reader state here.
        Logger.log(this, "Player started for $bookSource.")
    }
}
