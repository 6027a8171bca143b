/*
 * Supplies the plans screen's top bar slot as a plain (Composer, Int) function. It wraps a row in
 * a composable lambda and calls that lambda's compiled form with the caller's composer and changed
 * bits. The row places the back arrow before the title, both centred vertically.
 */
package app.plans

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment

/**
 * The plans screen's top bar content, the one composable slot that PlansScreen gives its bar: a
 * back arrow that calls [onBackClicked] and the "Plans" title (cachedLambdaA). Written from its one
 * caller; [isPremium] is handed in, and no code in the source shows what the bar shows for it.
 */
class PlansTopBarContent(val isPremium: Boolean, val onBackClicked: () -> Unit) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body is rebuilt on each invoke; the class holds no composition state of its own.
        val body: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A tap calls onBackClicked directly; navigation is left to the caller.
                IconButton(onClick = onBackClicked) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // Inside the body, currentComposer is the composer the body was invoked with, so
                // the title composes into the same row.
                cachedLambdaA(currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
