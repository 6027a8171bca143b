package app.dictionary.ui

/**
 * The player's sheet that listening mode shows (ReaderViewModelAction's setPlayerState: the main
 * menu, the speed picker, the chapters, the font settings; ActionCallback's sleep timer).
 */
enum class PlayerDisplayMode { MAIN, SPEED_PICKER, CHAPTER, FONT, SLEEP_TIMER }
