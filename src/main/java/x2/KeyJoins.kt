// ui's key-event modifier under R8's name (package x2).
@file:JvmName("KeyJoins")
@file:Suppress("ClassName")

package x2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent

/**
 * The wrapped handler reports every event as unhandled, so parent key handlers still receive it
 * after block. block sees the event untyped.
 */
object e_2 {
    /** Modifier.onKeyEvent(block); the block consumes no key. */
    @JvmStatic fun a(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.onKeyEvent { block(it); false }
}
