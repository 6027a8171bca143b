package app.data

import app.account.UserRepository

/** The user's ratings and reviews: the user repository, under the reviews screen's name. */
typealias RatingStore = UserRepository

/**
 * The app's data layer under the name the review screens and the navigation graph give it:
 * app.fetch.ReaderViewModel, which holds the parts they read (userBookData, accountStore,
 * bookRepository, premiumChecker, reviewRepository ...).
 */
typealias DataLayer = app.fetch.ReaderViewModel
