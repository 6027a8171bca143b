// Joins the renamed platform composition locals (package f3) to the served androidx.compose.ui 1.12.0.
@file:JvmName("PlatformLocalsJoins")
@file:Suppress("ClassName")

package f3

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler

/**
 * Static fields, so Java callers read the locals without an instance.
 */
object n1_2 {
    /**
     * Density turns dp and sp into pixels for the current screen.
     */
    @JvmField val h = LocalDensity
    /**
     * Layout direction decides which side Start and End mean.
     */
    @JvmField val n = LocalLayoutDirection
    /** The URI handler (the settings sections and the paywall build their link opener with it). */
    @JvmField val r = LocalUriHandler
}
