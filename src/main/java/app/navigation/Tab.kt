/*
 * A sealed set of serializable route objects, one per screen the main graph can start on. barTabs
 * lists the four that appear in the bar. startTab chooses the first route from the onboarding
 * flag, the billing state and the visit count.
 */
package app.navigation

import kotlinx.serialization.Serializable

/**
 * The main screen's first routes: the bottom bar's tabs (the route objects that the ScreenConfig
 * serializer of app.provider.ProviderFactory lists) and onboarding, which the data layer's
 * startTab picks at start (app.coroutine.StatefulCollector kind 10). AppNavigator navigates to a
 * tab as its route object.
 */
@Serializable
sealed class Tab {
    /**
     * Onboarding is a start route only; it is not in barTabs.
     */
    @Serializable data object Onboarding : Tab()
    @Serializable data object Home : Tab()
    @Serializable data object Discover : Tab()
    @Serializable data object Search : Tab()
    @Serializable data object MyBooks : Tab()

    companion object {
        /**
         * The bottom bar's tabs, in bar order; read at each call, as a tab object touched before
         * this class would be null in a list built at class load.
         */
        val barTabs get() = listOf(Home, Discover, Search, MyBooks)

        /**
         * The start route: onboarding while it is still to be shown, else, once billing has answered
         * (null before), onboarding on every fifth visit of a user without Premium and Home otherwise.
         */
        fun startTab(showOnboarding: Boolean, premium: app.flow3.PremiumState, visits: Int): Tab? = when {
            showOnboarding -> Onboarding
            // This check comes after showOnboarding, so pending onboarding wins even while billing
            // is loading. A null result tells the caller to wait.
            premium.isLoading -> null
            // With billing loaded and no Premium, visits 10 gives Onboarding (10 % 5 == 0) and 7
            // gives Home. A count of 0 also gives Onboarding. A Premium user always gets Home
            // here.
            visits % 5 == 0 && !premium.isPremium -> Onboarding
            else -> Home
        }
    }
}
