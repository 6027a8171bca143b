package app.keys

import app.coroutine.BookFlag
import app.coroutine.BoolSetting
import app.coroutine.IntSetting
import app.coroutine.RatingField
import app.coroutine.ReviewField
import app.coroutine.ReviewTimestamp
import app.coroutine.StringSetting

// The names the user's settings are stored under: on the device (the keys) and as fields of the
// user's cloud documents (the fields). A user setting is stored under its name in both; a book's
// value on the device under "<field>-----<book id>" (the separator of the app's other keys, such
// as LOCAL-----<id>-----), in the cloud as the field of the book's document.

fun booleanSettingKey(setting: BoolSetting): String = setting.name

fun intSettingKey(setting: IntSetting): String = setting.name

fun stringSettingKey(setting: StringSetting): String = setting.name

fun bookFlagField(flag: BookFlag): String = flag.name

fun bookFlagKey(flag: BookFlag, bookId: String): String = bookKey(bookFlagField(flag), bookId)

/** A rating's cloud field ("RatingValue", the field the rating writes go to). */
fun ratingField(rating: RatingField): String = when (rating) {
    RatingField.RATING_VALUE -> "RatingValue"
}

fun ratingKey(rating: RatingField, bookId: String): String = bookKey(ratingField(rating), bookId)

fun reviewFieldName(review: ReviewField): String = review.name

fun reviewKey(review: ReviewField, bookId: String): String = bookKey(reviewFieldName(review), bookId)

fun reviewTimestampField(timestamp: ReviewTimestamp): String = timestamp.name

fun reviewLastUpdatedKey(bookId: String, field: String): String = bookKey(field, bookId)

private fun bookKey(field: String, bookId: String) = "$field-----$bookId"
