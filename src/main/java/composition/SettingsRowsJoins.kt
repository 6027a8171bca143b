// The composer and its members under the names that the settings rows (app/components/
// ComposeContentLambda kinds 18 and 19) call them by; each hands on to the served runtime.
package composition

import androidx.compose.runtime.Composer

/** Whether a composable body must run: its parameters changed, or the composer is not skipping. */
fun Composer.shouldExecute(flags: Int, changed: Boolean): Boolean = changed || !skipping

/** changed(Boolean). */
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

/**
 * Skips the rest of the current group and keeps what it composed before. Call it only when the
 * body is not run.
 */
fun Composer.skipGroup() = skipToGroupEnd()

/** The slot table's empty sentinel. */
object RememberSentinel {
    // rememberedValue returns Composer.Empty for a slot that was never filled, so a caller
    // compares against it to know that a value must still be computed.
    @JvmField val EMPTY: Any = Composer.Empty
}
