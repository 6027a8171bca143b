/*
 * Both aliases name UserRepository itself, so the two are one interchangeable type.
 */
package books

// The translation repository's (app.data.BookViewModel kind 23) names for what the data layer
// gives it: the user repository, as the one that knows the signed-in user and as the settings.

typealias ModelProvider = app.account.UserRepository
typealias SettingsStore = app.account.UserRepository
