/*
 * Receives two Floats, writes the first through b.a.j.g and the second through b.a.k.g, and
 * records the first in c.a; kind 0 and every other kind run the same steps.
 */
package m1

class p7_2(
    @JvmField val b: n1.n_2,
    @JvmField val c: kotlin.jvm.internal.v_2,
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val kind = this.a
        val first = o1 as Float
        val second = o2 as Float
        when (kind) {
            0 -> {
                val target = b.a
                target.j.g(first)
                target.k.g(second)
                c.a = first
            }
            else -> {
                val target = b.a
                target.j.g(first)
                target.k.g(second)
                c.a = first
            }
        }
        return Unit
    }
}
