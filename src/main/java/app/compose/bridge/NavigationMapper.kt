package app.compose.bridge

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import android.util.Log
*/
import androidx.compose.animation.core.TweenSpec
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.compose.ui.unit.IntOffset
import app.navigation.RootRoute
import h0.a3
import h0.x2_2

class NavigationMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            0 -> {
                val vector = p0 as i0.m_2
                val x = vector.a
                val y = vector.b
                // Packs two floats into one Long: x raw bits in the high 32, y in the low 32; the
                // mask stops a negative y from sign-extending over x.
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                k2.b_2(packed)
            }

            1 -> {
                val options = p0 as s8.d0_2
                // Kinds 1 and 4 are identical: pop to RootRoute with a default popUpTo whose flags
                // are copied back into the options.
                options.g = RootRoute::class
                options.d = -1
                options.e = false
                val popUpTo = s8.m0_2()
                options.e = popUpTo.a
                options.f = popUpTo.b
                options.b = true
                options.c = false
                Unit
            }

            2 -> {
                val options = p0 as s8.d0_2
                val popUpToBlock: (Any?) -> Any? = NavigationMapper(3)
                options.d = 0
                options.e = false
                val popUpTo = s8.m0_2()
                // The popUpTo block runs before its fields are read, so the value it sets (kind 3
                // sets a to true) carries into options.e.
                popUpToBlock(popUpTo)
                options.e = popUpTo.a
                options.f = popUpTo.b
                options.b = true
                options.c = false
                Unit
            }

            3 -> {
                (p0 as s8.m0_2).a = true
                Unit
            }

*/
            4 -> {
                val options = p0 as NavOptionsBuilder
                options.g = RootRoute::class
                options.d = -1
                options.e = false
                val popUpTo = PopUpToBuilder()
                options.e = popUpTo.a
                options.f = popUpTo.b
                options.b = true
                options.c = false
                Unit
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            5 -> {
                val options = p0 as s8.d0_2
                options.g = RootRoute::class
                options.d = -1
                options.e = false
                val popUpTo = s8.m0_2()
                // Unlike kinds 1 and 4, this sets popUpTo.a before copying and leaves options.b
                // and options.c untouched.
                popUpTo.a = true
                options.e = popUpTo.a
                options.f = popUpTo.b
                Unit
            }

            6 -> h0.w0_2.c(i0.d_2.p(100, 2, i0.x_2.a), 2)

            7 -> h0.w0_2.b(i0.d_2.p(100, 2, i0.x_2.a), 2)

*/
            // Identity for the slide offset used by kinds 9 and 10.
            8 -> p0 as Int

            9 -> {
                val tween: TweenSpec<IntOffset> = i0.d_2.p(300, 2, i0.x_2.a)
                val offset = NavigationMapper(8)
                h0.w0_2.a
                // Kinds 9 and 10 share a 300-unit tween and differ only in the direction argument,
                // 2 or 3, and the wrapper.
                val slide = h0.u0_2(2, offset)
                h0.b1_2(a3(null, x2_2(slide, tween), null, null, null, 61))
            }

            10 -> {
                val tween: TweenSpec<IntOffset> = i0.d_2.p(300, 2, i0.x_2.a)
                val offset = NavigationMapper(8)
                h0.w0_2.a
                val slide = h0.u0_2(3, offset)
                h0.c1_2(a3(null, x2_2(slide, tween), null, null, null, 61))
            }

/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            11 -> {
                val exception = p0 as k5.b_2
                // Logs the corruption and returns the fallback value oj.h_2.b, so the read
                // continues instead of failing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
                oj.h_2.b
            }

            12 -> (p0 as pk.b_2).h

            13 -> {
                val colors = lk.p_2.c
                colors.v()
            }

            14 -> {
                val colors = lk.p_2.c
                colors.u()
            }

            15 -> lk.q_2(3.0, 4.5, 7.0, 11.0)

            16 -> (p0 as pk.b_2).e

            // Monochrome schemes use 90 here, others 30; kind 22 uses 40 and 90.
            17 -> if ((p0 as pk.b_2).b == pk.d_2.MONOCHROME) 90.0 else 30.0

            18 -> {
                val colors = lk.p_2.c
                colors.r()
            }

            19 -> {
                val colors = lk.p_2.c
                colors.q()
            }

            20 -> lk.q_2(3.0, 4.5, 7.0, 11.0)

            21 -> (p0 as pk.b_2).g

            22 -> if ((p0 as pk.b_2).b == pk.d_2.MONOCHROME) 40.0 else 90.0

            23 -> (p0 as pk.b_2).i

            24 -> lk.q_2(1.0, 1.0, 3.0, 4.5)

            25 -> (p0 as pk.b_2).e

            26 -> {
                val scheme = p0 as pk.b_2
                // Monochrome goes to the extremes, 100 dark and 0 light; others use 80 and 40.
                val dark = scheme.c
                if (scheme.b == pk.d_2.MONOCHROME) {
                    if (dark) 100.0 else 0.0
                } else {
                    if (dark) 80.0 else 40.0
                }
            }

            27 -> lk.q_2(3.0, 4.5, 7.0, 7.0)

            28 -> (p0 as pk.b_2).h

            else -> {
                val scheme = p0 as pk.b_2
                val contrast = scheme.d
                // The value set depends on dark mode and is then resolved against the scheme's
                // contrast value d.
                if (scheme.c) {
                    lk.q_2(10.0, 10.0, 11.0, 12.0).a(contrast)
                } else {
                    lk.q_2(96.0, 96.0, 96.0, 95.0).a(contrast)
                }
            }
*/
            // The other kinds are in this file's comment blocks, out of the build (README).
            else -> null
        }
    }
}
