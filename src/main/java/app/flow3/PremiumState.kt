/*
 * Defines the four premium states and two checks derived from them. isLoading is true for both
 * LOADING values. isPremium also counts LOADING_CONSIDER_PREMIUM_FOR_NOW as premium, so a user in
 * that state is treated as premium until billing answers otherwise.
 */
package app.flow3

/**
 * Whether the user has Premium, as the premium repository publishes it. The repository starts in
 * [LOADING_CONSIDER_PREMIUM_FOR_NOW] until Play Billing has answered; callers that must not decide
 * on a provisional state (the start destination) wait while either LOADING state is current.
 * Only a purchase known to billing may lead to [PREMIUM]; billing that answers with no purchase
 * leads to [NOT_PREMIUM].
 */
enum class PremiumState {
    LOADING_CONSIDER_PREMIUM_FOR_NOW,
    /**
     * isPremium treats this state as not premium while billing has not yet answered.
     */
    LOADING_CONSIDER_NOT_PREMIUM_FOR_NOW,
    PREMIUM,
    NOT_PREMIUM;

    /** True while billing has not answered yet. */
    val isLoading: Boolean
        get() = this == LOADING_CONSIDER_PREMIUM_FOR_NOW || this == LOADING_CONSIDER_NOT_PREMIUM_FOR_NOW

    /** What the app's premium checks treat this state as (see android.support.v4.media.session.b_2.O). */
    val isPremium: Boolean
        get() = this == PREMIUM || this == LOADING_CONSIDER_PREMIUM_FOR_NOW
}

/** The name some callers use for the premium state (NavigationBarViewModel, StatefulCollector). */
typealias Mapper = PremiumState
