/*
 * Bundles many two-argument bodies into one function class: each instance fixes an index when it
 * is built, and invoke dispatches on that index through a single when. Nearly every branch casts
 * its first argument to Composer and its second to Int. It then passes the low bits of that Int to
 * composer.Q and either runs its body or calls composer.T(). Several branches do only that check.
 * Branch 2 builds a nested column and row by hand, pushing values through shared f_2 setters in a
 * fixed order. Any index without its own branch falls to the else branch, the only one that
 * returns a value other than Unit.
 */
package app.plans

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import app.outline.ComposeOutlines
import app.premium.PremiumScreens
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.request.Request
import app.time.TimeSource
import app.ui.DelayScope
import app.ui.RequestScope
import app.ui.RetryPolicy
*/
import e2.o_2
import e3.d_2
import e3.e_2
import e3.f_2
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
import app.premium.ui.a2_2
*/
import app.ui2.c0_2
import app.ui2.ga
import app.ui2.m9_2
import app.ui2.r1_2
import app.ui2.z8_2
import q0.a1_2
import q0.c1_2
import q0.g_2
import q0.n1_2
import q0.p_2
import q0.r_2
import q0.t1_2
import t3.v_2
import q1.Q
import q1.T
import q1.Z
import q1.q
import q1.d0
import q1.S
import q1.l
import q1.n0
import q1.m
import q1.k
import q1.i
import q1.s
import q1.b0
import q1.d
import q1.D
import q1.v
import app.ui2.q
import app.ui2.j
import app.ui2.k
import app.ui2.a
import app.graphics.b
import t3.s

/**
 * Lambdas shared by several screens; [index] selects which body runs.
 */
class PlanLambda : (Any?, Any?) -> Any? {
    /**
     * Fixed for the life of the instance. The Int-only constructor always sets 14. Values with no
     * branch of their own (3, 4, 5, 29 and above, and any negative) all take the else branch.
     */
    val index: Int

    /**
     * The changed argument is not stored, so every instance built through this overload runs
     * branch 14.
     */
    constructor(changed: Int) {
        index = 14
    }

    /**
     * Stores index exactly as given. PlansScreen.kt creates indexes 0, 1 and 2 through this
     * overload, each with a zero byte.
     */
    constructor(index: Int, marker: Byte) {
        this.index = index
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
    }

    /**
     * The policy is ignored, and this constructor always selects the backoff body, index 3.
     */
    constructor(policy: RetryPolicy) {
        index = 3
*/
    }

    /**
     * Each branch casts p1 and p2 before using them, so an argument of the wrong type throws
     * ClassCastException at the cast, before anything reaches the composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read on every call whatever the index, although only branches 2 and 6 use it, as the
        // start of their modifier chains.
        val modifier = o_2.b
        when (index) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when composer.Q returns true for these two inputs, both taken
                // from the low two bits of changed. Traced: changed = 0 gives (0, true), changed =
                // 2 gives (0, false), and changed = 3 gives (1, true). When Q returns false,
                // composer.T() is called and m9_2.b is not reached.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Passes the text Plans together with v_2.u. Branches 9 and 11 make the same
                    // call with another text, and those two differ from each other only in v_2.t
                    // versus v_2.u.
                    m9_2.b("Plans", null, 0L, 0L, null, v_2.u, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1572870, 0, 262078)
                } else {
                    composer.T()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Has no body beyond the Q check. cachedLambdaB wraps this index, and branch 2
                // hands that wrapper to z8_2.a.
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Builds the column node in a fixed order. First it reads the policy, the hash of
                // composer.T, the locals and the materialized modifier. Then it calls
                // composer.d0() and takes the composer.S branch. Only after that are the values
                // written through the f_2 setters.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Column
                    val columnPolicy: MeasurePolicy = r_2.a(g_2.c, e2.c_2.y, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals: CompositionLocalMap = composer.m()
                    val columnModifier: Modifier = e2.a_2.c(modifier, composer)
                    val nodeFactory: e_2 = f_2.b
                    composer.d0()
                    // Exactly one path runs per pass. When composer.S is true, a node is made from
                    // nodeFactory through composer.l; otherwise composer.n0() is called instead.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // These setters are fetched once and reused for the header row below, so both
                    // nodes receive policy, locals, key hash and modifier through the same setters
                    // in the same order.
                    val setMeasurePolicy: d_2 = f_2.f
                    q1.r_2.D(columnPolicy, composer, setMeasurePolicy)
                    val setLocals: d_2 = f_2.e
                    q1.r_2.D(columnLocals, composer, setLocals)
                    val setKeyHash: d_2 = f_2.g
                    q1.r_2.v(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash: e3.c_2 = f_2.h
                    q1.r_2.z(composer, applyKeyHash)
                    val setModifier: d_2 = f_2.d
                    q1.r_2.D(columnModifier, composer, setModifier)

                    // Header row
                    val padding = 16f
                    // The same padding value of 16 is passed as both size arguments of q0.b_2.A.
                    val paddedModifier: Modifier = q0.b_2.A(modifier, padding, padding)
                    val centerVertically: Alignment.Vertical = e2.c_2.w
                    // Builds the row policy from g_2.a and the vertical alignment taken just
                    // above; the 48 is passed through unchanged.
                    val rowPolicy: MeasurePolicy = n1_2.a(g_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals: CompositionLocalMap = composer.m()
                    val rowModifier: Modifier = e2.a_2.c(paddedModifier, composer)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(rowPolicy, composer, setMeasurePolicy)
                    q1.r_2.D(rowLocals, composer, setLocals)
                    // This single call stands in for the r_2.v and r_2.z pair used for the column,
                    // and it receives both setKeyHash and applyKeyHash.
                    ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    q1.r_2.D(rowModifier, composer, setModifier)
                    // The title style is field j of the value read through composer.k(ga.a). The
                    // cast throws if that value is not a Typography.
                    val titleStyle: TextStyle = (composer.k(ga.a) as Typography).j
                    m9_2.b("Brightleaf Premium", null, 0L, 0L, null, v_2.s, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 1572870, 0, 131006)
                    if (!(1.0f > 0.0)) {
                        r0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Builds a1_2 from 1.0f and true and passes it to q0.b_2.h. The 1.0f is the
                    // same value the weight check above tests.
                    q0.b_2.h(a1_2(1.0f, true), composer)
                    // Pairs with the row's composer.d0(). It is called before the divider, so the
                    // divider and PremiumScreens come after the row inside the column.
                    composer.q(true)

                    // Divider
                    z8_2.a(t1_2.e(t1_2.d(modifier, 1.0f), 1f), null,
                        Color.b(0.12f, (composer.k(r1_2.a) as ColorScheme).q), 0L, 0.0f, 0.0f, null, cachedLambdaB, composer,
                        12582918, 122)
                    // PremiumScreens receives 0 here, whereas branch 14 passes q1.r_2.G(1).
                    PremiumScreens(0, composer)
                    // Closes the column group opened by the first composer.d0() of this branch,
                    // after every child has been added.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
/* Out of the build (README): the first commit's lines, kept unchanged and not compiled.
            }
            3 -> {
                p1 as DelayScope
                val attempt = p2 as Int
                // Exponential backoff, capped at one minute
                val delay = Math.min((Math.pow(2.0, (attempt - 1).toDouble()) * 1000L).toLong(), 60000L)
                // The result is an absolute time taken from TimeSource, not a duration, so callers
                // compare it against the same clock.
                return TimeSource.instance.now() + delay
            }
            4 -> {
                p1 as RequestScope
                p2 as Request
                return Unit
            }
            5 -> {
                p1 as b2.c_2
                return (p2 as a2_2).a.f()
*/
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Builds a box node with the same read-then-set order as the column in branch 2.
                // Here the f_2 setters are fetched inline, and the key hash goes through r_2.v and
                // r_2.z.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The modifier chain applies t1_2.e with 34 first, then q0.b_2.B with 12, 0
                    // and 2.
                    val boxModifier: Modifier = q0.b_2.B(t1_2.e(modifier, 34f), 12f, 0.0f, 2)
                    val boxPolicy: MeasurePolicy = q0.m_2.d(e2.c_2.e, false)
                    val keyHash = composer.T.hashCode()
                    val locals: CompositionLocalMap = composer.m()
                    val materialized: Modifier = e2.a_2.c(boxModifier, composer)
                    val nodeFactory: e_2 = f_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    q1.r_2.D(boxPolicy, composer, f_2.f)
                    q1.r_2.D(locals, composer, f_2.e)
                    q1.r_2.v(composer, keyHash, f_2.g)
                    q1.r_2.z(composer, f_2.h)
                    q1.r_2.D(materialized, composer, f_2.d)
                    val labelStyle: TextStyle = (composer.k(ga.a) as Typography).k
                    // The size from ea.g_2.J(12) and the weight v_2.t are passed next to
                    // labelStyle. The color is field a of the ColorScheme.
                    val fontSize = ea.g_2.J(12)
                    val fontWeight = v_2.t
                    m9_2.b("Current plan", null, (composer.k(r1_2.a) as ColorScheme).a, fontSize, null, fontWeight, null, 0L,
                        null, 0L, 0, false, 0, 0, labelStyle, composer, 1597446, 0, 130986)
                    // The only composer.q(true) in this branch, matching its single composer.d0().
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Branches 1, 7, 8, 10, 12, 13, 15 to 20 and 23 to 28 all share this shape. They
                // make the Q check with no body and call composer.T() only when Q returns false.
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b("Brightleaf Premium", null, 0L, 0L, null, v_2.t, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1572870, 0, 262078)
                } else {
                    composer.T()
                }
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    m9_2.b("Brightleaf Premium", null, 0L, 0L, null, v_2.u, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1572870, 0, 262078)
                } else {
                    composer.T()
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                // Unlike the other composer branches, p2 is cast but never checked and composer.Q
                // is not called. PremiumScreens therefore runs on every invocation, while the cast
                // still throws if p2 is not an Int.
                PremiumScreens(q1.r_2.G(1), composer)
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Branches 21 and 22 make the identical c0_2.a.a call, so either index gives
                    // the same output.
                    c0_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
                } else {
                    composer.T()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    c0_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31)
                } else {
                    composer.T()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.Q(changed and 1, (changed and 3) != 2)) {
                    composer.T()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                // Every index without its own branch lands here. The composer.Z call with a fixed
                // key is matched by composer.q(false) before returning, so the group is closed on
                // this path.
                composer.Z(-511854661)
                val insets: WindowInsets = p_2.f(composer).l
                // Builds the returned value from field l of p_2.f(composer) and 48. This is the
                // only branch whose result is not Unit.
                val result = c1_2(insets, 48)
                composer.q(false)
                return result
            }
        }
    }
}
