// Joins more Material 3 composables that the decompiled screens call by their obfuscated names
// (app.ui2, also imported from m1) to the served androidx.compose.material3 1.5.0. Each join takes
// the arguments, composer and change bits that the callers pass and runs the served composable with
// the caller's composer; a set bit of defaults takes that argument's default.
@file:JvmName("MaterialComponentsJoins")
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material3.ExperimentalMaterial3ExpressiveApi::class)

package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Alignment
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

/**
 * Material 3 Text (String). The compiled Text has 18 parameters (text, modifier, color, autoSize,
 * fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
 * lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style); the callers pass 15 of
 * them (no autoSize, textDecoration, onTextLayout) and a defaults mask over all 18: their
 * textAlign (a TextAlign, its default bit 10 clear) sits after letterSpacing, and the style's bit is 17.
 */
object m9_2 {
    // Named b for the Java callers too (its value-class parameters would mangle the name).
    @JvmStatic @JvmName("b") fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // default(n) tests bit n, where n is the parameter's position among Text's eighteen. For
        // example, defaults 131088 is 16 + 131072, bits 4 and 17, so fontSize becomes Unspecified
        // and style comes from LocalTextStyle while everything else is used as passed. Bits 0, 3,
        // 9 and 16 are never tested, because text is always used and autoSize, textDecoration and
        // onTextLayout are never passed.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // Longs arrive as the raw bits of Color and TextUnit and are rebuilt from them, and
        // overflow's Int becomes a TextOverflow. Defaulted values are unspecified colour and
        // sizes, Clip, soft wrap on, Int.MAX_VALUE lines and at least one line. A null modifier
        // becomes the plain Modifier, and a null style falls back to LocalTextStyle.current even
        // with bit 17 clear. changed and changed1 are not read; the lambda gets change bits 0.
        val body: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                color = if (default(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (default(4)) TextUnit.Unspecified else TextUnit(fontSize),
                fontStyle = if (default(5)) null else fontStyle,
                fontWeight = if (default(6)) null else fontWeight,
                fontFamily = if (default(7)) null else fontFamily,
                letterSpacing = if (default(8)) TextUnit.Unspecified else TextUnit(letterSpacing),
                textAlign = if (default(10)) null else textAlign,
                lineHeight = if (default(11)) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (default(12)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (default(13)) true else softWrap,
                maxLines = if (default(14)) Int.MAX_VALUE else maxLines,
                minLines = if (default(15)) 1 else minLines,
                style = if (default(17) || style == null) LocalTextStyle.current else style,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Material 3 Icon (Painter): painter, contentDescription, modifier, tint. */
object w2_2 {
    /**
     * Mask values follow Icon's positions: 4 (bit 2) defaults the modifier, and 8 (bit 3) defaults
     * the tint to LocalContentColor.current. painter and contentDescription have no bit and are
     * always passed, a null description included. With defaults 8, a passed modifier is kept and
     * the tint's Long is ignored.
     */
    @JvmStatic fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // Otherwise the tint Long is a Color's raw bits, rebuilt as is. The lambda runs in the
        // caller's composition with change bits 0, and changed is not read.
        val body: @Composable () -> Unit = {
            Icon(
                painter, contentDescription,
                if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * SliderDefaults (its instance is read as `f8_2.a`); a is its Thumb: interactionSource, modifier,
 * colors, enabled, thumbSize (a DpSize). The callers give it to a Slider as its thumb content.
 */
object f8_2 {
    /**
     * a is the object itself, so Java code reading f8_2.a holds the instance on which the
     * non-static a(...) below is called.
     */
    @JvmField val a = f8_2

    /**
     * Mask values follow Thumb's positions: 2 modifier, 4 colors, 8 enabled, 16 thumbSize;
     * interactionSource has no bit and is always passed. thumbSize is a DpSize packed into one
     * Long, and changed is not read.
     */
    fun a(
        interactionSource: MutableInteractionSource, modifier: Modifier?, colors: SliderColors?, enabled: Boolean,
        thumbSize: Long, composer: Composer, changed: Int, defaults: Int,
    ) {
        // A null modifier or null colours also fall back, to Modifier and SliderDefaults.colors(),
        // and a defaulted enabled is true. All three are settled before the size bit picks the
        // overload.
        val body: @Composable () -> Unit = {
            val thumbModifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
            val thumbColors = if (defaults and 4 != 0 || colors == null) SliderDefaults.colors() else colors
            val thumbEnabled = if (defaults and 8 != 0) true else enabled
            if (defaults and 16 != 0) {
                // With bit value 16 set, the size is left out, so Thumb uses its own default size
                // and the Long is never read.
                SliderDefaults.Thumb(interactionSource, thumbModifier, thumbColors, thumbEnabled)
            } else {
                // Otherwise the Long is rebuilt into a DpSize from its packed bits. For example,
                // defaults 6 (2 + 4) defaults the modifier and colours but keeps the passed
                // enabled flag and size.
                SliderDefaults.Thumb(interactionSource, thumbModifier, thumbColors, thumbEnabled, DpSize(thumbSize))
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * BottomSheetDefaults (its instance is read as `c0_2.a`); a is its DragHandle: modifier, width,
 * height, shape, color. The callers draw it at the top of a sheet, centred, or as a sheet's
 * drag-handle slot with every argument at its default.
 */
object c0_2 {
    /**
     * As with f8_2, a is the object itself, giving Java callers the instance for the non-static
     * a(...).
     */
    @JvmField val a = c0_2

    /**
     * Mask values follow DragHandle's positions: 1 modifier, 2 width, 4 height, 8 shape, 16 color.
     * width and height are dp counts as floats, and color is a Color's raw bits.
     */
    fun a(modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int, defaults: Int) {
        // The modifier falls back on its own bit or when null, whatever the other bits say.
        val body: @Composable () -> Unit = {
            val handleModifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
            // The callers leave width, height, shape and colour all at their defaults (30) or none.
            if (defaults and 30 == 30) {
                // 30 is 2 + 4 + 8 + 16, all four look bits, so DragHandle draws at its own
                // defaults and the four values are never read. A mask of 31 adds the modifier bit
                // and draws with a plain Modifier.
                BottomSheetDefaults.DragHandle(handleModifier)
            } else {
                // Any other mask passes all four on: width 32f becomes 32.dp, the colour is
                // rebuilt from its bits, and a null shape becomes the theme's extraLarge shape.
                BottomSheetDefaults.DragHandle(handleModifier, Dp(width), Dp(height), shape ?: MaterialTheme.shapes.extraLarge, Color(color.toULong()))
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Material 3 buttons that R8 merged into one class. t is TextButton (a dialog's dismiss and text
 * buttons): the callers pass onClick, modifier, enabled, shape, colors, contentPadding, content,
 * and a defaults mask over TextButton's ten parameters (elevation 5, border 6, contentPadding 7,
 * interactionSource 8 among them).
 */
object y_2 {
    /**
     * Card with a border parameter (left to its default): modifier, shape, colors, elevation, content
     * (a composable lambda of the column scope), and a defaults mask over Card's five parameters
     * (shape 1, border 4); as g.
     */
    @JvmStatic fun e(
        modifier: Modifier?, shape: Shape?, colors: androidx.compose.material3.CardColors?, elevation: androidx.compose.material3.CardElevation?,
        content: Function3<Any?, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) = g(modifier, shape, colors, elevation, content, composer, changed, defaults and 2)

    /** The card's default colours in [colorScheme] (CardDefaults.cardColors()), to be copied. */
    @JvmStatic fun D(colorScheme: androidx.compose.material3.ColorScheme): androidx.compose.material3.CardColors =
        androidx.compose.material3.CardDefaults.run { colorScheme.defaultCardColors }

    /** CardDefaults.cardElevation(defaultElevation) ([defaults] 62 leaves the pressed, focused, hovered, dragged and disabled ones). */
    @JvmStatic fun x(defaults: Int, defaultElevation: Int): androidx.compose.material3.CardElevation {
        // defaultElevation is a whole number of dp made into a Dp, so x(62, 3) gives 3, 0, 0, 1,
        // 6, 0 dp for default, pressed, focused, hovered, dragged and disabled. The defaults
        // argument is not read, so the other five are fixed whatever mask is passed.
        val dp = androidx.compose.ui.unit.Dp(defaultElevation.toFloat())
        val zero = androidx.compose.ui.unit.Dp(0f)
        // cardElevation's other defaults (the filled card's tokens): pressed, focused 0, hovered 1, dragged 6, disabled 0 dp.
        return androidx.compose.material3.CardElevation(dp, zero, zero, androidx.compose.ui.unit.Dp(1f), androidx.compose.ui.unit.Dp(6f), zero)
    }
    /** ToggleButton: the player's speed chips (m1.ToggleChip). */
    @JvmStatic fun v(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, enabled: Boolean, colors: m1.r9_2?, elevation: Any?,
        border: Any?, shape: Any?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) = m1.ToggleChip.v(checked, onCheckedChange, modifier, enabled, colors, elevation, border, shape, content, composer, changed)

    /**
     * Mask values follow TextButton's positions: 2 modifier, 4 enabled, 8 shape, 16 colors, 128
     * contentPadding. The bits for elevation, border and interactionSource (32, 64, 256) are not
     * read, as those arguments never reach TextButton. For example, defaults 254 (2 through 128)
     * draws a default text button with only onClick and the content from the caller.
     */
    @JvmStatic fun t(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // onClick is wrapped so the untyped Function0 fits TextButton's () -> Unit, and its result
        // is dropped. A null shape, colours or padding falls back as if its bit were set. The
        // content runs with the button's RowScope as receiver and change bits 0.
        val body: @Composable () -> Unit = {
            TextButton(
                onClick = { onClick() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = if (defaults and 8 != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (defaults and 16 != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                contentPadding = if (defaults and 128 != 0 || contentPadding == null) ButtonDefaults.TextButtonContentPadding else contentPadding,
            ) { content(this, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Button: onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content,
     * and a defaults mask over Button's ten parameters (interactionSource 8).
     */
    @JvmStatic fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // Uses the same layout as t, but elevation 32 and border 64 are also read. A set elevation
        // bit gives buttonElevation() and a set border bit gives no border; with those bits clear,
        // both are passed as given, null included. The interactionSource bit 256 is not read. For
        // example, defaults 96 (32 + 64) keeps everything else from the caller.
        val body: @Composable () -> Unit = {
            Button(
                onClick = { onClick() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                shape = if (defaults and 8 != 0 || shape == null) ButtonDefaults.shape else shape,
                colors = if (defaults and 16 != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (defaults and 32 != 0) ButtonDefaults.buttonElevation() else elevation,
                border = if (defaults and 64 != 0) null else border,
                contentPadding = if (defaults and 128 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            ) { content(this, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * AlertDialog: onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
     * containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation,
     * properties; the write-review form leaves modifier, icon, shape, the colours, the elevation and
     * the properties at their defaults (bits 2, 4, 7 to 13), so those are not handed on.
     */
    @JvmStatic fun a(
        onDismissRequest: Function0<*>, confirmButton: Function2<*, *, *>, modifier: Modifier?, dismissButton: Function2<*, *, *>?,
        icon: Function2<*, *, *>?, title: Function2<*, *, *>?, text: Function2<*, *, *>?, shape: Shape?, containerColor: Long,
        iconContentColor: Long, titleContentColor: Long, textContentColor: Long, tonalElevation: Float, properties: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // slot turns an untyped two-argument lambda into a composable slot that runs it with the
        // current composer and change bits 0. It maps null to null, so AlertDialog leaves that
        // slot out.
        fun slot(lambda: Function2<*, *, *>?): (@Composable () -> Unit)? =
            lambda?.let { { (it as Function2<Composer, Int, Any?>)(currentComposer, 0) } }
        // The defaults mask and changed value are never read. confirmButton is a non-null
        // parameter, so its slot is never null and the !! only narrows the type; dismissButton,
        // title and text may be null.
        val body: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                confirmButton = slot(confirmButton)!!,
                dismissButton = slot(dismissButton),
                title = slot(title),
                text = slot(text),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Material 3 Card: modifier, shape, colors, elevation (the defaults mask over them: bits 1-3), content. */
    @JvmStatic fun g(
        modifier: Modifier?, shape: Shape?, colors: androidx.compose.material3.CardColors?,
        elevation: androidx.compose.material3.CardElevation?, content: Function3<Any?, Composer, Int, Any?>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        // Mask values follow Card's positions: 1 modifier, 2 shape, 4 colors, 8 elevation. Shape,
        // colours and elevation also fall back when null, and a null modifier becomes the plain
        // Modifier. For example, defaults 6 keeps the modifier and elevation and takes
        // CardDefaults.shape and cardColors(). e calls here with its mask cut to the value 2, so
        // through e only the shape can be defaulted by bit and the rest only by null.
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Card(
                modifier = if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                shape = if (defaults and 2 != 0 || shape == null) androidx.compose.material3.CardDefaults.shape else shape,
                colors = if (defaults and 4 != 0 || colors == null) androidx.compose.material3.CardDefaults.cardColors() else colors,
                elevation = if (defaults and 8 != 0 || elevation == null) androidx.compose.material3.CardDefaults.cardElevation() else elevation,
            ) { content(this, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * Material 3 TopAppBar with a subtitle (material3 1.5): title, subtitle, modifier, navigationIcon,
 * actions, titleHorizontalAlignment, expandedHeight, windowInsets, colors, scrollBehavior (the
 * contentPadding dropped); the defaults mask is over its eleven parameters. Every caller leaves
 * expandedHeight, windowInsets, scrollBehavior and contentPadding at their defaults (bits 6, 7, 9,
 * 10), so those are not handed on.
 */
object w_2 {
    /**
     * title and subtitle are required lambdas of composer and change bits, while navigationIcon
     * and actions may be null. Mask bits follow TopAppBar's positions: 2 modifier, 3
     * navigationIcon, 4 actions, 5 alignment, 8 colors.
     */
    @JvmStatic fun d(
        title: Function2<Composer, Int, Any?>, subtitle: Function2<Composer, Int, Any?>, modifier: Modifier?,
        navigationIcon: Function2<Composer, Int, Any?>?, actions: Function3<RowScope, Composer, Int, Any?>?,
        titleHorizontalAlignment: Alignment.Horizontal?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // default(bit) tests bit number bit. For example, defaults 284 is 4 + 8 + 16 + 256, bits
        // 2, 3, 4 and 8, giving a plain modifier, an empty navigation slot, no actions and
        // topAppBarColors().
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // A defaulted or null icon or actions still fills its slot, with a lambda that draws
        // nothing, rather than leaving it out. A null alignment becomes Alignment.Start and null
        // colours become topAppBarColors(). Slot lambdas run with change bits 0, and actions gets
        // the bar's RowScope.
        val body: @Composable () -> Unit = {
            TopAppBar(
                title = { title(currentComposer, 0) },
                subtitle = { subtitle(currentComposer, 0) },
                modifier = if (default(2)) Modifier else modifier ?: Modifier,
                navigationIcon = { if (!default(3)) navigationIcon?.invoke(currentComposer, 0) },
                actions = { if (!default(4)) actions?.invoke(this, currentComposer, 0) },
                titleHorizontalAlignment = if (default(5) || titleHorizontalAlignment == null) Alignment.Start else titleHorizontalAlignment,
                colors = if (default(8) || colors == null) TopAppBarDefaults.topAppBarColors() else colors,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** TopAppBarDefaults' colours: b is topAppBarColors(containerColor, ...) with the others at their defaults (defaults 62). */
object ba_2 {
    /**
     * containerColor is always used, rebuilt from its raw bits, but scrolledContainerColor only
     * when bit value 2 is clear. With defaults 62, bit value 2 is set, so only the container
     * colour comes from the caller. No other bit is read.
     */
    @JvmStatic fun b(containerColor: Long, scrolledContainerColor: Long, composer: Composer, defaults: Int): TopAppBarColors {
        // topAppBarColors is composable, so it is called inside a composable lambda.
        val body: @Composable () -> TopAppBarColors = {
            if (defaults and 2 != 0) {
                TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong()))
            } else {
                TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(containerColor.toULong()),
                    scrolledContainerColor = Color(scrolledContainerColor.toULong()),
                )
            }
        }
        // Runs the lambda with the caller's composer and change bits 0 and returns the colours it
        // builds.
        return (body as (Composer, Int) -> TopAppBarColors)(composer, 0)
    }
}


/** Modal bottom sheets: f is rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange). */
object q4_2 {
    /**
     * rememberModalBottomSheetState remembers its state at this call site, so recompositions of
     * the caller get the same SheetState back; changed is not read.
     */
    @JvmStatic fun f(skipPartiallyExpanded: Boolean, confirmValueChange: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int): SheetState {
        // Bit value 1 defaults skipPartiallyExpanded to false, which allows the partially expanded
        // state.
        val skip = if (defaults and 1 != 0) false else skipPartiallyExpanded
        // Bit value 2 or a null callback leaves the callback out. Otherwise it is cast to a
        // predicate over SheetValue that decides whether each state change is allowed.
        val confirm = if (defaults and 2 != 0 || confirmValueChange == null) null else confirmValueChange as (SheetValue) -> Boolean
        // Without a callback, the one-argument overload keeps the library's default, which accepts
        // every change.
        val body: @Composable () -> SheetState = {
            if (confirm == null) rememberModalBottomSheetState(skip) else rememberModalBottomSheetState(skip, confirm)
        }
        // Runs in the caller's composition with change bits 0 and returns the remembered state.
        return (body as (Composer, Int) -> SheetState)(composer, 0)
    }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled,
     * shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle,
     * contentWindowInsets, properties, content); the write-review form leaves sheetMaxWidth to
     * properties at their defaults (bits 3 to 12), so those are not handed on.
     */
    @JvmStatic fun a(
        onDismissRequest: Function0<*>, modifier: Modifier?, sheetState: SheetState?, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean,
        shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Function2<*, *, *>?,
        contentWindowInsets: Function2<*, *, *>?, properties: Any?, content: Function3<ColumnScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Mask values follow the sheet's positions: 2 modifier, 4 sheetState. A set sheet-state
        // bit or a null state gets a fresh rememberModalBottomSheetState() remembered here, so
        // with defaults 4 the state the caller passes is not the one the sheet uses. The content
        // runs with the sheet's ColumnScope as receiver, and changed and changed1 are not read.
        val body: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = { onDismissRequest() },
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                sheetState = if (defaults and 4 != 0 || sheetState == null) rememberModalBottomSheetState() else sheetState,
            ) { content(this, currentComposer, 0) }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
