package app.dictionary.ui

import app.account.AnalyticsLogger
import app.reader.ReaderViewModel

// The names the reader toolbar's callbacks (ActionCallback) call, over the classes that hold them.

/** The player's sheet that the sleep timer button opens (setPlayerState) is a SettingsMenuState. */
typealias PlayerState = SettingsMenuState

/** The reader's services are its data layer (app.fetch.ReaderViewModel). */
val ReaderViewModel.services get() = dataLayer

/** An event whose parameters are any values: each is logged as its text. */
fun AnalyticsLogger.logEvent(map: Map<String, Any>, eventName: String) =
    logEvent(map.mapValues { it.value.toString() }, eventName)
