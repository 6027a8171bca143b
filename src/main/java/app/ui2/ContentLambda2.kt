/*
 * Stores the arguments of one of four composable calls in a single two-argument function object
 * and replays that call when invoked, choosing the target by kind. The public constructors put
 * their parameters into the shared Any? fields in different slots, and invoke casts them back from
 * those same slots, so each constructor and its branch must agree on the layout. Kinds 0 and 1
 * forward to SelectableItem and StyledSelectableItem, kind 2 to CardContent, and any other kind
 * emits a layout node measured by z0.a0_2, followed by selection handle content.
 */
package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import app.cards.CardContent
import app.navigation.NavigationConfig

class ContentLambda2 private constructor(
    val kind: Int,
    val card: Any?,
    val query: Any?,
    val selected: Any?,
    val extra: Any?,
    val host: Boolean,
    val enabled: Boolean,
    val config: Any?,
    val options: Any?,
    val bits: Int
) : (Any?, Any?) -> Any {

    /**
     * Kind 2 layout: card holds the modifier, query the state, selected and extra the two strings,
     * config the navigation config and options the callback.
     */
    constructor(
        card: Modifier,
        query: State<*>,
        selected: String?,
        extra: String?,
        host: Boolean,
        enabled: Boolean,
        config: NavigationConfig,
        options: Function0<Any?>,
        bits: Int
    ) : this(2, card, query, selected, extra, host, enabled, config, options, bits)

    /**
     * Kind 3 layout differs from the parameter order: card takes the manager, query the callback,
     * selected the state, extra the layout info, config the mapping and options the density.
     */
    constructor(
        manager: k1.e1_2,
        state: z0.s0_2,
        host: Boolean,
        enabled: Boolean,
        onChange: Function1<Any?, Any?>,
        layoutInfo: u3.u_2,
        mapping: u3.o_2,
        density: Density,
        bits: Int
    ) : this(3, manager, onChange, state, layoutInfo, host, enabled, mapping, density, bits)

    /**
     * The caller supplies kind, and style must match it: a Shape for 0 and a SelectableItemStyle
     * for 1, or the cast in invoke throws ClassCastException.
     */
    constructor(
        host: Boolean,
        onChange: Function1<Any?, Any?>,
        modifier: Modifier,
        enabled: Boolean,
        style: Any?,
        colors: SelectableItemColors,
        interactionSource: MutableInteractionSource,
        content: ComposableLambda,
        bits: Int,
        kind: Int
    ) : this(kind, modifier, onChange, style, colors, host, enabled, interactionSource, content, bits)

    /**
     * p1 must be a Composer in every branch. Branches 0 to 2 ignore p2 and derive their change
     * flags from bits with the lowest bit forced on. The last branch takes its flags from p2,
     * which must then be an Int. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val onChange = query as Function1<Any?, Any?>
                val modifier = card as Modifier
                val style = selected as Shape
                val colors = extra as SelectableItemColors
                val interactionSource = config as MutableInteractionSource
                val content = options as ComposableLambda
                val composer = p1 as Composer
                val changed = q1.r_2.G(bits or 1)
                SelectableItem(host, onChange, modifier, enabled, style, colors, interactionSource, content, composer, changed)
            }
            1 -> {
                val onChange = query as Function1<Any?, Any?>
                val modifier = card as Modifier
                val style = selected as SelectableItemStyle
                val colors = extra as SelectableItemColors
                val interactionSource = config as MutableInteractionSource
                val content = options as ComposableLambda
                val composer = p1 as Composer
                val changed = q1.r_2.G(bits or 1)
                StyledSelectableItem(host, onChange, modifier, enabled, style, colors, interactionSource, content, composer, changed)
            }
            2 -> {
                val cardModifier = card as Modifier
                val queryState = query as State<*>
                val selectedText = selected as String?
                val extraText = extra as String?
                val navigationConfig = config as NavigationConfig
                val onOptions = options as Function0<Any?>
                val composer = p1 as Composer
                val changed = q1.r_2.G(bits or 1)
                CardContent(cardModifier, queryState, selectedText, extraText, host, enabled, navigationConfig, onOptions, composer, changed)
            }
            else -> {
                val manager = card as k1.e1_2
                val state = selected as z0.s0_2
                val onChange = query as Function1<Any?, Any?>
                val layoutInfo = extra as u3.u_2
                val mapping = config as u3.o_2
                val density = options as Density
                val composer = p1 as Composer
                val changed = p2 as Int
                var showHandles = true
                // When composer.Q returns false for the low bits of changed, composer.T() is the
                // only call made.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = z0.a0_2(state, onChange, layoutInfo, mapping, density, bits)
                    val compoundKeyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val modifier = e2.a_2.c(e2.o_2.b, composer)
                    val constructor = e3.f_2.b
                    // composer.S decides whether l is called with the node constructor e3.f_2.b or
                    // n0 is called instead, and exactly one of them runs before the values are
                    // written.
                    composer.d0()
                    if (composer.S) {
                        composer.l(constructor)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(measurePolicy, composer, e3.f_2.f)
                    q1.r_2.D(localMap, composer, e3.f_2.e)
                    q1.r_2.v(composer, compoundKeyHash, e3.f_2.g)
                    q1.r_2.z(composer, e3.f_2.h)
                    q1.r_2.D(modifier, composer, e3.f_2.d)
                    composer.q(true)
                    // Handles are shown only for an attached, visible selection while enabled.
                    if (state.a() != z0.h0_2.None && state.c() != null) {
                        val coordinates = state.c()!!
                        // showHandles stays true only when state.a() is not None, state.c() is
                        // non-null, its k() is true and host is true.
                        if (!coordinates.k() || !host) {
                            showHandles = false
                        }
                    } else {
                        showHandles = false
                    }
                    z0.o0_2.i(manager, showHandles, composer, 0)
                    // z0.o0_2.j is added only in Cursor mode with enabled false and host true, and
                    // each branch passes its own integer to composer.Z.
                    if (state.a() == z0.h0_2.Cursor && !enabled && host) {
                        composer.Z(-714666198)
                        z0.o0_2.j(manager, composer, 0)
                    } else {
                        composer.Z(-747377894)
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
        return Unit
    }
}
