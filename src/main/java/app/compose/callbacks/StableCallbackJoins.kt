// The callback that the routes' contents (app/navigation2/NavRouteContent) hand their screens: the
// remembered action itself (its slot is the caller's).
package app.compose.callbacks

import androidx.compose.runtime.Composer

/**
 * Returns the callback it was given unchanged; the composer and changed flags are never read, so
 * no composition slot is touched.
 */
@Suppress("UNUSED_PARAMETER")
fun rememberStableCallback(callback: () -> Unit, composer: Composer, changed: Int): () -> Unit = callback
