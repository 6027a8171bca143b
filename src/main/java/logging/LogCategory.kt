/*
 * Each category builds its own Android log tag: the app prefix, a slash and the constant's name,
 * so PLAYER's tag ends in /PLAYER and lines can be filtered by area.
 */
package logging

/**
 * The areas the app's log lines are filed under. The callers name this enum LogCategory and
 * StartupTrace (in several packages); it is built once here and the other names join it.
 */
enum class LogCategory {
    STARTUP,
    PLAYER,
    PLAYER_SERVICE,
    PLAYER_SOURCE,
    CONNECTIVITY,
    DYNAMIC_THEME,
    DARK_MODE,
    PREMIUM,
    BOOK_DOMAIN,
    LIBRIVOX_BOOK_COVER,
    REMASTERED_AUDIO,
    RECOMMENDATIONS,
    TRANSLATION,
    COUNTDOWN,
    /**
     * Renaming a constant changes its tag, since the tag is built from name.
     */
    TRACKING;

    /** The Android log tag of this category. */
    val tag: String get() = "Fabuly/$name"
}

/** The name some callers use for the same categories. */
typealias StartupTrace = LogCategory
