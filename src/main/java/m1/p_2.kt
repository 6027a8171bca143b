/*
 * Builds the modifier chain in the order t1_2.d, b_2.I with a, t1_2.e with b and b_2.y with c. It
 * then creates or reuses a row node whose measure policy comes from d and vertical alignment
 * e2.c_2.w, and runs e with scope q0.r1_2.a and flags 6. When Q reports no change, it calls
 * composer.T instead.
 */
package m1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Row content filling the width, with the given insets, height and padding.
class p_2(
    @JvmField val a: q0.d2_2,
    @JvmField val b: Float,
    @JvmField val c: PaddingValues,
    @JvmField val d: q0.d_2,
    @JvmField val e: ComposableLambda,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = o2 as Int
        // Bits 0 and 1 are tested together: changed 2 passes false to Q, while changed 3 passes
        // true.
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            val modifier = q0.b_2.y(q0.t1_2.e(q0.b_2.I(q0.t1_2.d(e2.o_2.b, 1.0f), a), this.b), c)
            val verticalAlignment = e2.c_2.w
            val rowPolicy = q0.n1_2.a(d, verticalAlignment, composer, 48)
            val keyHash = composer.T.hashCode()
            val locals = composer.m()
            val materialized = e2.a_2.c(modifier, composer)
            val constructor = e3.f_2.b
            composer.d0()
            if (composer.S) {
                composer.l(constructor)
            } else {
                composer.n0()
            }
            q1.r_2.D(rowPolicy, composer, e3.f_2.f)
            q1.r_2.D(locals, composer, e3.f_2.e)
            val setKeyHash = e3.f_2.g
            // The key hash is written only when a new node is being inserted or the stored slot
            // differs from it, so recomposition does not rewrite an unchanged key.
            if (composer.S || composer.N() != keyHash) {
                je.v_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            q1.r_2.D(materialized, composer, e3.f_2.d)
            val changedFlags: Int? = 6
            e.d(q0.r1_2.a, composer, changedFlags)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }
}
