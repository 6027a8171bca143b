package app.discover

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.NetworkException
import app.RetryScope
import app.ScreenEntry
import app.user.ClassRegistry
import callbacks.IndexedCallback
import client.ChannelWrapper
import collections.EmptyMapping
import coroutines.CauseUnwrapper
import errors.ProtocolException
import foundation.Backgrounds
*/
import functions.SheetContentFunction
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Composable lambda bodies and retry predicates, selected by [index].
 */
class ScreenLambdas(val index: Int) : SheetContentFunction {
    /**
     * One shared entry point serves every body, so the branch taken depends only on index, which
     * is fixed at construction. The types o1, o2 and o3 are cast to differ per branch, and a wrong
     * pairing of index and caller throws ClassCastException at the cast.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (index) {
            0 -> {
                o1 as Modifier
                val composer = o2 as Composer
                val changed = o3 as Int
                // Bit 0 of changed forces execution, and the 0x11 mask tests whether the parameter
                // bits report "unchanged". Only when both say no work is needed does the group get
                // skipped, and this body emits nothing either way.
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            1 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The trailing 131070 mask marks every optional parameter as defaulted except
                    // the style, which is read from the current typography just before the call.
                    Text.text(
                        "Reload", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(AppTypographyProvider.local) as AppTypography).buttonText,
                        composer, 6, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "Not really", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "It's ok", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "It's great!", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "Skip", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "Review", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "Skip", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "Send Feedback", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Passing a color sets an extra bit in the defaults mask, which changes 262142
                    // to 262138. The caller flags also go from 6 to 390 so the color argument is
                    // reported as static.
                    Text.text(
                        "Skip", null, Palette.subdued, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 262138,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
*/
            12 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "Wishlist", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "In progress", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "Finished", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "All", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "Downloaded", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            17 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The style is read before the call so the composer consumes the local in this
                    // group. The 1572870 flags together with the 131006 mask cover both the font
                    // family and the style being supplied.
                    val style = (composer.consume(AppTypographyProvider.local) as AppTypography).actionText
                    Text.text(
                        "Continue with Standard", null, 0L, 0L, null, FontFamilies.strong, null, 0L, null, 0L, 0,
                        false, 0, 0, style, composer, 1572870, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                // Retry on any failure except these network errors and cancellation.
                o1 as RetryScope
                o2 as RequestBuilder
                val cause = o3 as Throwable
                val logger = ClassRegistry.logger
                val unwrapped = CauseUnwrapper.unwrap(cause)
                return !(unwrapped is NetworkException || unwrapped is ProtocolException ||
                    unwrapped is SocketTimeoutException || cause is CancellationException)
            }
            19 -> {
                // Retry only on 5xx server responses.
                o1 as RetryScope
                o2 as Request
                val response = o3 as ChannelWrapper
                val status = response.status().value
                // This is the half-open range 500 to 599. For example, 503 retries, while 499 and
                // 600 do not.
                return !(500 > status || status >= 600)
            }
            20 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.consume(AppTypographyProvider.local) as AppTypography).actionText
                    Text.text(
                        "Manage subscription", null, 0L, 0L, null, FontFamilies.strong, null, 0L, null, 0L, 0,
                        false, 0, 0, style, composer, 1572870, 0, 131006,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val swatch = o1 as ColorSwatch
                val composer = o2 as Composer
                var changed = o3 as Int
                // The swatch's own change bits are filled in only when the caller left them unset
                // (bits 1 to 2 clear). The result is 4 if it changed and 2 if it did not, and the
                // skip test below then uses mask 0x13 against 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(swatch)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    LayoutCompose.spacer(
                        Backgrounds.background(
                            Layouts.sized(
                                Layouts.fill(
                                    Paddings.padding(ModifierCompanion.instance, 0.0f, Dimens.rowPadding, 1),
                                    1.0f,
                                ),
                                Dimens.rowHeight,
                            ),
                            swatch.color,
                            Shapes.rectangle,
                        ),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                o1 as ScreenEntry
                val composer = o2 as Composer
                o3 as Int
                // This branch ignores the changed flags and always calls entryScreen, so it is
                // never skipped.
                EntryScreens.entryScreen(null, composer, 0)
                return Unit
            }
            23 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                o1 as RowScope
                val composer = o2 as Composer
                val changed = o3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text.text(
                        "Explore", null, 0L, 0L, null, FontFamilies.strong, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1572870, 0, 262078,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val scope = o1 as MeasureScope
                val placeable = (o2 as Measurable).measure((o3 as Constraints).value)
                // Adding 0.0f converts the integer height to a Float so it can be clamped and then
                // rounded back with roundToInt.
                val height = placeable.height + 0.0f
                // Negative heights are clamped to zero.
                val clampedHeight = if (!(height < 0.0f)) height else 0.0f
                val width = placeable.width
                val roundedHeight = MathUtils.roundToInt(clampedHeight)
                // The second argument picks which placement body runs. This branch uses 2 and the
                // rulers variant below uses 3.
                val placement = PlaceLambda(placeable, 2)
                return scope.layout(width, roundedHeight, EmptyMapping.instance, placement)
            }
            27 -> {
                val scope = o1 as MeasureScope
                val placeable = (o2 as Measurable).measure((o3 as Constraints).value)
                val width = placeable.width
                val height = placeable.height
                val callback = IndexedCallback(7)
                val placement = PlaceLambda(placeable, 3)
                // Unlike branch 26, here the measured size is passed through unchanged, and an
                // extra callback is supplied for rulers.
                return scope.layoutWithRulers(width, height, EmptyMapping.instance, callback, placement)
            }
            28 -> {
                o1 as RowScope?
                val composer = o2 as Composer
                val changed = o3 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
*/
            else -> {
                o1 as RowScope?
                val composer = o2 as Composer
                val changed = o3 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
