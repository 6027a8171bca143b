/*
 * Lists, in a fixed order, the KClass of each screen type. The list is built once when the object
 * is first used and cannot be changed through List.
 */
package app.navigation

object ScreenTypes {

    val screens = listOf(
        AppContexts::class,
        SearchConfig::class,
        SettingsConfig::class,
        CollectionsUtil::class,
        HomeConfig::class,
        BookCoverConfig::class,
        WriteReviewConfig::class,
        CategoryConfig::class,
        LibraryConfig::class,
        BookMetadata::class,
        ProfileConfig::class,
        PlayerConfig::class,
        CreatorConfig::class,
        BookProcessedMetadata::class,
        ShelfConfig::class,
        ParamWriter::class
    )

}
