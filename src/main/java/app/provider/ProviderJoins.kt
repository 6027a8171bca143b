package app.provider

import lazyvalue.LazyValue
import org.jetbrains.compose.resources.DrawableResource

/**
 * AppResources' typed getters (getArrowUpRightIcon and the others) in the form Kotlin callers
 * call them, by the holder's name: the holder's drawable.
 */
operator fun LazyValue.invoke(): DrawableResource = value as DrawableResource
