/*
 * Renames that let the write-review form read the view model, its state and the storage under the
 * names it calls. The state keeps the rating doubled, so rating divides by 2, e.g. 8 gives 4
 * stars. save copies whatever the device store holds for DISPLAY_NAME, or an empty string when it
 * holds none, to the cloud setting, so a name must reach the store before save to be sent.
 */
package app.review

import app.account.UserRepository
import app.bridge.StorageHolder
import app.coroutine.StringSetting
import app.keys.stringSettingKey
import kotlinx.coroutines.flow.MutableStateFlow

// Names that the write-review form (ScreenStyles, CallbackDispatcher, DisplayNameUpdater, another
// version of the form) reads from the view model, its state and the user's settings under other
// names than the first commit's WriteReviewViewModel gives them.

internal val WriteReviewViewModel.stateFlow get() = uiState
/**
 * The writable state flow, which callers can update with i (compareAndSet).
 */
internal val WriteReviewViewModel.mutableStateFlow get() = mutableUiState
internal fun WriteReviewViewModel.setReviewText(text: String) = updateReviewText(text)
/** The repositories: the data layer, whose userRepository holds the user's settings. */
internal val WriteReviewViewModel.repositories get() = dataLayer

/** The rating on the sheet's star scale (the state keeps it doubled, 0 to 10), the account's name and the user's own review. */
internal val WriteReviewState.rating get() = currentRatingScore / 2
/**
 * The name and review text pass through as stored, unlike rating, which is halved.
 */
internal val WriteReviewState.displayName get() = userDisplayName
internal val WriteReviewState.reviewText get() = ownReviewText

/** compareAndSet(expect, update). */
internal fun <T> MutableStateFlow<T>.i(expect: T, update: T) = compareAndSet(expect, update)

/** A string setting on the device. */
internal fun StorageHolder.put(key: StringSetting, value: String) = setString(stringSettingKey(key), value)
/** Saves the display name set on the device to the signed-in user's settings in the cloud. */
internal fun UserRepository.save() =
    setStringSetting(StringSetting.DISPLAY_NAME, store.getString(stringSettingKey(StringSetting.DISPLAY_NAME)) ?: "")
