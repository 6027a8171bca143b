package prefs

/** The settings file on the device (the translation repository's name for it). */
typealias PreferenceBackend = app.image2.SharedPrefs
