package app.data

import app.account.UserRepository

/** The settings' file holder (app.bridge.StorageHolder), as the translation repository reads it. */
val UserRepository.holder get() = store
