// Joins Material 3 Scaffold, which the decompiled book details screen (app/book/ui/ScreenContent.java)
// calls by its obfuscated name, to the served androidx.compose.material3 1.5.0.
@file:JvmName("ScaffoldJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Scaffold (modifier, topBar, bottomBar, snackbarHost, floatingActionButton, its position,
 * containerColor, contentColor, contentWindowInsets, content); a set bit of defaults takes that
 * argument's default, and a null slot shows nothing.
 */
object o6_2 {
    /**
     * The incoming changed flags are not passed on: the body and every slot are called with 0, and
     * a null slot lambda composes an empty slot instead of failing.
     */
    @JvmStatic fun a(
        modifier: Modifier?, topBar: Function2<Composer, Int, Any?>?, bottomBar: Function2<Composer, Int, Any?>?,
        snackbarHost: Function2<Composer, Int, Any?>?, floatingActionButton: Function2<Composer, Int, Any?>?,
        fabPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<PaddingValues, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Bit n of defaults stands for the nth argument, counting modifier as 0: bit 5 is the FAB
        // position, 6 the container colour, 7 the content colour and 8 the insets. For example,
        // defaults 0x60 sets bits 5 and 6, giving FabPosition.End and the theme background, while
        // the other values are used as passed.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // The Scaffold call is wrapped in a composable lambda and run with the caller's composer,
        // so it joins that composition. Colours arrive as packed Long bits and toULong rebuilds
        // the same Color. fabPosition indexes Start, Center, End, EndOverlay as 0 to 3. The
        // container is resolved first because the default content colour is derived from it.
        val body: @Composable () -> Unit = {
            val container = if (default(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            Scaffold(
                modifier = if (default(0)) Modifier else modifier ?: Modifier,
                topBar = { topBar?.invoke(currentComposer, 0) },
                bottomBar = { bottomBar?.invoke(currentComposer, 0) },
                snackbarHost = { snackbarHost?.invoke(currentComposer, 0) },
                floatingActionButton = { floatingActionButton?.invoke(currentComposer, 0) },
                floatingActionButtonPosition = if (default(5)) FabPosition.End else listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)[fabPosition],
                containerColor = container,
                contentColor = if (default(7)) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = if (default(8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
                content = { content(it, currentComposer, 0) },
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
