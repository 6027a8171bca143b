package app.navigation

import kotlinx.serialization.Serializable

/** The player's route (AppNavigator.navigateToPlayer): the book's id and whether the player opens forward. */
@Serializable
data class PlayerConfig(val bookId: String, val forward: Boolean) : ScreenConfig()
