/*
 * Each empty-state drawable is taken once, when the object initializes, from IconResourceFactory
 * by its index, and cast to DrawableResource.
 */
package app.provider

import org.jetbrains.compose.resources.DrawableResource

/**
 * The library's empty-state illustrations (app/library/LibraryScreens.kt), one a status tab: the
 * illustration drawables of IconResourceFactory (21, 22, 24 to 26), which AppResources builds
 * without keeping a field.
 */
object LibraryDrawables {
    val emptyNotStarted = illustration(26)
    val emptyInProgress = illustration(25)
    val emptyFinished = illustration(24)
    val emptyAll = illustration(21)
    val emptyDownloaded = illustration(22)

    /**
     * A result that is not a DrawableResource makes the cast throw, which fails the object's
     * initialization.
     */
    private fun illustration(index: Int) = IconResourceFactory(index).invoke() as DrawableResource
}
