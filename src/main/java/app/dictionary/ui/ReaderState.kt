/*
 * Holds one immutable snapshot of everything the reader screen shows: the book and its current
 * section's paragraphs, pagination and reading position, font and theme settings, listening and
 * sleep-timer state, premium flags, bar and menu visibility, dictionary state, bookmarks and the
 * translation target language. Being a data class, it gets value equality and copy over all of
 * these fields.
 */
package app.dictionary.ui

import bookmodels.BookId
import org.jetbrains.compose.resources.FontResource
import app.reader.PaginationResult
import app.reader.Paragraphs

/**
 * Only isEnhancedAudioAvailablePremiumOnly and isTimerRunning have defaults, both false, so every
 * other field must be given when building a state. readerMode and targetLanguageCodeForTranslation
 * may be null.
 */
data class ReaderState(
    val bookId: BookId,
    val sectionParagraphs: Paragraphs,
    val paginationResult: PaginationResult,
    val currentPageIndex: Int,
    val currentCharacterIndex: Int,
    val showPremiumModal: Boolean,
    val fontResource: FontResource,
    val fontSize: Int,
    val lineHeight: Int,
    val doNotJustify: Boolean,
    val isDarkModeEnabled: Boolean,
    val readerMode: ListeningState?,
    val title: String,
    val author: String,
    val displayFirstTimeHelp: Boolean,
    val fontType: String,
    val bookProgressInPercent: Int,
    val sectionRemainingTime: String,
    val sectionTitles: List<String>,
    val currentSectionIndex: Int,
    val isEnhancedAudioAvailable: Boolean,
    val isEnhancedAudioAvailablePremiumOnly: Boolean = false,
    val shouldShowRemasterDialogIfUserNotPremiumAndRemasteredDialogNotShownYet: Boolean,
    val isRemasterDialogOpen: Boolean,
    val isTimerRunning: Boolean = false,
    val isPremiumUser: Boolean,
    val playbackSpeed: Float,
    val sleepTimerUntilEndOfChapter: Boolean,
    val sleepTimerTimeLeftInSeconds: Long,
    val downloadProgress: Int,
    val showBottomAndTopBar: Boolean,
    val showSettingsMenu: SettingsMenuState,
    val dictionaryState: DictionaryState,
    val bookmarks: Map<Int, String>,
    val targetLanguageCodeForTranslation: String?,
    val remasteredAudioTimeLeft: String,
)
