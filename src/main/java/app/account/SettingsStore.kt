package app.account

/** The user's settings on the device (UserRepository.store), under the name the write-review form casts it to. */
typealias SettingsStore = app.bridge.StorageHolder
