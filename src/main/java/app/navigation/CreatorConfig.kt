package app.navigation

import kotlinx.serialization.Serializable

/** The route of a creator's page (AppNavigator.navigateToCreator), as its serializer reads it. */
@Serializable(with = CreatorConfigSerializer::class)
class CreatorConfig internal constructor(val creatorId: String, val route: String) : ScreenConfig() {

    /** Derives the route from the id, for example "5" gives "creators/5". */
    constructor(creatorId: String) : this(creatorId, "creators/$creatorId")
}
