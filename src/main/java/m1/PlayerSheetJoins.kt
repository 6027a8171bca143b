// Material 3 names under R8's names as the player's sheets (app/components/PlayerSettingsKt) call
// them, handed on to material3 1.5.0.
@file:Suppress("ClassName", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material3.ExperimentalMaterial3ExpressiveApi::class)

package m1

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * SliderState under a short name and still the same type, so a state built by m0.w_2 passes
 * straight into q8_2.b.
 */
typealias t8_2 = SliderState

/** A colour of the theme's scheme by its role (p1.m_2's roles). */
object j7_2 {
    /**
     * Resolves the role against the current MaterialTheme colour scheme, so the result follows
     * whatever theme encloses the caller's composition.
     */
    @JvmStatic fun b(role: p1.ColorRole, composer: Composer): Color {
        // The lookup must run inside the composable body, because MaterialTheme.colorScheme reads
        // a composition local.
        val body: @Composable () -> Color = { role.color(MaterialTheme.colorScheme) }
        // The mask 0 gives no skip hints, so the colour is read afresh on every call.
        return (body as (Composer, Int) -> Color)(composer, 0)
    }
}

/** The toggle chip's checked, unchecked and disabled container colours. */
class r9_2(val checked: Color, val unchecked: Color, val disabled: Color)

/** The toggle chip's elevation (none given by a call site: material's default). */
object o9_2 {
    @JvmField val a: Any? = null
}

/** Toggle buttons (app.ui2.y_2.v): v is ToggleButton(checked, onCheckedChange, modifier, enabled, colors, ..., content). */
object ToggleChip {
    /**
     * The button takes checked, onCheckedChange, modifier, colours and content from here; for
     * everything else it uses ToggleButton's own defaults.
     */
    @JvmStatic fun v(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, enabled: Boolean, colors: r9_2?, elevation: Any?,
        border: Any?, shape: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) {
        // With r9_2 colours, only the three container colours are replaced and the content colours
        // stay at their defaults; null colours give ToggleButtonDefaults.colors() entirely. The
        // content is called with the button's row scope as its one argument.
        val body: @Composable () -> Unit = {
            ToggleButton(
                checked = checked, onCheckedChange = onCheckedChange, modifier = modifier,
                colors = if (colors == null) ToggleButtonDefaults.colors() else
                    ToggleButtonDefaults.colors(containerColor = colors.unchecked, checkedContainerColor = colors.checked, disabledContainerColor = colors.disabled),
            ) { invokeWith(content, this, currentComposer) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding). */
object o_2 {
    /**
     * A null modifier becomes the plain Modifier. colors, contentPadding, changed and defaults are
     * not passed on, so the item uses DropdownMenuItem's default colours and padding.
     */
    @JvmStatic fun b(
        text: Function2<*, *, *>, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
        enabled: Boolean, colors: Any?, contentPadding: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The text and icons are wrapped in fresh composable lambdas that call the given bodies
        // with the composer current inside the item's slots; a null icon stays null, so the item
        // gets no icon in that slot.
        val body: @Composable () -> Unit = {
            DropdownMenuItem(
                text = { invokeWith(text, currentComposer) },
                onClick = onClick,
                modifier = modifier ?: Modifier,
                leadingIcon = leadingIcon?.let { icon -> { invokeWith(icon, currentComposer) } },
                trailingIcon = trailingIcon?.let { icon -> { invokeWith(icon, currentComposer) } },
                enabled = enabled,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Slider(state, modifier, enabled, colors, interactionSource, thumb, track). */
object q8_2 {
    /** Each slider state's value-change callback, as the sheets set it on the state (sliderState.e). */
    val onValueChange = java.util.WeakHashMap<SliderState, (Float) -> Unit>()

    /**
     * The callback is looked up by state in the weak map on every change; with none registered,
     * the new value is written straight to the state, so the thumb still moves. Weak keys let a
     * state that nothing else references drop out of the map. Bit 4 of defaults forces enabled to
     * true, so defaults 4 with enabled false still gives an enabled slider.
     */
    @JvmStatic fun b(
        state: SliderState, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: MutableInteractionSource,
        thumb: Function3<*, *, *, *>, track: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // thumb and track are called with the slider's state as their argument, through
        // invokeWith, so both composable lambdas and plain function objects work.
        val body: @Composable () -> Unit = {
            Slider(
                state = state,
                onValueChange = { value -> onValueChange[state]?.invoke(value) ?: run { state.value = value } },
                modifier = modifier ?: Modifier, enabled = if (defaults and 4 != 0) true else enabled, interactionSource = interactionSource,
                thumb = { sliderState -> invokeWith(thumb, sliderState, currentComposer) },
                track = { sliderState -> invokeWith(track, sliderState, currentComposer) },
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * A composable body of one argument, or of none: the sheets' composable lambdas (y1.c_2) are called
 * through their own interface (called here, outside the composable lambdas, whose function-type
 * casts the Compose compiler rewrites).
 */
private fun invokeWith(body: Any, argument: Any?, composer: Composer): Any? =
    if (body is ComposableLambda) body.invoke(argument, composer, 0) else (body as Function3<Any?, Composer, Int, Any?>)(argument, composer, 0)

/**
 * The same split for bodies without an argument: a ComposableLambda is invoked through its own
 * interface, and anything else is cast to a function of composer and mask, so a body of another
 * shape throws a ClassCastException.
 */
private fun invokeWith(body: Any, composer: Composer): Any? =
    if (body is ComposableLambda) body.invoke(composer, 0) else (body as Function2<Composer, Int, Any?>)(composer, 0)

/** The slider's track (SliderDefaults.Track of its state); both kinds draw it. */
class c8_2(private val state: SliderState, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    // scope and changed are ignored; composer must be a Composer, or the cast throws.
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Draws from the state captured at construction, not from the state that Slider passes in;
        // the two are the same when the slider was built with that state.
        val body: @Composable () -> Unit = { SliderDefaults.Track(sliderState = state) }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        // Returns Unit because the Function3 contract needs a value.
        return Unit
    }
}

/** The download's progress as a share of one, from its percent. */
class d6_2(private val kind: Int, private val progress: Float) : () -> Float {
    /**
     * Maps a percent to a fraction: 45f gives 0.45f, and values outside 0 to 100 land outside 0 to
     * 1.
     */
    override fun invoke(): Float = progress / 100f
}

/** CircularProgressIndicator(progress, modifier, color, strokeWidth, trackColor, strokeCap, gapSize). */
object f6_2 {
    /**
     * strokeWidth and gapSize arrive as raw floats and are wrapped as Dp, so 4f becomes 4.dp; the
     * colours and the stroke cap are left at the indicator's defaults.
     */
    @JvmStatic fun b(progress: () -> Float, modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) {
        // progress is passed on as a lambda, so the indicator reads it when it draws rather than
        // at composition.
        val body: @Composable () -> Unit = { CircularProgressIndicator(progress = progress, modifier = modifier, strokeWidth = Dp(strokeWidth), gapSize = Dp(gapSize)) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
