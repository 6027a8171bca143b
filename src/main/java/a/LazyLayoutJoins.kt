// Joins the renamed lazy layouts (package a) to the served androidx.compose.foundation 1.12.0.
@file:JvmName("LazyLayoutJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST")

package a

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Connects the app's lazy-list and font calls to Compose: each function wraps the Compose call in
 * a composable lambda and invokes it with the composer it was given, so the call becomes part of
 * that composition. The lazy-list functions also turn a bit mask of defaulted parameters into
 * Compose's own defaults.
 */
object a_2 {
    /** A font choice as the app's font model: its display name (the enum's name) and its font resource. */
    @JvmStatic fun s(entry: app.theme.FontType): app.theme.FabulyFont = app.theme.FabulyFont(entry.name, entry.font)

    /** Compose resources' Font(resource) (the reader's font; normal weight and style). */
    @JvmStatic fun b(resource: org.jetbrains.compose.resources.FontResource, composer: Composer): androidx.compose.ui.text.font.Font {
        // Font(resource) is composable, so it is read inside a composable lambda and comes back as
        // the lambda's result.
        val body: @Composable () -> androidx.compose.ui.text.font.Font = { org.jetbrains.compose.resources.Font(resource) }
        // Called with the given composer and changed flags 0, so the font lookup is composed as
        // part of the caller.
        return (body as (Composer, Int) -> androidx.compose.ui.text.font.Font)(composer, 0)
    }

    /**
     * LazyRow (the home screen's category rows and carousels): modifier, state, contentPadding,
     * horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect,
     * content; the defaults mask is over LazyRow's ten parameters (reverseLayout, which the
     * callers leave out, is bit 3).
     */
    @JvmStatic fun d(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Bit n of defaults asks for LazyRow's own default of parameter n. Example: defaults 322
        // (0x142) sets bits 1, 6 and 8, so a freshly remembered list state, the default fling
        // behavior and a remembered overscroll effect are used, while modifier, padding,
        // arrangement, alignment and userScrollEnabled come from the arguments.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // Apart from the mask, a null state, padding, arrangement, alignment or fling behavior
        // also falls back to the default, whereas a null overscrollEffect with bit 8 clear is
        // passed on as null. Bit 3 is never read, so reverseLayout keeps LazyRow's default, and
        // bit 7 turns user scrolling on whatever the argument says; changed is never read.
        val body: @Composable () -> Unit = {
            LazyRow(
                modifier = if (default(0)) Modifier else modifier ?: Modifier,
                state = if (default(1) || state == null) rememberLazyListState() else state,
                contentPadding = if (default(2) || contentPadding == null) PaddingValues(Dp(0f)) else contentPadding,
                horizontalArrangement = if (default(4) || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
                verticalAlignment = if (default(5) || verticalAlignment == null) Alignment.Top else verticalAlignment,
                flingBehavior = if (default(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = if (default(7)) true else userScrollEnabled,
                overscrollEffect = if (default(8)) rememberOverscrollEffect() else overscrollEffect,
                content = content as LazyListScope.() -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * LazyColumn (the reviews list): modifier, state, contentPadding, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content; the defaults
     * mask is over LazyColumn's ten parameters (reverseLayout, which the callers leave out, is bit 3).
     */
    @JvmStatic fun c(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The same mask as the row's: defaults 1 replaces even a given modifier with the plain
        // Modifier, and defaults 0 with a null modifier also ends at the plain Modifier.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // The column falls back to Arrangement.Top and Alignment.Start, where the row uses
        // Arrangement.Start and Alignment.Top; the content cast holds because an extension lambda
        // on LazyListScope is a function of one argument.
        val body: @Composable () -> Unit = {
            LazyColumn(
                modifier = if (default(0)) Modifier else modifier ?: Modifier,
                state = if (default(1) || state == null) rememberLazyListState() else state,
                contentPadding = if (default(2) || contentPadding == null) PaddingValues(Dp(0f)) else contentPadding,
                verticalArrangement = if (default(4) || verticalArrangement == null) Arrangement.Top else verticalArrangement,
                horizontalAlignment = if (default(5) || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                flingBehavior = if (default(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                userScrollEnabled = if (default(7)) true else userScrollEnabled,
                overscrollEffect = if (default(8)) rememberOverscrollEffect() else overscrollEffect,
                content = content as LazyListScope.() -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
