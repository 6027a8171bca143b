/*
 * Groups the user's setting names into one enum per value type and per scope, user-wide or per
 * book, and gives several of them extra names through type aliases. An alias is the same type, so
 * its constants and ordinals are those of the enum it names.
 */
package app.coroutine

// The settings the user repository (app.account.UserRepository) keeps on the device and in the
// user's cloud document, by kind of value. The data layer (app.fetch.ReaderViewModel) names some
// of them BooleanPreference, IntPreference and BookPreference. Their order is the one the first
// commit's key builders (app.settings.LazyKt) name them by: each key is chosen by the ordinal.

/** On/off settings of the user. */
enum class BoolSetting {
    /**
     * Ordinals follow declaration order, from SHOW_ONBOARDING at 0 to HAS_SHOWN_CONTEST_DIALOG at
     * 9. Inserting or moving a constant shifts the ordinal of every constant after it, and with it
     * the key each one is chosen by.
     */
    SHOW_ONBOARDING,
    DARK_MODE_ENABLED,
    HAS_GIVEN_CONSENT,
    HAS_SEEN_FIRST_TIME_HELP,
    HAS_SHOWN_INVITE_DIALOG,
    HAS_SHOWN_REVIEW_PROMPT,
    IS_USER_BANNED_FOR_RATINGS,
    HAS_SHOWN_INITIAL_LOGIN_PROMPT,
    DO_NOT_JUSTIFY,
    HAS_SHOWN_CONTEST_DIALOG,
}

/** Number settings of the user. */
enum class IntSetting { VISIT_COUNTER, FONT_SIZE, LAST_VISIT_WHERE_PREMIUM_TAB_WAS_SHOWN, REMASTERED_TIME_LEFT_IN_SECONDS }

/** The number settings under the name the library store's config job reads the visit counter by. */
typealias SettingKey = IntSetting

/** Text settings of the user. */
enum class StringSetting { FONT_TYPE, DISPLAY_NAME, TRANSLATION_TARGET_LANGUAGE_CODE }

/** On/off flags the user has per book. */
enum class BookFlag { VOTED, USE_ENHANCED, HAS_SHOWN_REMASTERED_PROMPT, HAS_SHOWN_REMASTERED_DIALOG_FOR_FREE_USER }

/** A book's rating by the user. */
enum class RatingField { RATING_VALUE }

/** A book's review by the user. */
enum class ReviewField { REVIEW_TEXT, ANONYMOUS_USER_ID }

/** When the user's review of a book was last changed. */
enum class ReviewTimestamp { REVIEW_LAST_UPDATED }

/**
 * These are the same types, not copies: BooleanPreference.DARK_MODE_ENABLED is
 * BoolSetting.DARK_MODE_ENABLED.
 */
typealias BooleanPreference = BoolSetting
typealias IntPreference = IntSetting
typealias BookPreference = BookFlag

/** The justification setting under the name the reader's actions (ReaderViewModelAction kind 18) import. */
typealias ButtonKindDoNotJustify = BoolSetting

// The names the first commit's key builders (app.settings.LazyKt) give these settings.
typealias BooleanSetting = BoolSetting
/**
 * Observer names the text settings and LongSetting the review timestamp; the aliases add no
 * behaviour of their own.
 */
typealias FlagSetting = BookFlag
typealias VisitSetting = IntSetting
typealias Observer = StringSetting
typealias LongSetting = ReviewTimestamp
