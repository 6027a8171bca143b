package app.data

import app.account.ProfileLoader
import app.account.UserRepository
import app.book2.BookRepository
import app.coroutine.BoolSetting
import app.flow3.PremiumChecker
import app.library.ReviewRepository

/** The user's ratings and reviews: the user repository, under the reviews screen's name. */
typealias RatingStore = UserRepository

/**
 * The part of the app's data layer that the review screens read: the user's ratings and reviews
 * (kept on the device and in the user's cloud document), the signed-in account, the catalogue's
 * books and the premium check. The whole data layer (app.fetch.ReaderViewModel, whose other name
 * this is) is out of the build (README).
 */
class DataLayer(
    val userBookData: UserRepository,
    val accountStore: ProfileLoader,
    val bookRepository: BookRepository,
    val premiumChecker: PremiumChecker,
) {
    val ratingStore: RatingStore get() = userBookData
    val userRepository: UserRepository get() = userBookData
    /** The app's services that the screens reach through the data layer (the premium check). */
    val services: DataLayer get() = this
    val reviewRepository = ReviewRepository(bookRepository, userBookData)

    /** Ratings need a signed-in user who has not been flagged as banned from rating. */
    fun isRatingEnabled(): Boolean =
        accountStore.isLoggedIn() && !userBookData.getSetting(BoolSetting.IS_USER_BANNED_FOR_RATINGS, false)
}
