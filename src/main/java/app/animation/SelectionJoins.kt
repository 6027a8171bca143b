// The names that app/animation's tap detection reads, under the classes that hold them.
package app.animation

import androidx.compose.ui.platform.ViewConfiguration

/** A tap is a press shorter than the long-press timeout of the view's configuration. */
fun ViewConfiguration.timeoutMillis(): Long = longPressTimeoutMillis
