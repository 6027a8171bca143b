package sync

/** The user repository, as translateTask asks it whether someone is signed in. */
typealias PrefsSyncer = app.account.UserRepository
