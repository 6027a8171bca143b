/*
 * Adds Composer extension names and two forwarding objects for icon and text drawing code.
 * shouldExecute reorders its arguments into the runtime's (changed, flags) order, and endGroup
 * chooses between endNode and endReplaceableGroup. IconComposable.icon and TextComposable.text
 * hand every argument unchanged to w2_2.a and m9_2.b. The file-level opt-in covers the internal
 * Composer members used here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// The names the player's control icons (PlayerControlsLambda variants 16 to 26) call, over the
// joins of the Material 3 Icon and Text (w2_2.a, m9_2.b) and the served composer.

/** The composer's skip check with its arguments in the decompiled order (flags, changed). */
fun Composer.shouldExecute(flags: Int, changed: Boolean): Boolean = shouldExecute(changed, flags)

/**
 * A function form of the currentCompositionLocalMap property, returning the locals in effect at
 * the composer's current position.
 */
fun Composer.currentLocalValues(): CompositionLocalMap = currentCompositionLocalMap

/** Closes a node group (true) or a replaceable group (false). */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceableGroup()

/** Material 3's Icon with a painter. */
object IconComposable {
    // tint arrives as a packed Long colour, and changed and defaults are forwarded without being
    // read here.
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        w2_2.a(painter, contentDescription, modifier, tint, composer, changed, defaults)
}

/** Material 3's Text. */
object TextComposable {
    /**
     * The colour, fontSize, letterSpacing and lineHeight arrive as Longs and overflow as an Int.
     * Nothing is converted here, and the two changed masks and defaults pass straight through.
     */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = m9_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)
}
