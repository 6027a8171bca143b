package app.navigation

import kotlinx.serialization.Serializable

/**
 * The paywall's route, as app.discover.ViewModelAction0 opens it from onboarding's preferences
 * (kinds 14 and 15): true when it is reached during onboarding.
 */
@Serializable
data class PremiumRoute(val duringOnboarding: Boolean)
