package app.flow3

/** The premium repository's state under the name that the search reads it by. */
typealias BookRepositoryState = PremiumState
