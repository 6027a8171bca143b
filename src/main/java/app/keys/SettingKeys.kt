/*
 * Forwards the user repository's key and field names to LazyKt's builders, one function per kind
 * of setting. It adds two names that LazyKt builds no separate name for: the rating field and the
 * review timestamp field.
 */
package app.keys

import app.coroutine.BookFlag
import app.coroutine.BoolSetting
import app.coroutine.IntSetting
import app.coroutine.RatingField
import app.coroutine.ReviewField
import app.coroutine.ReviewTimestamp
import app.coroutine.StringSetting
import app.settings.LazyKt

// The user repository's (app.account.UserRepository) names for the first commit's key builders
// (app.settings.LazyKt): a user setting is stored on the device and as a field of the user's cloud
// document under its name ("showOnboarding"); a book's value on the device under
// "<book id>___<name>", in the cloud as the field of the book's document.

fun booleanSettingKey(setting: BoolSetting): String = LazyKt.booleanSettingName(setting)

fun intSettingKey(setting: IntSetting): String = LazyKt.intSettingName(setting)

fun stringSettingKey(setting: StringSetting): String = LazyKt.fallbackStringSettingName(setting)

fun bookFlagField(flag: BookFlag): String = LazyKt.booleanSettingSuffix(flag)

fun bookFlagKey(flag: BookFlag, bookId: String): String = LazyKt.booleanSettingKey(flag, bookId)

/** A rating's cloud field: LazyKt names it only inside its key ("RatingValue", as the rating writes do). */
fun ratingField(rating: RatingField): String = when (rating) {
    // The when lists every RatingField constant, so adding a constant breaks compilation here
    // until that constant gets a name.
    RatingField.RATING_VALUE -> "RatingValue"
}

fun ratingKey(rating: RatingField, bookId: String): String = LazyKt.ratingValueKey(rating, bookId)

fun reviewFieldName(review: ReviewField): String = LazyKt.stringSettingName(review)

fun reviewKey(review: ReviewField, bookId: String): String = LazyKt.bookStringKey(review, bookId)

/** A review timestamp's field, its name: LazyKt only checks the kind (checkLongSetting) and names none. */
fun reviewTimestampField(timestamp: ReviewTimestamp): String {
    // The field is the constant's own name, so renaming a ReviewTimestamp constant changes the
    // stored field.
    LazyKt.checkLongSetting(timestamp)
    return timestamp.name
}

/**
 * The book id comes first and the field second, the reverse of the other key builders here.
 */
fun reviewLastUpdatedKey(bookId: String, field: String): String = LazyKt.bookKey(bookId, field)
