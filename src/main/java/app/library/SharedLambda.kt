/*
 * Packs many unrelated one-argument functions into one Function1 type and picks the body by the
 * index fixed at construction. Each branch casts its argument to the type it expects, so a wrong
 * argument type throws ClassCastException. Indices 8 to 25 convert Compose geometry and unit
 * values to and from AnimationVector types, mostly in matched pairs. Index 28 builds a date-time
 * format and creates an index-29 instance for its alternative branch.
 */
package app.library

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.xml.XmlElement
import app.xml.dom.DomElement
import i0.x1_2
import i0.z0_2
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import m3.y_2
import okhttp3.OkHttpClient
import org.w3c.dom.Node
import kotlin.math.roundToInt
import kotlin.math.roundToLong

// A group of small single-argument functions, selected by index
class SharedLambda(private val index: Int) : Function1<Any?, Any?> {

    /**
     * Side-effect branches return Unit and conversion branches return the converted value, so a
     * caller must know which kind of index it holds.
     */
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            0 -> {
                y_2.d(arg as SemanticsPropertyReceiver, 3)
                Unit
            }

            1 -> {
                y_2.d(arg as SemanticsPropertyReceiver, 3)
                Unit
            }

            // Modifies the builder in place. It turns off following of both plain and HTTPS
            // redirects and turns on retrying after a connection failure.
            2 -> {
                val builder = arg as OkHttpClient.Builder
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                Unit
            }

            // Indices 3, 5, 26 and 27 ignore their argument and return Unit.
            3 -> Unit

            // Returns true only when the underlying DOM node's name is exactly "item", compared
            // case-sensitively.
            4 -> {
                val element = arg as XmlElement
                ((element as DomElement).node as Node).nodeName == "item"
            }

            5 -> Unit

            // Runs the zero-argument function it is given and discards its result.
            6 -> {
                (arg as () -> Any?).invoke()
                Unit
            }

            // Reads f, runs observeReads on the state with a and s, and then reads f again.
            // Nothing further happens unless f changed. If z is present and its a exceeds the new
            // f, it calls i2. Otherwise it stores the new f in g and, when b is null, sets h to (1
            // - e.a(0)) times f, rounded; for example, 0.25 and 1000 give 750. If z is absent, l2
            // runs only for a nonzero new f.
            7 -> {
                val state = arg as z0_2
                val previousDuration = state.f
                (x1_2.b.value as SnapshotStateObserver).observeReads(state, x1_2.a, state.s)
                val newDuration = state.f
                if (previousDuration != newDuration) {
                    val animation = state.z
                    if (animation != null) {
                        if (animation.a > newDuration) {
                            state.i2()
                        } else {
                            animation.g = newDuration
                            if (animation.b == null) {
                                animation.h = ((1.0 - animation.e.a(0)) * state.f).roundToLong()
                            }
                        }
                    } else if (newDuration != 0L) {
                        state.l2()
                    }
                }
                Unit
            }

            8 -> AnimationVector1D(arg as Float)

            9 -> AnimationVector1D((arg as Int).toFloat())

            // toInt truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            10 -> (arg as AnimationVector1D).value.toInt()

            11 -> AnimationVector1D((arg as Dp).value)

            12 -> Dp((arg as AnimationVector1D).value)

            13 -> {
                val offset = arg as DpOffset
                AnimationVector2D(offset.x.value, offset.y.value)
            }

            14 -> {
                val vector = arg as AnimationVector2D
                DpOffset(Dp(vector.v1), Dp(vector.v2))
            }

            15 -> {
                val size = arg as Size
                AnimationVector2D(size.width, size.height)
            }

            16 -> {
                val vector = arg as AnimationVector2D
                Size(vector.v1, vector.v2)
            }

            17 -> {
                val offset = arg as Offset
                AnimationVector2D(offset.x, offset.y)
            }

            18 -> {
                val vector = arg as AnimationVector2D
                Offset(vector.v1, vector.v2)
            }

            19 -> {
                val offset = arg as IntOffset
                AnimationVector2D(offset.x.toFloat(), offset.y.toFloat())
            }

            20 -> {
                val vector = arg as AnimationVector2D
                // Rounds each component to the nearest integer, so (2.6, -0.4) becomes
                // IntOffset(3, 0).
                IntOffset(vector.v1.roundToInt(), vector.v2.roundToInt())
            }

            21 -> {
                val size = arg as IntSize
                AnimationVector2D(size.width.toFloat(), size.height.toFloat())
            }

            22 -> {
                val vector = arg as AnimationVector2D
                // Rounds each component and then clamps it at zero, so an overshoot below zero
                // never yields a negative size: (-2.6, 12.4) becomes IntSize(0, 12).
                IntSize(vector.v1.roundToInt().coerceAtLeast(0), vector.v2.roundToInt().coerceAtLeast(0))
            }

            23 -> {
                val rect = arg as Rect
                AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
            }

            24 -> {
                val vector = arg as AnimationVector4D
                Rect(vector.v1, vector.v2, vector.v3, vector.v4)
            }

            25 -> (arg as AnimationVector1D).value

            26 -> Unit

            27 -> Unit

            28 -> {
                // Produces the ISO date, a separator and the ISO time. When parsing, the separator
                // may be 'T' or, through the index-29 alternative that appends 't', a lowercase
                // 't'. When formatting, the primary branch always writes 'T'.
                val builder = arg as DateTimeFormatBuilder.WithDateTime
                builder.date(LocalDate.Formats.ISO)
                @Suppress("UNCHECKED_CAST")
                builder.alternativeParsing(SharedLambda(29) as DateTimeFormatBuilder.WithDateTime.() -> Unit) { char('T') }
                builder.time(LocalTime.Formats.ISO)
                Unit
            }

            else -> {
                (arg as DateTimeFormatBuilder).char('t')
                Unit
            }
        }
    }
}
